// Stand-in for the settings module's screens: c opens about, d feedback (the stand-in screen).
package com.tataera.settings;

import android.app.Activity;

import com.tataera.base.StandInScreen;

public class l {
    public static void c(Activity activity) {
        StandInScreen.open(activity, "About", "");
    }

    public static void d(Activity activity) {
        StandInScreen.open(activity, "Feedback", "");
    }
}
