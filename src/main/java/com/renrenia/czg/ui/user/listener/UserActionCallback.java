package com.renrenia.czg.ui.user.listener;

/**
 * 收藏列表的加载和行操作：点击、分享、取消收藏、进店
 */
public interface UserActionCallback {

    /** 下拉刷新，重新加载第一页 */
    void onPullRefresh();

    /** 点击行 */
    void onOpen(String id);

    /** 分享 */
    void onShare(int position);

    /** 取消收藏 */
    void onCancelFavorite(String id, int position);

    /** 进店 */
    void onEnterStore(String id);
}
