/*
 * Contract for storing, reading and deleting the user in memory, in SP, and through combined local
 * methods; delete methods report success as a boolean.
 */
package com.renrenia.czg.ui.user.model;

/**
 * Package-private, so only types in this package can implement or use it.
 */
interface LoginInterface {
    /**
     * 本地存储用户信息
     * @param user
     */
    public void saveUserInfo(User user);

    /**
     * 获取本地用户信息
     * @return user
     */
    public User getUserInfo();

    /**
     * 本地删除用户信息
     */
    public boolean deleteUserInfo();

    /**
     * 保存用户信息到内存中去
     */
    public void saveUserInfoToMemory(User user);

    /**
     * 从内存中取出用户对象
     */
    public User getUserInfoFromMemory();

    /**
     * 删除用户的内存数据
     */
    public boolean deleteUserInfoFromMemory();


    /**
     * 从sp中获取用户对象
     */
    public User getUserInfoFromSP();

    /**
     * 删除用户的sp数据
     */
    public boolean deleteUserInfoFromSP();

    /**
     * 保存用户信息到sp中去
     */
    public void saveUserInfoToSP(User user);
}
