// Stand-in for Android-PickerView 3.2.x's OptionsPickerView: a one-, two- or three-level picker in a Dialog,
// one NumberPicker per level under the caller's layout (or an OK button), reporting the chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Builds a plain Dialog with a top view over three platform NumberPicker columns, instead of the
 * library's wheel views. setPicker fills the columns and hides any that has no items. Changing the
 * first or second column refills the columns after it from the nested lists. returnData sends the
 * chosen indexes to the listener and dismisses the dialog.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private final NumberPicker picker3;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    OptionsPickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        View top;
        if (builder.layoutRes != 0) {
            top = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        } else {
            // With no layout resource, this stub shows only an OK button, unlike the library,
            // whose default layout has its own bar with cancel and confirm buttons.
            top = new Button(context);
            ((Button) top).setText(android.R.string.ok);
            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                }
            });
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(top);
        }
        root.addView(top);
        LinearLayout columns = new LinearLayout(context);
        picker1 = new NumberPicker(context);
        picker2 = new NumberPicker(context);
        picker3 = new NumberPicker(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        columns.addView(picker1, half);
        columns.addView(picker2, new LinearLayout.LayoutParams(half));
        columns.addView(picker3, new LinearLayout.LayoutParams(half));
        root.addView(columns);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker2, options2 == null || newVal >= options2.size() ? null : options2.get(newVal));
                fill(picker3, third(newVal, 0));
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker3, third(picker1.getValue(), newVal));
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(root);
        if (!builder.dialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        setPicker(null, null);
    }

    /** Two levels: options2.get(i) holds the second-level items of options1.get(i); null options2 gives one level. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    /** Three levels: options3.get(i).get(j) holds the third-level items of options2.get(i).get(j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(picker1, options1);
        fill(picker2, options2 == null || options2.isEmpty() ? null : options2.get(0));
        fill(picker3, third(0, 0));
    }

    private List<T> third(int i, int j) {
        return options3 == null || i >= options3.size() || j >= options3.get(i).size() ? null : options3.get(i).get(j);
    }

    private void fill(NumberPicker picker, List<T> items) {
        int size = items == null ? 0 : items.size();
        picker.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        String[] names = size == 0 ? null : new String[size];
        for (int i = 0; i < size; i++) {
            T item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(size - 1, 0));
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    /** Reports the chosen indexes (0 for a level not used) to the listener and closes the picker. */
    public void returnData() {
        if (options1 != null && !options1.isEmpty()) {
            listener.onOptionsSelect(picker1.getValue(), options2 == null ? 0 : picker2.getValue(),
                    options3 == null ? 0 : picker3.getValue(), null);
        }
        dialog.dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean dialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The caller's layout goes above the columns; its confirm view calls returnData(). */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** true: centred dialog; false: at the bottom of the screen. */
        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
