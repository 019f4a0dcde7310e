/*
 * Keeps the edit text's background free of colour filters. After each drawable state change and
 * each setError call, the base class runs first, and then tintEditBackground clears any colour
 * filter from the edit text's background, so the base class's tint does not stay on it.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.DrawableUtils;
import android.util.AttributeSet;

public class NewTextInputLayout extends TextInputLayout {
    public NewTextInputLayout(Context context) {
        super(context);
    }

    public NewTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        tintEditBackground();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        tintEditBackground();
    }

    private void tintEditBackground() {
        // Returns quietly when no edit text is attached or it has no background, so these calls do
        // nothing before setup.
        if (getEditText() == null) return;
        final Drawable editTextDrawable = getEditText().getBackground();
        if (editTextDrawable == null) return;
        //注意不要污染背景，所以我们做状态前，突变
        final Drawable newDrawable = DrawableUtils.canSafelyMutateDrawable(editTextDrawable)
                ? editTextDrawable.mutate()
                : editTextDrawable;
        //清除错误状态的着色
        android.support.v4.graphics.drawable.DrawableCompat.clearColorFilter(newDrawable);
    }
}
