// Stand-in for the SDK's ad service (not rebuilt): no ad configuration and no ad positions.
package com.tataera.base;

import com.tataera.base.http.HttpModuleHandleListener;

import java.util.ArrayList;
import java.util.List;

public class AdMgr {
    private static final AdMgr adMgr = new AdMgr();

    public static AdMgr getAdMgr() {
        return adMgr;
    }

    public void loadAdConfigsFromServer(HttpModuleHandleListener listener) {
        listener.onFail(null, "no ad service");
    }

    public List<Integer> getRadioListPos() {
        return new ArrayList<Integer>();
    }
}
