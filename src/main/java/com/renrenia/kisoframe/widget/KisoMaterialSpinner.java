/*
 * Turns an auto-complete text field into a read-only drop-down picker. On focus it runs an
 * empty-text filter, hides the keyboard and drops the key listener, and a tap shorter than 200 ms
 * opens or closes the list. Each constructor registers this view as its own item listener, so a
 * pick records the chosen index for getPosition. dropDownShown remembers whether a tap opened the
 * list, and it is cleared on focus loss and on a pick so the next tap opens the list again.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.kisoframe.R;

import java.util.Calendar;

/**
 * <b>Spinner built on an auto-complete text view</b>
 * <hr>
 * <b>Features:</b>
 *  - Not editable, the keyboard stays hidden
 *  - A short tap toggles the drop-down list
 * </hr>
 */
@NBSInstrumented
public class KisoMaterialSpinner extends AppCompatAutoCompleteTextView implements AdapterView.OnItemClickListener {

    /**
     * Time in milliseconds of the last ACTION_DOWN, used to measure how long a tap lasted.
     */
    private long                lastTouchTime;

    /**
     * Stays -1 until an item is picked.
     */
    private int                 position = -1;

    private boolean             dropDownShown;

    public KisoMaterialSpinner(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    public KisoMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(this);
    }

    public KisoMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnItemClickListener(this);
    }

    /**
     * Returning true lets filtering and showing the list go ahead with empty text, which the
     * empty-text filter on focus relies on.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            // The empty-text filter runs as soon as focus arrives, and dismissDropDown closes any
            // list it opens, so only a tap shows the list.
            performFiltering("", 0);
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
            // A null key listener stops typing, so the text changes only when an item is picked.
            setKeyListener(null);
            dismissDropDown();
        } else {
            dropDownShown = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled spinner consumes no touches and never passes them to super.
        if (!isEnabled()) return false;



        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                long currentTouchTime = Calendar.getInstance().getTimeInMillis();
                // Example: a down at 1000 ms and an up at 1150 ms is 150 ms, so the list toggles;
                // an up at 1250 ms is 250 ms, so nothing toggles. If the list was open, the break
                // skips reopening it.
                if (currentTouchTime - lastTouchTime < 200) {
                    if (dropDownShown) {
                        dismissDropDown();
                        dropDownShown = false;
                        break;
                    }

                    requestFocus();
                    showDropDown();
                    dropDownShown = true;
                }
                break;
        }
        // Super still gets every enabled event, so the normal text view touch handling runs as
        // well.
        return super.onTouchEvent(event);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The trace engine calls bracket the handler body.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        this.position = position;
        dropDownShown = false;
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Whatever right drawable the caller passes is ignored when the arrow loads. Calling
        // mutate keeps the alpha of 66 out of 255, about 26 percent opacity, off other users of
        // the same drawable.
        Drawable drawable =  ContextCompat.getDrawable(getContext(), R.drawable.ic_vector_down_20dp_compat);

        if (drawable != null) {
            drawable.mutate().setAlpha(66);
            right = drawable;
        }

        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public int getPosition() {
        return position;
    }
}
