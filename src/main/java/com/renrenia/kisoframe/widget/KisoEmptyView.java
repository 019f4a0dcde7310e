/*
 * Shows a placeholder made of an image, a message and a button, each shown only when setViewInfo
 * is given a value for it. Every constructor calls initView, which inflates the layout into this
 * view and caches the three children, so setViewInfo only works after construction.
 */
package com.renrenia.kisoframe.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrenia.kisoframe.R;

public class KisoEmptyView extends LinearLayout {

    public static int typeOne = 1;

    public static int typeTwo = 2;

    public static int typeThree = 3;

    public static int typeFour = 4;

    public static int typeFive = 5;

    public static int typeSix = 6;

    public static int typeSeven = 7;

    public static int typeEight = 8;

    public static int typeNine = 9;

    private View rootView;
    private ImageView imageView;
    private TextView messageView;
    private TextView buttonView;

    public KisoEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public KisoEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the parent attaches the layout's children here and returns this view
     * itself, so the lookups below search this view's own children.
     */
    public void initView(Context context) {
        rootView = inflate(context, R.layout.base_empty_simple, this);
        imageView = (ImageView) rootView.findViewById(R.id.view_img);
        messageView = (TextView) rootView.findViewById(R.id.view_msg);
        buttonView = (TextView) rootView.findViewById(R.id.view_btn);
    }

    /**
     * The image is hidden when viewtype is 0, and the message or button is hidden when its string
     * is null or empty. Otherwise viewtype goes straight to setBackgroundResource, so it must be a
     * drawable resource id and not one of the 1 to 9 constants above.
     */
    public void setViewInfo(int viewtype,String message,String buttonString,OnClickListener onClickListener) {
        if (viewtype != 0) {
            imageView.setBackgroundResource(viewtype);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(buttonString)) {
            buttonView.setText(buttonString);
            // A null listener leaves any listener set by an earlier call attached to the button.
            if (onClickListener != null) {
                buttonView.setOnClickListener(onClickListener);
            }
            buttonView.setVisibility(VISIBLE);
        } else {
            buttonView.setVisibility(GONE);
        }
    }

}
