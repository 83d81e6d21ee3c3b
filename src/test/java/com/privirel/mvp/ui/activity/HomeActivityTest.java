/*
 * Checks HomeActivity's bottom navigation by fragment tag. After each tap, only the fragment under
 * that button's tag may be visible and the button must be selected; showsOnly tests both in one
 * pass. The same must hold after the activity is recreated. One test sets a preference first,
 * waits for the store tab's PromotionDialog and follows the intents started by its image and the
 * floating button.
 */
package com.privirel.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.privirel.R;
import com.privirel.base.AppConfig;
import com.privirel.dialog.PromotionDialog;
import com.privirel.testing.ServerRule;
import com.privirel.utils.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * HomeActivity's three bottom tabs: the bookstore first, then the shelf, the user centre and the
 * bookstore again, each shown alone with its button selected; a tab's pop-up and floating button.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each test sets this before showsOnly runs and replaces it after a recreate, so lookups go to
     * the live instance.
     */
    private HomeActivity home;

    /**
     * Fails as soon as any of the three tags has a visibility different from whether it is the
     * wanted tag. A missing fragment counts as hidden, so the wanted one must exist and be
     * visible. Only then is the button's selected state returned.
     */
    private boolean showsOnly(String tag, int button) {
        for (String other : new String[]{"home", "bookShelf", "welfare"}) {
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(other);
            if (other.equals(tag) != (fragment != null && fragment.isVisible())) return false;
        }
        return home.findViewById(button).isSelected();
    }

    @Test
    public void bottomTabsSwitchBetweenStoreShelfAndUserCentre() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The store tab must be the one shown at start, without any tap.
        ServerRule.idleUntil(() -> showsOnly("home", R.id.store_btn));

        home.findViewById(R.id.shelf_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("bookShelf", R.id.shelf_btn));

        home.findViewById(R.id.user_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("welfare", R.id.user_btn));

        home.findViewById(R.id.store_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("home", R.id.store_btn));
    }

    @Test
    public void afterARecreateTheTabsStillSwitch() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ServerRule.idleUntil(() -> showsOnly("home", R.id.store_btn));
        home.findViewById(R.id.shelf_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("bookShelf", R.id.shelf_btn));

        // recreate() rebuilds the activity; the shelf tab chosen before must still be shown, and
        // the new instance's buttons must still switch.
        home = controller.recreate().get();
        ServerRule.idleUntil(() -> showsOnly("bookShelf", R.id.shelf_btn));
        home.findViewById(R.id.store_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("home", R.id.store_btn));
    }

    @Test
    public void theStoreTabShowsItsPromotionOnceAndItsFloatingButton() throws Exception {
        // The welcomedialog flag is committed before the activity is built, so it is already
        // stored when the activity starts.
        PreferenceHelper.getInstance().putBoolean("welcomedialog", true).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PromotionDialog);
        Dialog promotion = ShadowDialog.getLatestDialog();
        ImageView image = promotion.findViewById(R.id.iv_ad);
        // The image can load after the dialog shows, so the click waits until a drawable is set.
        ServerRule.idleUntil(() -> image.getDrawable() != null);
        image.performClick();
        assertFalse(promotion.isShowing());
        // The promotion's link arrives as the book_detail_url extra built on WEB_BASE_URL, while
        // the floating button uses go_url on h5BaseUrl.
        assertEquals(AppConfig.WEB_BASE_URL + "index.html#/books/1001", next().getStringExtra("book_detail_url"));

        View button = home.findViewById(R.id.flooat_content);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(AppConfig.h5BaseUrl + "index.html#/taskcenter.do", next().getStringExtra("go_url"));

        // The shelf's pop-up is due too, but the day's one pop-up showed less than the interval ago; the shelf has no button.
        home.findViewById(R.id.shelf_btn).performClick();
        // A fixed 1500 ms idle, because the check is that nothing new appears: the latest dialog
        // must still be the same promotion.
        ServerRule.idleFor(1500);
        assertSame(promotion, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, button.getVisibility());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next launch in
     * order.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }
}
