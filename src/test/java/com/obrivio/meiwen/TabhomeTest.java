/*
 * Exercises the home screen Tabhome under Robolectric: tab switching, the daily article grid and
 * its cache, drawer and search navigation, the sleep timer, the upgrade dialog, the play bar,
 * back-key exit rules, and what closing the player opens. The tests share the static player
 * ListenMgr.mp and the server property, so setup clears the first and resets the second before
 * each test. Helpers build a home screen, send back presses, let the drawer finish sliding, and
 * start a ten-minute song.
 */
package com.obrivio.meiwen;

import static com.obrivio.meiwen.Jobs.opened;
import static com.obrivio.meiwen.Jobs.opens;
import static com.obrivio.meiwen.Jobs.text;
import static com.obrivio.meiwen.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obrivio.meiwen.tools.NewTataCollectionDetailActivity;
import com.tataera.base.StandInScreen;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.ebase.basic.TataDataMan;
import com.tataera.ebase.data.ListenActicle;
import com.tataera.ebase.data.TataActicle;
import com.tataera.listen.ListenMgr;
import com.tataera.listen.ListenerPowerBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TabhomeTest {
    static final String DAILY = "meiwen_daily_index";

    @Before
    public void server() {
        // ListenMgr.mp is static and outlives a test; a player left over would make the play bar
        // and exit checks see playback.
        ListenMgr.mp = null;
        System.setProperty("meiwen.server", Jobs.server);
    }

    static Tabhome home() {
        Tabhome home = Robolectric.buildActivity(Tabhome.class).setup().get();
        // Runs the work the screen posted while starting before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static GridView grid(Tabhome home) {
        return (GridView) home.findViewById(R.id.topicList);
    }

    /**
     * Sends a whole press, down then up, as a hardware key would.
     */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Lets the drawer's slide run to its end; nothing draws here to drive it. */
    static void settle(DrawerLayout drawer) {
        // A second on the clock lets the scroller's time run out, so the single computeScroll call
        // moves the drawer to its final place, and the last idle runs what that move posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void play() throws Exception {
        // Registers the data source song as 600000 ms long, which is ten minutes, with no
        // preparation delay, so prepare and start succeed at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Sets the static player that ListenMgr reads, so the app treats this as its own playback.
        ListenMgr.mp = new MediaPlayer();
        ListenMgr.mp.setDataSource("song");
        ListenMgr.mp.prepare();
        ListenMgr.mp.start();
    }

    @Test
    public void tabButtonsSwitchPagesAndTheirColoursAndSwipeDoesNotPage() {
        Tabhome home = home();
        ViewPager pager = (ViewPager) home.findViewById(R.id.tabhomepager);
        TextView mulu = (TextView) home.findViewById(R.id.muluBtn);
        TextView intro = (TextView) home.findViewById(R.id.introBtn);
        // The selected tab's text takes the main colour and the other tab 0xff555555, while only
        // the separator under the selected tab is visible.
        int mainColor = home.getResources().getColor(R.color.main_color);

        intro.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(mainColor, intro.getCurrentTextColor());
        assertEquals(0xff555555, mulu.getCurrentTextColor());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sep2).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.sep1).getVisibility());

        mulu.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(mainColor, mulu.getCurrentTextColor());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sep1).getVisibility());

        // Both touch methods return false on a down event, so the pager neither starts a swipe nor
        // claims the gesture.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void dailyGridShowsTheCacheKeepsItWhenTheServerIsDownAndTakesTheServersListOnRefresh() throws Exception {
        // Gives SuperDataMan a context so the cache can be written before any screen exists.
        SuperDataMan.context = RuntimeEnvironment.getApplication();
        Map<String, Object> old = new HashMap<String, Object>();
        old.put("title", "旧文");
        // Seeds the daily cache with one article, built by reflection from a map holding only a
        // title. The next line then points the server property at an address where no server
        // answers.
        TataDataMan.getDataMan().saveDailyCacheByCategory(DAILY,
                Arrays.asList(ReflectionUtil.fillObjectByReflect(TataActicle.class, old)));
        System.setProperty("meiwen.server", "http://127.0.0.1:1/");

        Tabhome home = home();
        final ListenFileIndexAdapter rows = (ListenFileIndexAdapter) grid(home).getAdapter();
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipe_container);
        // The home screen's first fragment is the daily page, which owns the refresh.
        MeiwenIndexFragment page = (MeiwenIndexFragment) home.getSupportFragmentManager().getFragments().get(0);
        // With the server down, the grid starts from the cached article.
        assertEquals("旧文", rows.getItem(0).getTitle());

        swipe.setRefreshing(true);
        page.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // A failed refresh stops the spinner but keeps the single cached row.
        assertEquals(1, rows.getCount());
        assertEquals("旧文", rows.getItem(0).getTitle());

        System.setProperty("meiwen.server", Jobs.server);
        swipe.setRefreshing(true);
        page.onRefresh();
        // With the server back, a refresh replaces the list with its four articles. The cache is
        // also rewritten to four, which is polled for rather than assumed at this point.
        waitFor(() -> rows.getCount() == 4);
        assertFalse(swipe.isRefreshing());
        assertEquals("春天的第一场雨", rows.getItem(0).getTitle());
        waitFor(() -> TataDataMan.getDataMan().loadDailyCacheByCategory(DAILY).size() == 4);

        // clearData empties the adapter the grid shows.
        page.clearData();
        assertEquals(0, grid(home).getAdapter().getCount());
    }

    @Test
    public void tappingACellOpensThatArticle() throws Exception {
        Tabhome home = home();
        final GridView grid = grid(home);
        waitFor(() -> grid.getAdapter().getCount() == 4);
        // Position 1 is the second cell, and its article's title must appear on the detail screen.
        grid.performItemClick(null, 1, 1);

        Activity detail = opens(NewTataCollectionDetailActivity.class, home);
        assertEquals("故乡的桂花", text(detail, R.id.title));
    }

    @Test
    public void searchAndDrawerItemsOpenTheirScreensAndHeadAndBackCloseTheDrawer() {
        Tabhome home = home();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // opened gives a named screen's name, or a real activity's short class name starting with
        // a dot.
        home.findViewById(R.id.queryBtn).performClick();
        assertEquals("ListenQuery", opened(home));

        home.findViewById(R.id.woBtn).performClick();
        // woBtn opens the drawer from the start edge, and the head button inside it closes it.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.headBtn).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        home.findViewById(R.id.woBtn).performClick();
        settle(drawer);
        // With the drawer open, back only closes it: the screen does not finish and no exit toast
        // appears.
        back(home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        // items and screens are parallel arrays: clicking items[i] must open screens[i].
        int[] items = {R.id.aboutBtn, R.id.wordbookBtn, R.id.listenBtn, R.id.menuBtn, R.id.marketBtn,
                R.id.feedBtn, R.id.xieyiBtn, R.id.playSettingBtn};
        String[] screens = {"About", "WordBookTab", "ListenFavorList", "MyTataMenu", "Market",
                "Feedback", "用户协议", ".SettingActivity"};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i], opened(home));
        }
    }

    @Test
    public void sleepTimerShowsTheTimeLeftOnceChosen() throws Exception {
        Tabhome home = home();
        final TextView timerText = (TextView) home.findViewById(R.id.timerText);
        // Before any choice, the label shows its idle text.
        waitFor(() -> "定时关闭".contentEquals(timerText.getText()));

        home.findViewById(R.id.timerBtn).performClick();
        // Item 1 of the timer dialog is the ten-minute choice, shown as 10:00.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "10:00".contentEquals(timerText.getText()));
        // One second of looper time brings the label to 09:59, so it counts down by the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "09:59".contentEquals(timerText.getText()));
    }

    @Test
    public void newerVersionShowsTheUpgradeDialogOnceADayAndUpgradeDownloads() throws Exception {
        final Tabhome home = home();
        // The server reports a newer version, so the upgrade dialog appears by itself after start.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本：美文 1.1 2", shadowOf(dialog).getTitle().toString());

        // The positive button starts downloading meiwen.apk into the app's files directory.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> new File(home.getFilesDir(), "meiwen.apk").exists());
        // Further download calls while one is running only show the toast checked below.
        home.downloadApp("");
        home.downloadApp("");
        assertEquals("已在下载了，请稍后!", ShadowToast.getTextOfLatestToast());

        // A second home screen completes its version check but opens no new dialog the same day:
        // the latest dialog is still the first.
        final Tabhome again = home();
        waitFor(() -> again.appUpdate != null);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateButtonSaysLatestWhenTheServerIsNotNewer() throws Exception {
        // Sets the installed versionCode to 2, so the server's version no longer counts as newer.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.versionCode = 2;
        final Tabhome home = home();
        waitFor(() -> home.appUpdate != null);
        home.findViewById(R.id.appUpdateBtn).performClick();
        // A manual check then only shows a toast and opens no dialog.
        assertEquals("已经是最新版了", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Builds a ListenActicle by reflection with id 5, menu 7, a title and a menu name, for the
     * play bar tests.
     */
    static ListenActicle acticle() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", 5L);
        map.put("title", "听美文");
        map.put("menuId", 7L);
        map.put("menuName", "晨读");
        return (ListenActicle) ReflectionUtil.fillObjectByReflect(ListenActicle.class, map);
    }

    @Test
    public void playBarShowsTheLastArticleAndOpensIt() throws Exception {
        Tabhome home = home();
        assertEquals(View.GONE, home.findViewById(R.id.playpanel).getVisibility());

        // Opening the player makes this the last article. Its start intent is taken off the queue
        // so that later calls to opened see only new starts.
        ListenerPowerBrowser.open(acticle(), home);
        shadowOf(home).getNextStartedActivity();
        play();
        // A fresh home screen picks up the last article and the running player as it starts.
        home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.playpanel).getVisibility());
        assertEquals("听美文", text(home, R.id.playTitle));
        // After 250 ms of clock time, an animation must be attached to the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNotNull(home.findViewById(R.id.playImage).getAnimation());

        home.findViewById(R.id.playpanel).performClick();
        assertEquals("ListenerPowerBrowser", opened(home));

        // The play button shows a dialog titled with the article's menu name, and choosing item 0
        // opens the player.
        home.findViewById(R.id.playBtn).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("晨读", shadowOf(menu).getTitle().toString());
        shadowOf(menu).clickOnItem(0);
        assertEquals("ListenerPowerBrowser", opened(home));
    }

    @Test
    public void backTwiceLeavesAndStopsPlaybackUnlessBackgroundPlayIsOnAndOtherKeysKeepItPlaying() throws Exception {
        Tabhome home = home();
        play();
        SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, true);
        // With background play on, the first back press only shows the press-again toast and keeps
        // the screen open.
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second press finishes the screen while playback goes on.
        back(home);
        assertTrue(home.isFinishing());
        assertTrue(ListenMgr.isPlaying());

        home = home();
        // With background play off, a volume key leaves playback alone, but leaving by two back
        // presses releases the player and sets ListenMgr.mp to null.
        SuperDataMan.savePref(SuperDataMan.SETTING_PLAY_BACKGROUND, false);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(ListenMgr.isPlaying());
        back(home);
        back(home);
        assertNull(ListenMgr.mp);
    }

    @Test
    public void closingThePlayerOpensHomeOnlyWhenNoLiveTabhomeIsLeft() {
        Tabhome home = home();
        // The same intent is used below to build two player screens.
        ListenerPowerBrowser.open(acticle(), home);
        Intent intent = shadowOf(home).getNextStartedActivity();

        ListenerPowerBrowser player = Robolectric.buildActivity(ListenerPowerBrowser.class, intent).setup().get();
        player.finish();
        // While the home screen is alive, closing the player starts nothing.
        assertNull(shadowOf(player).getNextStartedActivity());

        // Once the home screen is finishing, closing the player must start a new Tabhome.
        home.finish();
        player = Robolectric.buildActivity(ListenerPowerBrowser.class, intent).setup().get();
        player.finish();
        assertEquals(".Tabhome", opened(player));
    }

    @Test
    public void result10008ReturnsToTheFirstPage() {
        Tabhome home = home();
        // From the second tab, the request and result codes 10008 and 10008 must bring the pager
        // back to page 0.
        home.selectTab(1);
        home.onActivityResult(10008, 10008, null);
        assertEquals(0, ((ViewPager) home.findViewById(R.id.tabhomepager)).getCurrentItem());
    }
}
