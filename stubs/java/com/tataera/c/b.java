// Stand-in for the SDK's market helper: d opens the market (the stand-in screen); f, its
// reminder once the update dialog was shown that day, does nothing.
package com.tataera.c;

import android.app.Activity;

import com.tataera.base.StandInScreen;

public class b {
    public static void d(Activity activity) {
        StandInScreen.open(activity, "Market", activity.getPackageName());
    }

    public static void f(Activity activity) {
    }
}
