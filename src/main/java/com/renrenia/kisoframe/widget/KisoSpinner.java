/*
 * Turns an auto-complete text field into a read-only picker: gaining focus hides the keyboard,
 * blocks typing and opens the full option list. Picking an item records its index and the id at
 * the same index, then notifies the listener. When the popup closes, focus is cleared, so the next
 * focus opens it again. The dropDownShown flag keeps the open and close paths in step.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renrenia.kisoframe.R;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class KisoSpinner extends AppCompatAutoCompleteTextView implements
        AdapterView.OnItemClickListener, AutoCompleteTextView.OnDismissListener {
    /**
     * True while the popup is open; set in showDropDown, cleared on dismiss or item click, and
     * read in onFocusChanged.
     */
    private boolean dropDownShown;
    /**
     * Ids line up with adapter labels by index and may be shorter; positions past its end get no
     * id.
     */
    private List<String> optionIds = new ArrayList<>();
    private String selectedOptionId;
    /**
     * Starts at 0, so getSelectLabel reads the first label until something is picked.
     */
    private int selectedIndex;
    private OnOptionSelectListener optionSelectListener;
    private SpinnerAdapter adapter;
    private List<String> pendingOptions = new ArrayList<>();

    public KisoSpinner(Context context) {
        super(context);
        initView(context);
    }

    public KisoSpinner(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public KisoSpinner(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context mContext) {
        setOnItemClickListener(this);
        setOnDismissListener(this);
        // Focus alone must not bring up the keyboard; the field is only for picking.
        setShowSoftInputOnFocus(false);
        adapter = new SpinnerAdapter(mContext, R.layout.item_kiso_spinner_view, R.id.tv_name);
        setAdapter(adapter);
    }

    /****************************************
     * 功能：有选择回调
     */
    public void setOnOptionSelectListen(OnOptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

    /****************************************
     * 功能：输入框内的文字
     */
    public String getInputText() {
        return getText().toString();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        dropDownShown = false;
        // If there are 2 ids and position 3 is clicked, selectedOptionId keeps its earlier value
        // while selectedIndex still becomes 3.
        if (optionIds != null && position >= 0 && position < optionIds.size()) {
            selectedOptionId = optionIds.get(position);
        }
        selectedIndex = position;
        if (optionSelectListener != null) {
            optionSelectListener.onOptionSelected(position);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

    /****************************************
     * 功能：选中的选项id
     */
    public String getSelectOptionId() {
        return selectedOptionId;
    }

    /****************************************
     * 功能：选中的选项内容
     */
    public String getSelectLabel() {
        // Reads the label from the adapter, not from the field's text.
        return adapter.getItem(selectedIndex);
    }

    /****************************************
     * 功能：设置选项内容
     */
    public void setOptions(List<String> labels) {
        // A null id list leaves any ids set earlier in place.
        setOptions(null, labels);
    }

    /****************************************
     * 功能：设置选项内容
     */
    public void setOptions(List<String> option_ids, List<String> labels) {
        // Either list may be null, which leaves that side unchanged, so labels can be replaced
        // alone.
        if (option_ids != null) {
            optionIds.clear();
            optionIds.addAll(option_ids);
        }
        if (labels != null) {
            adapter.clear();
            adapter.addAll(labels);
            adapter.notifyDataSetChanged();
        }
    }

    /****************************************
     * 功能：禁用可选
     */
    public void setSelectEnable(boolean enable) {
        // Turning off all four flags stops the view from taking focus, so the popup cannot open.
        setEnabled(enable);
        setFocusable(enable);
        setClickable(enable);
        setFocusableInTouchMode(enable);
    }


    @Override
    public boolean enoughToFilter() {
        // Returning true lets filtering run even with empty text, so the full list can appear.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && !dropDownShown) {
            // An empty prefix makes the ArrayAdapter filter keep every item, so the whole list
            // shows.
            performFiltering("", 0);
            InputMethodManager in = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(getWindowToken(), 0);
            // With no key listener, the text can no longer be edited from a keyboard.
            setKeyListener(null);
            showDropDown();
        } else if (dropDownShown) {
            dismissDropDown();
        }
    }

    @Override
    public void showDropDown() {
        // The flag stops a second open while the popup is already showing.
        if (!dropDownShown) {
            super.showDropDown();
            dropDownShown = true;
        }
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        dropDownShown = false;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range input does nothing; with 3 items, index 3 returns and changes nothing.
        if (adapter == null || selectedIndex < 0 || selectedIndex >= adapter.getCount()) {
            return;
        }
        this.selectedIndex = selectedIndex;
        if (optionIds != null && selectedIndex < optionIds.size()) {
            selectedOptionId = optionIds.get(selectedIndex);
        }
        // Passing false sets the text without starting filtering, so the popup does not open.
        setText(adapter.getItem(selectedIndex), false);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Always shows the half-transparent down arrow on the right side
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_vector_down_20dp_compat);
        if (drawable != null) {
            // mutate keeps the alpha change off other users of the same drawable; 128 of 255 is
            // about half opacity.
            drawable.mutate().setAlpha(128);
            right = drawable;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public interface OnOptionSelectListener {
        void onOptionSelected(int position);
    }

    @Override
    public void onDismiss() {
        // Clearing focus lets a later tap fire onFocusChanged again and reopen the list.
        clearFocus();
    }

    private static class SpinnerAdapter extends ArrayAdapter<String> {
        public SpinnerAdapter(Context context, @LayoutRes int resource, @IdRes int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }
    }
}
