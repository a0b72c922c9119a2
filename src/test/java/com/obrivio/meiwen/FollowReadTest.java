/*
 * Drives the follow-read screens under Robolectric against the server that Jobs starts. The list
 * must load three rows, survive recreation, and keep those rows through both a good and a failed
 * refresh. A row tap must open the practice screen for the activity's own category and the plain
 * detail screen for another category.
 */
package com.obrivio.meiwen;

import static com.obrivio.meiwen.Jobs.waitFor;
import static com.obrivio.meiwen.Jobs.opens;
import static com.obrivio.meiwen.Jobs.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obrivio.meiwen.tools.CourseListenLineDetailActivity;
import com.obrivio.meiwen.tools.CourseListenLineListFragment;
import com.obrivio.meiwen.tools.CourseListenLinePracticeDetailActivity;
import com.obrivio.meiwen.tools.VoaListenCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowReadTest {

    @Before
    public void server() {
        // The second test repoints this property, so it is reset before each test to keep the
        // tests apart.
        System.setProperty("meiwen.server", Jobs.server);
    }

    @Test
    public void listShowsTheServersFollowReadsAndARowOfPracticeOpensThePracticeScreen() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardHelper.toVoaListenCategoryActivity(home);
        VoaListenCategoryActivity list = opens(VoaListenCategoryActivity.class, home);
        final ListView rows = (ListView) list.findViewById(R.id.xListView);
        // Rows arrive asynchronously, so waitFor runs the main looper until the adapter holds the
        // three follow-reads.
        waitFor(() -> rows.getAdapter().getCount() == 3);

        // Position 1 is the second row, so the practice screen must show the second lesson.
        rows.performItemClick(null, 1, 1);
        Activity detail = opens(CourseListenLinePracticeDetailActivity.class, list);
        assertEquals("Lesson 2: At the Market", text(detail, R.id.title));
        assertEquals("How much are these apples?", text(detail, R.id.subtitle));
    }

    @Test
    public void listIsKeptOnRecreationAndOtherCategoriesOpenTheDetailAndRefreshAndFailureKeepEachRowOnce()
            throws Exception {
        // recreate destroys the activity and rebuilds it from saved state, so the list below comes
        // from the restored fragment.
        FragmentActivity host = Robolectric.buildActivity(VoaListenCategoryActivity.class).setup().recreate().get();
        final ListView restored = (ListView) host.findViewById(R.id.xListView);
        waitFor(() -> restored.getAdapter().getCount() == 3);
        // Uses a category other than the activity's own, whose rows open the plain detail screen.
        CourseListenLineListFragment fragment = new CourseListenLineListFragment("voa", "听力");
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        final ListView rows = (ListView) fragment.getView().findViewById(R.id.xListView);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipe_container);
        waitFor(() -> rows.getAdapter().getCount() == 3);

        // onRefresh is called directly to mimic a pull. The spinner is turned on first because the
        // wait below ends only when the fragment turns it off.
        swipe.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, rows.getAdapter().getCount());

        // From here requests go to an address where no server answers, so this refresh fails.
        System.setProperty("meiwen.server", "http://127.0.0.1:1/");
        swipe.setRefreshing(true);
        fragment.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // A failed refresh shows the empty-list message, yet the three rows already shown stay.
        assertEquals("当前列表没有内容", ((TextView) fragment.getView().findViewById(R.id.desc)).getText().toString());
        assertEquals(3, rows.getAdapter().getCount());

        // Row 0 of this category opens the plain detail screen with the first lesson.
        rows.performItemClick(null, 0, 0);
        Activity detail = opens(CourseListenLineDetailActivity.class, host);
        assertEquals("Lesson 1: Greetings", text(detail, R.id.title));
    }
}
