package com.obrivio.meiwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import server.StandInServer;

/** What the job tests share: the stand-in server, the screens a screen opens, and waiting for answers. */
class Jobs {
    static {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static String server = System.getProperty("meiwen.server");

    /** Builds the activity that from started last, after checking that it is of the given type. */
    static <T extends Activity> T opens(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that activity asked to open last: a stand-in screen's name, or the class. */
    static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String screen = intent.getStringExtra("screen");
        return screen != null ? screen : intent.getComponent().getShortClassName();
    }

    /** The text of the TextView with that id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until done holds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
