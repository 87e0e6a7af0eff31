/*
 * Wraps the "zhanhuo_user" SharedPreferences file, which holds the signed-in user's fields and a
 * few per-user flags, behind a lazily built singleton. setUser and getUser move six UserBean
 * fields in and out together, while phone, haspwd and the other flags have their own accessors.
 * removeUser drops the account keys and getDelete wipes the whole file. The string and int helpers
 * are static yet read the static sp field that only the constructor sets, so getInstance must be
 * called before them.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.bean.UserBean;

public class SpUserUtil {

    /**
     * Shared by the static and instance methods alike; it stays null until the first getInstance.
     */
    private static SharedPreferences sp = null;

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile SpUserUtil instance = null;

    private SpUserUtil(Context context) {
        sp = context.getSharedPreferences("zhanhuo_user", Context.MODE_PRIVATE);
    }

    public static SpUserUtil getInstance() {
        if (instance == null) {
            synchronized (SpUserUtil.class) {
                if (instance == null) {
                    // Uses the application object so the stored preferences outlive any single
                    // screen.
                    instance = new SpUserUtil(ZHLApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public static String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public static void setString(String key, String value) {
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * All six fields go through one editor and one commit, so they are stored together; haspwd and
     * phone are not touched here.
     */
    public void setUser(UserBean user) {
        Editor editor = sp.edit();
        editor.putString("userid", user.getUserid());
        LogUtils.e("SpUserUtil=====userid========" + user.getUserid());
        editor.putString("usercode", user.getUsercode());
        editor.putString("usertoken", user.getUsertoken());
        editor.putString("facepicurl", user.getFacepicurl());
        editor.putString("nickname", user.getNickname());
        editor.putString("paypassword", user.getPaypassword());
        editor.commit();
    }

    /**
     * Each field defaults to "" rather than null. On first launch or after removeUser, a UserBean
     * full of empty strings is returned, never null.
     */
    public UserBean getUser() {
        UserBean user = new UserBean();
        user.setUserid(sp.getString("userid", ""));
        user.setUsercode(sp.getString("usercode", ""));
        user.setUsertoken(sp.getString("usertoken", ""));
        user.setFacepicurl(sp.getString("facepicurl", ""));
        user.setNickname(sp.getString("nickname", ""));
        user.setPaypassword(sp.getString("paypassword", ""));
        return user;
    }

    /**
     * An empty string means no user id is stored.
     */
    public String getUserId() {
        return sp.getString("userid", "");
    }

    public String getPhone() {
        return sp.getString("phone", "");
    }

    public void setPhone(String phone) {
        setString("phone", phone);
    }

    public String getFacepicurl() {
        return sp.getString("facepicurl", "");
    }

    public void setFacepicurl(String facepicurl) {
        setString("facepicurl", facepicurl);
    }

    public String getNickName() {
        return sp.getString("nickname", "");
    }

    public void setNickName(String nickName) {
        setString("nickname", nickName);
    }

    /**
     * false until setHasPwd has stored true.
     */
    public boolean getHasPwd() {
        return sp.getBoolean("haspwd", false);
    }

    public void setHasPwd(boolean hasPwd) {
        setBoolean("haspwd", hasPwd);
    }

    /**
     * false until the user has agreed; getDelete resets it, but removeUser leaves it in place.
     */
    public boolean getPrivacyAgreement() {
        return sp.getBoolean("privacy_agreement", false);
    }

    public void setPrivacyAgreement(boolean isAgree) {
        setBoolean("privacy_agreement", isAgree);
    }

    public boolean getShowAnchor() {
        return sp.getBoolean("is_show_anchor", false);
    }

    public void setShowAnchor(boolean show) {
        setBoolean("is_show_anchor", show);
    }

    public String getHuaDong() {
        return sp.getString("huadong", "");
    }

    public void setHuadong(String state) {
        setString("huadong", state);
    }


    /**
     * 清空sharedPreferences中保存的所有值
     */
    public void getDelete() {

        // Unlike removeUser, this also erases privacy_agreement, is_show_anchor and huadong.
        Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 删除指定字段保存值
     */
    public void remove(String key) {

        // Only the given key goes; a key that is not present is simply ignored by the editor.
        Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
    /**
     * Removes the login data in a single commit and keeps privacy_agreement, is_show_anchor and
     * huadong, so a signed-out user is not asked to agree again.
     */
    public void removeUser() {
        Editor editor = sp.edit();
        editor.remove("userid");
        editor.remove("usercode");
        editor.remove("usertoken");
        editor.remove("facepicurl");
        editor.remove("nickname");
        editor.remove("paypassword");
        editor.remove("haspwd");
        editor.remove("phone");
        editor.remove("userLevel");
        editor.remove("userHead");
        editor.commit();
    }
}
