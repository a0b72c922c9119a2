// Stand-in for the SDK's player screen (not rebuilt: it plays nothing). Opening an article makes
// it the last one; finishing hands the screen to the finish listener.
package com.tataera.listen;

import android.app.Activity;
import android.content.Context;

import com.tataera.base.StandInScreen;
import com.tataera.ebase.data.ListenActicle;

public class ListenerPowerBrowser extends StandInScreen {
    public interface ListenFinishListener {
        void finish(Context context);
    }

    private static ListenFinishListener finishListener;

    public static void setFinishListener(ListenFinishListener listener) {
        finishListener = listener;
    }

    public static void open(ListenActicle acticle, Activity activity) {
        RecentDataMan.getDataMan().setLastActicle(acticle);
        open(activity, ListenerPowerBrowser.class, "ListenerPowerBrowser", acticle.getTitle());
    }

    @Override
    public void finish() {
        super.finish();
        if (finishListener != null) {
            finishListener.finish(this);
        }
    }
}
