package com.melmenia.lib_base.app;

import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.melmenia.lib_base.constants.BConstants;
import com.melmenia.lib_base.data.bean.response.LoginResponse;
import com.melmenia.lib_base.net.http.RetrofitManager;

import java.lang.reflect.Method;

/**
 * The application: sets up utilcode and the API client, and holds the logged-in user, kept by
 * LoginActivity under SPUtils "user" / "userInfo" so that a restarted app stays logged in.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    private LoginResponse userInfo;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup, so getInstance() returns null only until onCreate runs.
        instance = this;
        Utils.init(this);
        RetrofitManager.Companion.getInstance().init();
        // An empty default means nothing was kept; userInfo then stays null, which reads as logged
        // out.
        String kept = SPUtils.getInstance("user").getString("userInfo", "");
        if (!kept.isEmpty()) {
            userInfo = GsonUtils.fromJson(kept, LoginResponse.class);
        }
        // Each tag must equal what posters send; HomeActivity must have a method with this exact
        // name.
        registerBus(BConstants.BUS_KEY.LOGIN_SUCCESS, "loginSuccessCallBack");
        registerBus(BConstants.BUS_KEY.LOGOUT_SUCCESS, "logoutSuccessCallBack");
    }

    public LoginResponse getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginResponse userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Drops the logged-in user.
     *
     * @param memoryOnly true leaves the kept copy in preferences; logout and a 410 reply pass
     *                   false and so drop both.
     */
    public void clearUserInfo(boolean memoryOnly) {
        userInfo = null;
        if (!memoryOnly) {
            // true writes with commit, so the removal is on disk before this returns.
            SPUtils.getInstance("user").remove("userInfo", true);
        }
    }

    /**
     * Enters one of HomeActivity's @BusUtils.Bus callbacks into BusUtils' table, as utilcode's
     * Gradle bus plugin does at build time.
     */
    private static void registerBus(String tag, String funName) {
        try {
            // The method name and its eight-parameter signature must match the BusUtils in use, or
            // startup fails below.
            Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class,
                    String.class, String.class, String.class, String.class, boolean.class,
                    String.class, int.class);
            register.setAccessible(true);
            register.invoke(null, tag, "com.melmenia.quanfuli.ui.activity.HomeActivity", funName,
                    "", "", false, "POSTING", 0);
        } catch (ReflectiveOperationException e) {
            // A failed lookup or call stops startup rather than leaving the bus unregistered.
            throw new IllegalStateException(e);
        }
    }
}
