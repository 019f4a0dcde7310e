package com.renrenia.kisoframe.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FragmentUtils {

    /**
     * Get all of the fragments.
     *
     * @param fm The manager of fragments.
     * @return all of the fragments
     */
    public static List<Fragment> getFragments(FragmentManager fm) {
        // Passing false keeps every non-null fragment.
        return filterFragments(fm, false);
    }

    /**
     * With isAddStack true, only fragments whose arguments bundle holds true under "args_is_add_stack"
     * are kept.
     */
    private static List<Fragment> filterFragments(FragmentManager fm, boolean isAddStack) {
        List<Fragment> fragments = fm.getFragments();
        List<Fragment> filterFragments;
        if (fragments != null && !fragments.isEmpty()) {
            filterFragments = new ArrayList<>();
            // Walks backwards, so the result is in reverse of the getFragments() order.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment == null) continue;
                if (isAddStack) {
                    if (fragment.getArguments().getBoolean("args_is_add_stack"))
                        filterFragments.add(fragment);
                } else {
                    filterFragments.add(fragment);
                }
            }
        } else {
            // A null or empty source yields an immutable empty list, so callers must not add to
            // it.
            filterFragments = Collections.emptyList();
        }
        return filterFragments;
    }

    /**
     * Find the fragment in the fragment's manager.
     *
     * @param fm    The manager of fragments.
     * @param clazz The class of fragment.
     * @return the fragment
     */
    public static Fragment findFragment(FragmentManager fm, Class<? extends Fragment> clazz) {
        // Returns null without a lookup when there are no fragments. The lookup key is
        // clazz.getName().
        return getFragments(fm).isEmpty() ? null : fm.findFragmentByTag(clazz.getName());
    }
}
