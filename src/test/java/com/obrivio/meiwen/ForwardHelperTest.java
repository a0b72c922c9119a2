/*
 * Checks ForwardHelper's navigation calls on a bare activity. Four calls must each start their
 * screen with the open animation pair, the browser call must send a view intent for the address,
 * and finish must set the close exit animation.
 */
package com.obrivio.meiwen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obrivio.meiwen.tools.VoaListenCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ForwardHelperTest {

    @Test
    public void forwardCallsOpenTheirScreenWithTheOpenAnimation() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // calls and screens are parallel arrays: running calls[i] must start screens[i].
        Runnable[] calls = {() -> ForwardHelper.toMain(activity), () -> ForwardHelper.toSettingActivity(activity),
                () -> ForwardHelper.toSettingList(activity), () -> ForwardHelper.toVoaListenCategoryActivity(activity)};
        Class<?>[] screens = {Tabhome.class, SettingActivity.class, SettingListActivity.class,
                VoaListenCategoryActivity.class};
        for (int i = 0; i < calls.length; i++) {
            // Clears the recorded transition before each call, so a pass shows that this call set
            // the animations and no earlier one did.
            activity.overridePendingTransition(0, 0);
            calls[i].run();
            // getNextStartedActivity also takes the intent off Robolectric's queue, so each check
            // sees only the start from the call just run.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.activity_open_in_anim, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.activity_open_out_anim, shadow.getPendingTransitionExitAnimationResourceId());
        }

        ForwardHelper.toExternBrowser(activity, "http://example.org/a");
        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://example.org/a"), view.getData());

        // Only the exit animation is checked for finish.
        ForwardHelper.finish(activity);
        assertEquals(R.anim.activity_close_out_anim, shadow.getPendingTransitionExitAnimationResourceId());
    }
}
