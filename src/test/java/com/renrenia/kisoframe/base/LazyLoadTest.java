/*
 * Checks BaseLazyFragment's loading with a fragment that counts its lazyLoad calls. It expects
 * none while the fragment is hidden and one when it is first shown. Hiding and showing it again
 * adds none, and one more comes after detach and attach rebuild its view.
 */
package com.renrenia.kisoframe.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrenia.kisoframe.AppContentFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContentFrame.class)
public class LazyLoadTest {

    public static class CountingFragment extends BaseLazyFragment {
        /**
         * Package-private, so the test in the same package reads it directly.
         */
        int loads;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Any non-null view will do, so the fragment has a view to be rebuilt on attach.
            return new View(getContext());
        }

        @Override
        protected void lazyLoad() {
            loads++;
        }
    }

    @Test
    public void loadsOnceWhenFirstShownAndAgainForANewView() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        CountingFragment fragment = new CountingFragment();
        // Cleared before the add, so creating the view alone is expected not to load.
        fragment.setUserVisibleHint(false);
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(0, fragment.loads);

        fragment.setUserVisibleHint(true);
        // Hidden and then shown again, the count must stay at 1.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);

        // Detach and attach destroy and rebuild the view; the visible fragment loads for it once more.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        assertEquals(2, fragment.loads);
    }
}
