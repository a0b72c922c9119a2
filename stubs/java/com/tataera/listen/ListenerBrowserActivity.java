// Stand-in for the listen module's article screen: opens the stand-in screen with the id.
package com.tataera.listen;

import android.app.Activity;

import com.tataera.base.StandInScreen;

public class ListenerBrowserActivity {
    public static void openById(Long id, Activity activity) {
        StandInScreen.open(activity, "ListenerBrowser", "id " + id);
    }
}
