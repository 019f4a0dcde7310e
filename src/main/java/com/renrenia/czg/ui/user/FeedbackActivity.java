/*
 * Collects a feedback form with required text, an optional QQ number and picked images, and sends
 * it through FeedbackApi, closing the screen once the request succeeds. onCreate wires the fields
 * and binds an image picker to the RecyclerView. submit builds a UserFeedbackModel from these,
 * adding phone and nickname only when a user is signed in. Picker results come back through
 * onActivityResult and go to the image adapter.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.imagePicker.ImageAdapter;
import com.renrenia.czg.imagePicker.PictureHelper;
import com.renrenia.czg.ui.user.account.FeedbackApi;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.ui.user.model.UserFeedbackModel;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import java.util.ArrayList;

/**
 * 意见反馈：问题或建议（必填）、QQ、图片；登录用户带上手机号和昵称
 */
public class FeedbackActivity extends BaseNavigationActivity {

    private EditText et_content;
    private EditText et_qq;
    /**
     * Created in onCreate, so submit and onActivityResult depend on onCreate having run first.
     */
    private ImageAdapter imageAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("意见反馈");
        et_content = (EditText) findViewById(R.id.et_content);
        et_qq = (EditText) findViewById(R.id.et_qq);
        // The picker starts from an empty list, so the form opens with no images.
        imageAdapter = PictureHelper.bindPicker(this, (RecyclerView) findViewById(R.id.rv_images), 4, new ArrayList<LocalMedia>());
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        UserFeedbackModel model = new UserFeedbackModel();
        model.suggestionContent = et_content.getText().toString().trim();
        // The content is trimmed first, so whitespace-only input counts as empty and stops here
        // with a snackbar before any request is sent.
        if (TextUtils.isEmpty(model.suggestionContent)) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请填写问题或建议").show();
            return;
        }
        model.qq = et_qq.getText().toString().trim();
        User user = UserManager.getCurrentUser();
        // Guests can still submit; phone and nickname are then left unset on the model.
        if (user != null) {
            model.phone = user.phone;
            model.nickname = user.nickname;
        }
        model.imgs = imageAdapter.getPaths();
        FeedbackApi.submitFeedback(this, model, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, so images chosen through the
        // grid's picker get back into the adapter.
        imageAdapter.onPictureResult(requestCode, resultCode, data);
    }
}
