/*
 * Lists the profile menu rows and opens a screen for each tap, choosing by tap position rather
 * than by the row's content. createOptions builds the seven rows in the order the switch expects.
 * The adapter registers itself as its own click listener and casts its context to an Activity to
 * start screens.
 */
package com.renrenia.czg.ui.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.cache.AppCache;
import com.renrenia.czg.ui.user.AboutActivity;
import com.renrenia.czg.ui.user.AddressListActivity;
import com.renrenia.czg.ui.user.FavoriteActivity;
import com.renrenia.czg.ui.user.FeedbackActivity;
import com.renrenia.czg.ui.user.MyEvaluateListActivity;
import com.renrenia.czg.ui.user.UserInfoActivity;
import com.renrenia.czg.ui.user.UserSettingActivity;
import com.renrenia.czg.ui.user.account.UserManager;
import com.renrenia.czg.ui.user.model.PicTypeModel;
import com.renrenia.czg.ui.version.model.ApiVersionDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心的选项行，点击打开对应页面（收藏、评价、地址、资料需先登录）
 */
public class UserFragmentAdapter extends BaseQuickAdapter<PicTypeModel, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public UserFragmentAdapter() {
        super(R.layout.item_user_option);
        // Because of this self-registration, any owner gets the navigation without setting a
        // listener.
        setOnItemClickListener(this);
    }

    /**
     * Returns a new list on each call. Positions here must match the cases in onItemClick, so
     * inserting a row shifts every later case.
     */
    public List<PicTypeModel> createOptions() {
        List<PicTypeModel> options = new ArrayList<>();
        options.add(new PicTypeModel(0, "我的收藏", "商品、店铺"));
        options.add(new PicTypeModel(0, "我的评价", ""));
        options.add(new PicTypeModel(0, "收货地址", ""));
        options.add(new PicTypeModel(0, "个人资料", ""));
        options.add(new PicTypeModel(0, "意见反馈", ""));
        options.add(new PicTypeModel(0, "设置", ""));
        options.add(new PicTypeModel(0, "关于我们", ""));
        return options;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicTypeModel item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_title_sub, item.titleSub);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // mContext must be an Activity, since it is cast and then used both to start screens and
        // for the login check.
        Activity activity = (Activity) mContext;
        // 前四项是登录用户的数据
        if (position < 4 && !UserManager.checkLoggedIn(activity)) {
            return;
        }
        switch (position) {
            case 0:
                FavoriteActivity.start(activity);
                break;
            case 1:
                MyEvaluateListActivity.start(activity);
                break;
            case 2:
                AddressListActivity.start(activity);
                break;
            case 3:
                UserInfoActivity.start(activity);
                break;
            case 4:
                FeedbackActivity.start(activity);
                break;
            case 5:
                UserSettingActivity.start(activity);
                break;
            case 6:
                // Without cached version info, the about screen gets an empty url.
                ApiVersionDto version = AppCache.getInstance().getVersionInfo();
                activity.startActivity(new Intent(activity, AboutActivity.class)
                        .putExtra("url", version == null ? "" : version.aboutUsUrl).putExtra("title", "关于我们"));
                break;
        }
    }
}
