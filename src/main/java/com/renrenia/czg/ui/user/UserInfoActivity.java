/*
 * Shows the profile as a list of rows and lets the user edit name, nickname, sex and area.
 * onCreate shows the stored user at once, then fetches fresh details, copies five fields onto the
 * stored user, saves it and redraws. Tapping a row opens a text dialog, a picker or the area
 * chooser. Each choice is written to a UserInfoUpdateModel that holds only that change and also to
 * the user object. update sends the model and, on success, saves the user, posts an event and
 * redraws.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.bean.TypedItem;
import com.renrenia.czg.ui.bean.AreaBean;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.adapter.UserSettingAdapter;
import com.renrenia.czg.ui.user.model.User;
import com.renrenia.czg.ui.user.model.UserInfoUpdateModel;
import com.renrenia.czg.ui.user.model.UserSettingModel;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人资料：头像、用户名、昵称、性别、地区、注册时间；改动后保存到服务器和本地用户，并通知用户信息已更新
 */
public class UserInfoActivity extends BaseNavigationActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Backing list shared with the adapter. showUser clears and refills it in place with six rows,
     * so positions stay fixed: 0 avatar, 1 name, 2 nickname, 3 sex, 4 area, 5 registration time.
     */
    private final List<UserSettingModel> rows = new ArrayList<>();
    private UserSettingAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        setTitle("个人资料");
        adapter = new UserSettingAdapter(rows);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Drawn before the fetch so the screen is not empty while the request runs.
        showUser();
        User user = UserManager.getCurrentUser();
        // The profile is fetched with the stored phone and password hash. Only the five profile
        // fields below are copied, so the rest of the stored user is kept.
        UserManager.fetchUserInfo(this, user.phone, user.passwordMD5, false, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                User fetched = (User) data;
                // The current user is read again inside the callback, so the copy goes onto
                // whichever user is current when the answer arrives.
                User user = UserManager.getCurrentUser();
                user.name = fetched.name;
                user.nickname = fetched.nickname;
                user.sex = fetched.sex;
                user.logo = fetched.logo;
                user.createTime = fetched.createTime;
                UserManager.saveUser(user);
                showUser();
            }
        });
    }

    private void showUser() {
        User user = UserManager.getCurrentUser();
        rows.clear();
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_IMAGE, "头像", user.logo, false));
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TEXT_SWITCH, "用户名", user.getRealName(), false));
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TEXT_SWITCH, "昵称", user.getNickName(), false));
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TEXT_SWITCH, "性别", user.getSexLabel(), false));
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TEXT_SWITCH, "地区", user.getArea(), false));
        rows.add(new UserSettingModel(UserSettingModel.TYPE_VIEW_TEXT_SWITCH, "注册时间", user.getCreateTime(), false));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final User user = UserManager.getCurrentUser();
        final UserInfoUpdateModel model = new UserInfoUpdateModel();
        // Positions 0 and 5, the avatar and the registration time, match no case and do nothing.
        switch (position) {
            case 1:
            case 2:
                // Cases 1 and 2 share one dialog; name selects which field prefills it and which
                // field the input writes.
                final boolean name = position == 1;
                new MaterialDialog.Builder(this).title(rows.get(position).title)
                        .input("", name ? user.name : user.nickname, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                if (name) {
                                    // The input goes into the model, which is sent, and into the
                                    // user object, which update saves only on success.
                                    model.name = user.name = input.toString();
                                } else {
                                    model.nickname = user.nickname = input.toString();
                                }
                                update(model, user);
                            }
                        }).show();
                break;
            case 3:
                OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the label list the picker shows, and the same index
                        // into getSexBeanList gives the flag that is sent, so both lists must keep
                        // the same order. For example, picking the second label sends
                        // getSexBeanList().get(1).flag.
                        model.sex = user.sex = User.getSexBeanList().get(options1).flag;
                        update(model, user);
                    }
                }).build();
                picker.setPicker(Arrays.asList(User.getSexList()), null);
                picker.show();
                break;
            case 4:
                AddressEditActivity.pickArea(this, new AddressEditActivity.OnAreaPicked() {
                    @Override
                    public void onAreaPicked(AreaBean province, AreaBean city, AreaBean area) {
                        // Only the area id is sent; the province, city and area names are kept on
                        // the local user for display.
                        model.areaId = user.areaId = area.id;
                        user.province = province.areaName;
                        user.city = city.areaName;
                        user.area = area.areaName;
                        update(model, user);
                    }
                });
                break;
        }
    }

    /** 保存改动的一项，成功后存本地用户并通知 */
    private void update(UserInfoUpdateModel model, final User user) {
        // showUser reads getCurrentUser rather than the passed user, so the redraw shows whatever
        // that returns after saveUser.
        UserManager.updateUserInfo(this, model, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                UserManager.saveUser(user);
                EventBus.getDefault().post(new TypedItem(1));
                showUser();
            }
        });
    }
}
