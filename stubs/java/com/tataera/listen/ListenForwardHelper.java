// Stand-in for the listen module's screens: each opens the stand-in screen.
package com.tataera.listen;

import android.app.Activity;

import com.tataera.base.StandInScreen;

public class ListenForwardHelper {
    public static void toListenQuery(Activity activity) {
        StandInScreen.open(activity, "ListenQuery", "");
    }

    public static void toListenFavorListActivity(Activity activity) {
        StandInScreen.open(activity, "ListenFavorList", "");
    }

    public static void toListenDownloadListActivity(Activity activity, long menuId, String title) {
        StandInScreen.open(activity, "ListenDownloadList", title + " " + menuId);
    }
}
