package com.obrivio.meiwen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start here, with Robolectric as its host: the README's start command runs it, the
 * test command does not. It starts the stand-in server, starts MainActivity as Android would,
 * lets the splash forward, and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + Jobs.server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tabhome home = Jobs.opens(Tabhome.class, main);
        final GridView grid = (GridView) home.findViewById(R.id.topicList);
        Jobs.waitFor(() -> grid.getAdapter().getCount() > 0);

        System.out.println("tabs: " + Jobs.text(home, R.id.muluBtn) + " | "
                + Jobs.text(home, R.id.introBtn));
        ListenFileIndexAdapter rows = (ListenFileIndexAdapter) grid.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println("grid: " + rows.getItem(i).getTitle());
        }
    }
}
