package com.obrivio.meiwen.tools;

import android.app.Activity;

import com.tataera.readfollow.FollowRead;

/**
 * The practice screen of a follow-read; it shows the follow-read as the detail screen does.
 */
public class CourseListenLinePracticeDetailActivity extends CourseListenLineDetailActivity {

    public static void open(FollowRead followRead, Activity activity) {
        open(followRead, activity, CourseListenLinePracticeDetailActivity.class);
    }
}
