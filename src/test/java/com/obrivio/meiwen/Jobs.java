package com.obrivio.meiwen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.StandInServer;

/** What the job tests share: the stand-in server, and waiting for answers from other threads. */
class Jobs {
    static {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static String server = System.getProperty("meiwen.server");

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
