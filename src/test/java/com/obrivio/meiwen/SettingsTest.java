/*
 * Tests the settings screen and the account screen. The settings test walks the three play toggles
 * through three fresh opens of the screen, showing that their states are stored and that toggles
 * two and three are linked. The account test seeds one favourite, then checks the counts, the
 * signed-out header and the screen each button opens.
 */
package com.obrivio.meiwen;

import static com.obrivio.meiwen.Jobs.opened;
import static com.obrivio.meiwen.Jobs.opens;
import static com.obrivio.meiwen.Jobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.tataera.base.http.SuperDataMan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens settings the way the app does and builds the activity that was started, so each call
     * reads the stored preferences anew.
     */
    static SettingActivity settings(Activity home) {
        ForwardHelper.toSettingActivity(home);
        return opens(SettingActivity.class, home);
    }

    static boolean checked(Activity settings, int id) {
        return ((ToggleButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void playSettingsAreStoredAndTogglesTwoAndThreeAreLinked() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity settings = settings(home);
        assertFalse(checked(settings, R.id.togg1));
        assertTrue(checked(settings, R.id.togg2));
        assertFalse(checked(settings, R.id.togg3));
        // The defaults above hold while no background-play key is stored yet.
        assertFalse(SuperDataMan.prefs("tataera").contains(SuperDataMan.SETTING_PLAY_BACKGROUND));

        settings.findViewById(R.id.togg1).performClick();
        settings.findViewById(R.id.togg2).performClick();
        // The play-close key now reads false despite a default of true, so the click on toggle two
        // stored it; toggle three stays off.
        assertFalse(checked(settings, R.id.togg3));
        assertFalse(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_CLOSE, true));

        settings = settings(home);
        assertTrue(checked(settings, R.id.togg1));
        assertFalse(checked(settings, R.id.togg2));
        // Turning toggle three on also turns toggle two back on and stores background play as
        // true.
        settings.findViewById(R.id.togg3).performClick();
        assertTrue(checked(settings, R.id.togg2));
        assertTrue(SuperDataMan.getPref(SuperDataMan.SETTING_PLAY_BACKGROUND, false));

        // A third open reads both linked toggles as still on from storage.
        settings = settings(home);
        assertTrue(checked(settings, R.id.togg2));
        assertTrue(checked(settings, R.id.togg3));

        // The last child of the content view's first child is the final item of the settings list,
        // and it must open the About screen.
        ViewGroup page = (ViewGroup) settings.findViewById(android.R.id.content);
        ViewGroup items = (ViewGroup) page.getChildAt(0);
        items.getChildAt(items.getChildCount() - 1).performClick();
        assertEquals("About", opened(settings));
    }

    @Test
    public void accountScreenShowsCountsAndNoUserAndOpensItsScreens() {
        // Seeds one entry in the listen_favor preferences file so the favourite count below reads
        // 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("listen_favor", 0).edit().putBoolean("5", true).apply();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ForwardHelper.toSettingList(home);
        SettingListActivity wo = opens(SettingListActivity.class, home);

        assertEquals("我的收藏(1)", text(wo, R.id.favorSizeText));
        assertEquals("我的下载(0)", text(wo, R.id.downloadSizeText));
        assertEquals("单词本(0)", text(wo, R.id.wordbookText));
        // With no user stored, the header shows the signed-out text and the head drawable.
        assertEquals("你还未登录呢", text(wo, R.id.settings_nickname_label));
        ImageView photo = (ImageView) wo.findViewById(R.id.photoImage);
        assertEquals(R.drawable.head, shadowOf(photo.getDrawable()).getCreatedFromResId());

        int[] buttons = {R.id.favorBtn, R.id.favoriteBtn, R.id.wordbookBtn, R.id.settingItemBtn, R.id.marketBtn,
                R.id.feedbackBtn};
        // opened returns the screen extra when there is one; .SettingActivity is a short class
        // name, meaning a real activity rather than a named screen.
        String[] screens = {"ListenFavorList", "ListenDownloadList", "WordBook", ".SettingActivity", "Market",
                "Feedback"};
        for (int i = 0; i < buttons.length; i++) {
            wo.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], opened(wo));
        }
    }
}
