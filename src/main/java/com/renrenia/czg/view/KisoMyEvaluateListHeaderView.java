/*
 * A header for the user's evaluation list, showing an avatar, a name and a one-line summary of the
 * evaluation counts. setInfo fills all three parts, and the host supplies the click handler for
 * the evaluate button.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.config.AvatarOptions;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.util.SpanUtils;
import com.renrenia.kisoframe.widget.KisoImageView;

/**
 * 我的评价获取
 */

public class KisoMyEvaluateListHeaderView extends FrameLayout {
    private Context context;
    private View rootView;

    private KisoImageView headerImage;
    private TextView nameText;
    private TextView evaluateButton;
    private TextView statusText;
    private ImageLoader2 imageLoader;

    public KisoMyEvaluateListHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public KisoMyEvaluateListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoMyEvaluateListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = inflate(context, R.layout.kiso_my_evaluate_list_header_view, this);

        headerImage = (KisoImageView) rootView.findViewById(R.id.img_header);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        evaluateButton = (TextView) rootView.findViewById(R.id.btn_go_evaluate);
        statusText = (TextView) rootView.findViewById(R.id.tv_evaluate_status);
        imageLoader = ImageLoader2.getInstance();

    }

    public void setInfo(String headUrl, String name, String wEvaluateCount, String wPhotoCount) {
        // The avatar is loaded with the shared user-avatar display options.
        imageLoader.loadImageWithOptions(headerImage, headUrl, AvatarOptions.userAvatarOptions);
        nameText.setText(name);

        // The two counts sit between fixed phrases, so counts "5" and "2" produce 已发布 5 评价， 2有图评价.
        // A color call follows each count's setText, gray-middle for the first count and theme red
        // for the second.
        SpanUtils.SpanBuilder spannableBuilder = SpanUtils.newBuilder("已发布 ")
                .setText(wEvaluateCount).setForegroundColor(getResources().getColor(R.color.text_gray_middle))
                .setText(" 评价， ")
                .setText(wPhotoCount).setForegroundColor(getResources().getColor(R.color.text_theme_red))
                .setText("有图评价");
        statusText.setText(spannableBuilder.build());
    }

    public void setOnEvaluateClickListen(View.OnClickListener listen) {
        // Setting a listener replaces any earlier one on the button.
        evaluateButton.setOnClickListener(listen);
    }
}
