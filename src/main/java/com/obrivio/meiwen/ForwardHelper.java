/*
 * Static helpers that start screens from a given Activity and give each in-app start the shared
 * open-in and open-out animations. Each overridePendingTransition call comes right after
 * startActivity because Android applies it to the transition just requested. The close animation
 * is handled separately by finish, and external URLs get no animation at all.
 */
package com.obrivio.meiwen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obrivio.meiwen.tools.VoaListenCategoryActivity;

public class ForwardHelper {

    /**
     * This does not finish the Activity. It only sets the close-out animation with no enter
     * animation, so it takes effect when called right after the Activity's own finish().
     */
    public static void finish(Activity activity) {

        activity.overridePendingTransition(0, R.anim.activity_close_out_anim);
    }


    public static void toVoaListenCategoryActivity(Activity activity) {
        activity.startActivity(new Intent(activity,
                VoaListenCategoryActivity.class));
        activity.overridePendingTransition(
                R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
    }

    public static void toMain(Activity activity) {
        activity.startActivity(new Intent(activity, Tabhome.class));

        activity.overridePendingTransition(
                R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
    }


    public static void toSettingActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        activity.overridePendingTransition(
                R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
    }

    public static void toSettingList(Activity activity) {
        activity.startActivity(new Intent(activity, SettingListActivity.class));
        activity.overridePendingTransition(
                R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
    }



    /**
     * The URL is parsed as given. If no installed app handles ACTION_VIEW for it, startActivity
     * throws ActivityNotFoundException, which this method does not catch.
     */
    public static void toExternBrowser(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        activity.startActivity(intent);
    }

}
