package com.obrivio.meiwen.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.SuperDataMan;
import com.tataera.readfollow.FollowRead;

public class LazyListenDataMan extends SuperDataMan {
    private static LazyListenDataMan dataMan;

    public static synchronized LazyListenDataMan getDataMan() {
        if (dataMan == null) {
            dataMan = new LazyListenDataMan();
        }
        return dataMan;
    }

    /**
     * Answers on the main thread with the follow-reads of the code, a list of FollowRead.
     */
    public void listFollowReads(String code, String type, HttpModuleHandleListener listener) {
        handle("followread_" + type + "_" + code + ".json", FollowRead.class, listener);
    }
}
