// Stand-in for the SDK's AppUpdateDataMan: the update info from the server and the day the
// upgrade dialog was shown last.
package com.tataera.appupdate;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.SuperDataMan;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUpdateDataMan extends SuperDataMan {
    private static final AppUpdateDataMan dataMan = new AppUpdateDataMan();

    public static AppUpdateDataMan getAppUpdateDataMan() {
        return dataMan;
    }

    public void listAppUpdate(HttpModuleHandleListener listener) {
        handle("appupdate.json", AppUpdate.class, listener);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public boolean isShowUpdateToday() {
        return today().equals(prefs("tataera").getString("update_shown", null));
    }

    public void setShowUpdateToday() {
        prefs("tataera").edit().putString("update_shown", today()).apply();
    }
}
