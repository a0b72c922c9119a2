// Stand-in for the SDK's ThreadHelper: runs work off the main thread.
package com.tataera.base.http;

public class ThreadHelper {
    public interface BackThreadListener {
        void background();
    }

    public static void run(final BackThreadListener listener) {
        new Thread(new Runnable() {
            public void run() {
                listener.background();
            }
        }).start();
    }
}
