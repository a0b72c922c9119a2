// Stand-in for the word book module's screens: each opens the stand-in screen.
package com.tataera.rwordbook;

import android.app.Activity;

import com.tataera.base.StandInScreen;

public class WordBookForwardHelper {
    public static void toWordBookActivity(Activity activity) {
        StandInScreen.open(activity, "WordBook", "");
    }

    public static void toWordBookTabActivity(Activity activity) {
        StandInScreen.open(activity, "WordBookTab", "");
    }
}
