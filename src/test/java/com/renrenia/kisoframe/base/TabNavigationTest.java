/*
 * Builds a TabNavigationActivity subclass that supplies two titles and two fragments. It checks
 * that the base class makes two tabs with those titles, adds the fragments and shows the toolbar
 * in its layout.
 */
package com.renrenia.kisoframe.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.renrenia.kisoframe.AppContentFrame;
import com.renrenia.kisoframe.R;
import com.renrenia.kisoframe.manager.pageManager.PageStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
public class TabNavigationTest {

    public static class TwoTabActivity extends TabNavigationActivity {
        /**
         * A field, so the test can check that this very fragment was added.
         */
        final Fragment first = new Fragment();

        @Override
        public List<String> getTabTitles() {
            return Arrays.asList("goods", "stores");
        }

        @Override
        public List<Fragment> getTabFragments() {
            // A new second fragment is made on each call; only the first is checked.
            return Arrays.asList(first, new Fragment());
        }
    }

    @Test
    public void tabsAndPagesComeFromTheSubclassInsideTheToolbarFrame() {
        // The application sets the retry page that BaseNavigationActivity wires up.
        PageStateManager.defaultLayoutId = R.layout.base_empty_simple;
        TwoTabActivity activity = Robolectric.buildActivity(TwoTabActivity.class).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("stores", tabs.getTabAt(1).getText());
        assertTrue(activity.first.isAdded());
        // getToolbar must return the very view found under the toolbar id.
        assertEquals(activity.getToolbar(), activity.findViewById(R.id.toolbar));
        // Static, so it is set back to 0 for other tests.
        PageStateManager.defaultLayoutId = 0;
    }
}
