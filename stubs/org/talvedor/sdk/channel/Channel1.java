package org.talvedor.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.IOrder;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.Logger;

import java.util.UUID;

/**
 * 替身渠道：代替商店渠道的SDK（登录、支付、上报均不可用），只供测试和示例运行。
 * meta-data POLY_CHANNEL_ID = 1 时选中。
 */
public class Channel1 implements CommonInterface, IApplication, IOrder, IActivityCycle,
        IActivityOnRequestPermissionsResult {
    public static final int STATUS_AGREED = 1;
    public static final int STATUS_INIT_DONE = 2;
    public static final int STATUS_LOGIN_DONE = 3;
    public static final int STATUS_PAY_UNPAID = 4;
    public static final int STATUS_ORDER_ID = 5;

    private PolyListener mListener;
    private String mUserId;

    private void answer(int status, Object msg) {
        if (mListener != null) {
            mListener.onSuccess(status, msg);
        }
    }

    @Override
    public void privateauthorization(Activity activity, PolyListener listener) {
        mListener = listener;
        answer(STATUS_AGREED, "agreed");
    }

    @Override
    public void init(Activity activity, InitModel initBean, PolyListener listener) {
        mListener = listener;
        answer(STATUS_INIT_DONE, initBean);
    }

    @Override
    public void login(Activity activity, PolyListener listener) {
        answer(STATUS_LOGIN_DONE, getUserId());
    }

    @Override
    public void reLogin(Activity activity, PolyListener listener) {
        mUserId = null;
        login(activity, listener);
    }

    @Override
    public void charge(Activity activity, PayModel payBean, JSONObject callback) {
        answer(STATUS_PAY_UNPAID, callback);
    }

    @Override
    public void getOrderId(Activity activity, PayModel payBean, PolyListener listener) {
        listener.onSuccess(STATUS_ORDER_ID, UUID.randomUUID().toString());
    }

    @Override
    public String getUserId() {
        if (mUserId == null) {
            mUserId = UUID.randomUUID().toString();
        }
        return mUserId;
    }

    @Override
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public String getChannelName() {
        return "stand-in";
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public Object extendFunctionExecute(Activity activity, String functionFlag, String params, Object callback) {
        return params;
    }

    @Override
    public void showExitView(Activity activity) {
        Logger.d("showExitView");
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleBean) {
        Logger.d("roleLogin");
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleBean) {
        Logger.d("roleCreate");
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleBean) {
        Logger.d("roleUpgrade");
    }

    @Override
    public void showPersonView(Activity activity) {
        Logger.d("showPersonView");
    }

    @Override
    public void openRealNamePage(Activity activity) {
        Logger.d("openRealNamePage");
    }

    @Override
    public void onDestroy(Activity activity) {
        Logger.d("onDestroy");
    }

    @Override
    public void controlFlow(Activity activity, boolean isOpen) {
        Logger.d("controlFlow " + isOpen);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        Logger.d("attachBaseContext");
    }

    @Override
    public void onCreateApplication(Application application) {
        Logger.d("onCreateApplication");
    }

    @Override
    public void onStart(Activity activity) {
        Logger.d("onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        Logger.d("onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Logger.d("onResume");
    }

    @Override
    public void onPause(Activity activity) {
        Logger.d("onPause");
    }

    @Override
    public void onStop(Activity activity) {
        Logger.d("onStop");
    }

    @Override
    public void onActivityResult(Activity activity, Integer requestCode, Integer resultCode, Intent data) {
        Logger.d("onActivityResult " + requestCode);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Logger.d("onNewIntent");
    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        Logger.d("onRequestPermissionsResult " + requestCode);
    }
}
