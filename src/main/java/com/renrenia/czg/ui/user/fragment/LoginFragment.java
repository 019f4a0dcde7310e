/*
 * Declares an empty fragment that adds nothing to BaseFragment.
 */
package com.renrenia.czg.ui.user.fragment;

import com.renrenia.kisoframe.base.BaseFragment;

public class LoginFragment extends BaseFragment {
}
