/*
 * Header for a review list that inflates a total line, a percentage line and a radio group with
 * four radio buttons. It exposes them as public fields so callers can fill them and attach
 * listeners. It holds no state or logic beyond the lookups done at construction.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrenia.czg.R;

public class KisoEvaluateHeaderView extends LinearLayout {

    private Context context;
    /**
     * Public so the owning screen can set texts and radio listeners directly; every constructor
     * fills these fields through initView.
     */
    public TextView totalText;
    public TextView percentText;
    public RadioGroup radioGroup;
    public RadioButton allButton;
    public RadioButton goodButton;
    public RadioButton middleButton;
    public RadioButton badButton;

    private View rootView;

    public KisoEvaluateHeaderView(Context context) {
        super(context);

        initView(context);
    }



    public KisoEvaluateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoEvaluateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Attaching the layout to this view makes rootView this view itself.
        rootView = inflate(this.context, R.layout.kiso_evaluate_header_view, this);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        allButton = (RadioButton) rootView.findViewById(R.id.rb_all);
        goodButton = (RadioButton) rootView.findViewById(R.id.rb_good);
        middleButton = (RadioButton) rootView.findViewById(R.id.rb_middle);
        badButton = (RadioButton) rootView.findViewById(R.id.rb_bad);


        // These lookups run on this view directly; because rootView is this view, they search the
        // same children.
        totalText = (TextView) findViewById(R.id.tv_evaluate_total);
        percentText = (TextView) findViewById(R.id.tv_evaluate_perc);
    }
}
