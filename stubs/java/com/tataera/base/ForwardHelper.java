// Stand-in for the SDK's ForwardHelper: its web screen is the stand-in screen.
package com.tataera.base;

import android.app.Activity;

public class ForwardHelper {
    public static void toWebActivity(Activity activity, String url, String title) {
        StandInScreen.open(activity, title, url);
    }
}
