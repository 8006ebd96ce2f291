/*
 * Contract a channel class must fulfil; ChannelManagerImpl returns only instances of it, or null.
 * privateauthorization, init, login and reLogin take a PolyListener for their results, each told
 * apart by a status code. charge takes a JSONObject instead. extendFunctionExecute is an open hook
 * keyed by functionFlag that returns an untyped Object.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;

import org.json.JSONObject;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;

/**
 * 渠道通用接口，每个渠道都要实现
 */
public interface CommonInterface {
    void privateauthorization(Activity activity, PolyListener listener);

    void init(Activity activity, InitModel initBean, PolyListener listener);

    void login(Activity activity, PolyListener listener);

    void reLogin(Activity activity, PolyListener listener);

    void charge(Activity activity, PayModel payBean, JSONObject callback);

    void showExitView(Activity activity);

    /**
     * GameActivity.onBackPressed asks this to choose between showExitView and the default back
     * action.
     */
    boolean hasExitView();

    void roleLogin(Activity activity, RoleModel roleBean);

    void roleCreate(Activity activity, RoleModel roleBean);

    void roleUpgrade(Activity activity, RoleModel roleBean);

    void showPersonView(Activity activity);

    void openRealNamePage(Activity activity);

    String getUserId();

    void setUserId(String userId);

    String getChannelVersion();

    String getChannelName();

    void onDestroy(Activity activity);

    void controlFlow(Activity activity, boolean isOpen);

    /**
     * 扩展功能
     */
    Object extendFunctionExecute(Activity activity, String functionFlag, String params, Object callback);
}
