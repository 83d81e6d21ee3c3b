package com.privirel.mvp.ui.activity;

import androidx.fragment.app.Fragment;

import com.privirel.R;
import com.privirel.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * HomeActivity's three bottom tabs: the bookstore first, then the shelf, the user centre and the
 * bookstore again, each shown alone with its button selected.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    private HomeActivity home;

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
        ServerRule.idleUntil(() -> showsOnly("home", R.id.store_btn));

        home.findViewById(R.id.shelf_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("bookShelf", R.id.shelf_btn));

        home.findViewById(R.id.user_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("welfare", R.id.user_btn));

        home.findViewById(R.id.store_btn).performClick();
        ServerRule.idleUntil(() -> showsOnly("home", R.id.store_btn));
    }
}
