/*
 * Hides the soft keyboard for an activity's focused view and shows it for a given EditText, both
 * through InputMethodManager.
 */
package com.renrenia.kisoframe.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘相关
 */

public final class KeyboardUtil {

    /**
     * 强制隐藏键盘
     *
     * @param context Activity
     */
    public static void hideKeyboard(Activity context) {
        View focusView = context.getCurrentFocus();
        // With no focused view, a new unattached View stands in so the call still has a view to
        // read a window token from.
        if (focusView == null) {
            focusView = new View(context);
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 强制出现键盘
     * @param v need get focus并弹出键盘的 v
     */
    public static void showKeyboard(EditText v){
        // The view is made focusable and given focus first, since the input method shows only for
        // the view that has focus.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) ModuleInitializer.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.showSoftInput(v,0);
        }
    }
}
