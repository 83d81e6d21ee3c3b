/*
 * Changes each setting on GorReadSettingActivity, then destroys the screen and builds a new one to
 * check that every choice was kept. It then starts GorReadActivity from the second screen to check
 * that the kept page mode and screen-on time are applied. The zh-rCN qualifier fixes the Chinese
 * labels the assertions compare.
 */
package com.privirel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.activity.GorReadSettingActivity;
import com.privirel.mvp.ui.widget.page.GorPageMode;
import com.privirel.mvp.ui.widget.page.GorPageView;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The reading settings screen (GorReadSettingActivity): what it binds is kept and the reader
 * reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadSettingActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static String text(GorReadSettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row and picks the item at this position from the list it offers. */
    private static void choose(GorReadSettingActivity screen, int row, int item) {
        screen.findViewById(row).performClick();
        // The tap opens a list dialog, which is the latest alert dialog, and the item is clicked
        // by position. The order of the offered values therefore matters: position 1 of the scroll
        // times turns the 10秒 default into 15秒.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void settingsAreKeptAndTheReaderUsesThem() throws Exception {
        ActivityController<GorReadSettingActivity> controller = Robolectric.buildActivity(GorReadSettingActivity.class).setup();
        GorReadSettingActivity screen = controller.get();
        // These are the values a screen with nothing stored shows.
        assertEquals("10秒", text(screen, R.id.tv_scroll_time));
        assertEquals("3章", text(screen, R.id.tv_read_pre_num));
        assertEquals("不检查", text(screen, R.id.tv_check_time));
        choose(screen, R.id.rl_auto_scroll_time_setting, 1);
        choose(screen, R.id.rl_read_pre_num, 0);
        // Position 0 of the preload counts reads back as 0章, and position 2 of the check intervals
        // as 6小时.
        choose(screen, R.id.rl_check_update_time, 2);
        assertEquals("15秒", text(screen, R.id.tv_scroll_time));
        screen.findViewById(R.id.ll_line_space_small).performClick();
        screen.findViewById(R.id.rb_none).performClick();
        // Scroll mode is for VIP members only.
        screen.findViewById(R.id.rb_scroll).performClick();
        assertEquals("滚动翻页仅限VIP会员", ShadowToast.getTextOfLatestToast());
        // The refused scroll tap leaves rb_none checked, so none is the page mode kept.
        assertTrue(((CompoundButton) screen.findViewById(R.id.rb_none)).isChecked());
        screen.findViewById(R.id.rb_screen_time_10_min).performClick();
        // The update switch is tapped once from its default, and the rebuilt screen must show it
        // off.
        screen.findViewById(R.id.dialog_read_gengxin_switch).performClick();
        // The full end of life runs before a second instance is built, so that instance can only
        // show what was stored.
        controller.pause().stop().destroy();

        screen = Robolectric.buildActivity(GorReadSettingActivity.class).setup().get();
        assertEquals("15秒", text(screen, R.id.tv_scroll_time));
        assertEquals("0章", text(screen, R.id.tv_read_pre_num));
        assertEquals("6小时", text(screen, R.id.tv_check_time));
        assertTrue(screen.findViewById(R.id.ll_line_space_small).isSelected());
        assertFalse(screen.findViewById(R.id.ll_line_space_middle).isSelected());
        assertTrue(((CompoundButton) screen.findViewById(R.id.rb_none)).isChecked());
        assertTrue(((CompoundButton) screen.findViewById(R.id.rb_screen_time_10_min)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.dialog_read_gengxin_switch)).isChecked());

        // The reader turns without animation and keeps the screen lit for ten minutes.
        GorReadActivity.startActivity(screen, "1001", "", "", "100101", false, "", "");
        // startNext builds the activity from the intent the settings screen recorded, so the
        // reader gets the extras startActivity put in.
        GorReadActivity reader = ServerRule.startNext(screen);
        assertEquals(GorPageMode.NONE, ((GorPageView) reader.findViewById(R.id.pv_page)).getPageMode());
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking with the flag checks that bit alone, whatever other window flags are set.
        assertEquals(keepOn, reader.getWindow().getAttributes().flags & keepOn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Once the ten minutes chosen on the settings screen have passed on the main looper's
        // clock, the flag must be cleared.
        assertEquals(0, reader.getWindow().getAttributes().flags & keepOn);
    }
}
