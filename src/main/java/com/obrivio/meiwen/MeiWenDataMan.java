package com.obrivio.meiwen;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.SuperDataMan;
import com.tataera.ebase.data.TataActicle;

public class MeiWenDataMan extends SuperDataMan {
    private static MeiWenDataMan dataMan;

    public static synchronized MeiWenDataMan getDataMan() {
        if (dataMan == null) {
            dataMan = new MeiWenDataMan();
        }
        return dataMan;
    }

    /**
     * Answers on the main thread with the daily index, a list of TataActicle.
     */
    public void listMeiWenDailyIndex(HttpModuleHandleListener listener) {
        handle("meiwen_daily_index.json", TataActicle.class, listener);
    }
}
