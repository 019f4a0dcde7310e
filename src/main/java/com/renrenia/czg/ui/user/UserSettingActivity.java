/*
 * Builds a settings list: a change-password row, four switches whose states live in KeyValueStore,
 * and a logout button that shows only if a token was valid when the screen opened. Tapping a row
 * opens the password screen or logs out. Tapping a switch writes its new state back to the store
 * under that switch's key.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.adapter.UserSettingAdapter;
import com.renrenia.czg.ui.user.model.OnLoginOutListen;
import com.renrenia.czg.ui.user.model.SettingOtherModel;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.ui.user.model.UserSettingModel;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.KeyValueStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置：修改密码，消息推送、铃声、震动、勿扰模式开关（存在KeyValueStore），退出登录
 */
public class UserSettingActivity extends BaseNavigationActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Titles and keys are paired by index, so both must keep the same order and length;
     * onItemChildClick finds a key by looking up the row's title here.
     */
    private static final List<String> TOGGLE_TITLES = Arrays.asList("消息推送", "铃声", "震动", "勿扰模式");
    private static final String[] TOGGLE_KEYS = {SettingOtherModel.SETTING_MESSAGE_TOGGLE, SettingOtherModel.SETTING_RING_TOGGLE,
            SettingOtherModel.SETTING_VIBRATION_TOGGLE, SettingOtherModel.SETTING_DISTURB_TOGGLE};

    private final List<UserSettingModel> rows = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        setTitle("设置");
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TITLE, "修改密码", "", false));
        for (int i = 0; i < TOGGLE_KEYS.length; i++) {
            // A missing value reads as null and shows as off.
            Boolean on = KeyValueStore.getInstance().get(TOGGLE_KEYS[i], Boolean.class);
            rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TEXT_SWITCH, TOGGLE_TITLES.get(i), "", true, on != null && on));
        }
        // The last argument makes the button visible only if a token was valid at creation; this
        // is not recomputed later.
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_BUTTON, "退出登录", "", false, false, UserManager.isTokenValid()));
        UserSettingAdapter adapter = new UserSettingAdapter(rows);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserSettingModel row = rows.get(position);
        // Switch rows match neither branch and do nothing on a row tap; their changes are handled
        // in onItemChildClick.
        if (row.type == UserSettingModel.TYPE_VIEW_TITLE && UserManager.checkLoggedIn(this)) {
            // The phone passed is empty; UpdatePasswordActivity uses the current user's number
            // when signed in.
            UpdatePasswordActivity.start(this, "");
        } else if (row.type == UserSettingModel.TYPE_VIEW_BUTTON) {
            UserManager.logout(this, new OnLoginOutListen() {
                @Override
                public void onLoginOutSuccess(User user) {
                    finish();
                }

                @Override
                public void onLoginOutError() {
                }

                @Override
                public void onAfter(Object obj) {
                }
            });
        }
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserSettingModel row = rows.get(position);
        // Only the switch is registered for child clicks, so view is the switch, and its new
        // checked state is read from it.
        row.isCheck = ((Checkable) view).isChecked();
        // The row title maps back to its key. For example, the second switch title, at index 1,
        // maps to SETTING_RING_TOGGLE.
        KeyValueStore.getInstance().put(TOGGLE_KEYS[TOGGLE_TITLES.indexOf(row.title)], row.isCheck);
        return true;
    }
}
