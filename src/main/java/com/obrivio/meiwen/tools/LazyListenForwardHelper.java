/*
 * Opens the screen named MyTataMenu through StandInScreen and then sets the open enter and exit
 * animations for it.
 */
package com.obrivio.meiwen.tools;

import android.app.Activity;

import com.obrivio.meiwen.R;
import com.tataera.base.StandInScreen;

public class LazyListenForwardHelper {

    public static void toMyTataMenuActivity(Activity activity) {
        StandInScreen.open(activity, "MyTataMenu", "");
        activity.overridePendingTransition(
                R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
    }
}
