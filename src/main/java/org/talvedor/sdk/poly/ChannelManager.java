/*
 * Wraps one channel implementation and forwards the SDK's calls to it. The constructor reads a
 * channel id from the context's metadata and resolves a CommonInterface for it through
 * ChannelManagerImpl.initImpl; every public method then delegates to that single instance.
 * Optional abilities (application hooks, order ids, permission results, activity lifecycle) are
 * reached only when the instance implements the matching interface, checked with instanceof on
 * each call. onResume and onPause also switch controlFlow on and off before passing the lifecycle
 * event on.
 */
package org.talvedor.sdk.poly;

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
import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.base.util.PolyToast;

/**
 * 渠道管理类
 */
public class ChannelManager {
    private static String TAG = ChannelManager.class.getSimpleName();

    /**
     * Channel id read from metadata in init(Context); it is kept on the manager and also passed to
     * ChannelManagerImpl to pick the implementation.
     */
    private int channelId;

    private PolyListener mListener;

    private Context mContext;

    /**
     * Channel implementation resolved once in the constructor and shared by all methods; init,
     * login, privateauthorization, controlFlow and the onStart to onStop callbacks treat null as a
     * channel that was not configured.
     */
    private CommonInterface mCommonInterface;

    /**
     * 数据回调通知
     */
    private void onNotifyCallBack(int status, Object msg) {
        if (null != mListener) {
            mListener.onSuccess(status, msg);
        }
    }

    /**
     * 获取渠道号，保存实例对象
     *
     * @param context
     */
    public ChannelManager(Context context) {
        this.mContext = context;
        // The implementation is resolved eagerly here, so every later call works against the same
        // instance for the manager's lifetime.
        this.mCommonInterface = init(context);
    }

    private CommonInterface init(Context context) {
        // The field is written before initImpl runs, so it holds the id even when no
        // implementation is returned for it.
        channelId = MetaDataUtil.getChannelId(context);
        return ChannelManagerImpl.initImpl(context, channelId);
    }

    /**
     * 只有实现IApplication的渠道才会执行
     *
     * @param application
     * @param context
     */
    public void attachBaseContext(Application application, Context context) {
        // Channels without IApplication get nothing; a null implementation also falls through,
        // since instanceof is false for null.
        if (mCommonInterface instanceof IApplication) {
            ((IApplication) mCommonInterface).attachBaseContext(application, context);
        }
    }

    /**
     * 只有实现IApplication的渠道才会执行
     *
     * @param application
     */
    public void onCreateApplication(Application application) {
        if (mCommonInterface instanceof IApplication) {
            ((IApplication) mCommonInterface).onCreateApplication(application);
        }
    }

    /**
     * 渠道隐私授权
     * @param activity
     * @param listener
     */
    public void privateauthorization(Activity activity, PolyListener listener){
        // With no implementation the caller only sees a toast and the listener is never called, so
        // the caller must not wait on it.
        if (mCommonInterface == null) {
            PolyToast.showToast(activity.getApplicationContext(), "未正确配置渠道号");
            return;
        }

        mCommonInterface.privateauthorization(activity, listener);

        // Logs the channel name and version after the hand-off; this line runs only when an
        // implementation exists.
        Logger.d("init channel:" + mCommonInterface.getChannelName() + ", version:" + mCommonInterface.getChannelVersion());
    }

    /**
     * 初始化渠道
     *
     * @param activity
     * @param initBean
     * @param listener
     */
    public void init(Activity activity, InitModel initBean, PolyListener listener) {
        if (mCommonInterface == null) {
            PolyToast.showToast(activity.getApplicationContext(), "未正确配置渠道号");
            return;
        }

        // The listener goes to the channel unchanged; when and how it is called is up to the
        // channel.
        mCommonInterface.init(activity, initBean, listener);

        Logger.d("init channel:" + mCommonInterface.getChannelName() + ", version:" + mCommonInterface.getChannelVersion());
    }

    /**
     * 登录
     *
     * @param activity
     */
    public void login(Activity activity) {
        if (mCommonInterface == null) {
            PolyToast.showToast(activity.getApplicationContext(), "未正确配置渠道号");
            return;
        }

        // Null is passed as the listener, so this call supplies no callback of its own.
        mCommonInterface.login(activity, null);
    }

    /**
     * 重新登录
     *
     * @param activity
     */
    public void reLogin(Activity activity) {
        // Like login, passes a null listener, but without the null-implementation guard.
        mCommonInterface.reLogin(activity, null);
    }

    /**
     * 支付
     * @param activity
     * @param payBean
     * @param callback
     */
    public void charge(Activity activity, PayModel payBean, JSONObject callback) {
        // The JSONObject callback is forwarded as is; the manager neither reads nor checks it.
        mCommonInterface.charge(activity, payBean, callback);
    }

    /**
     * 只有实现IOrder的渠道才会执行
     * @param activity
     * @param payBean
     * @param listener
     */
    public void getOrderId(Activity activity, PayModel payBean, PolyListener listener){
        // When the channel lacks IOrder the listener is never called, so callers cannot rely on an
        // order id coming back.
        if (mCommonInterface instanceof IOrder) {
            ((IOrder) mCommonInterface).getOrderId(activity, payBean, listener);
        }
    }

    /**
     * 显示退出界面
     * @param activity
     */
    public void showExitView(Activity activity) {
        mCommonInterface.showExitView(activity);
    }

    /**
     * sdk是否有自定义退出界面
     *
     * @return
     */
    public boolean hasExitView() {
        // The answer comes from the channel, letting callers choose between showExitView and their
        // own exit screen.
        return mCommonInterface.hasExitView();
    }

    /**
     * [数据上报]
     * 角色登录时调用该方法
     * @param activity
     * @param roleBean
     */
    public void roleLogin(Activity activity, RoleModel roleBean) {
        // The three role reporting methods pass the RoleModel to the channel with no checks or
        // changes of their own.
        mCommonInterface.roleLogin(activity, roleBean);
    }

    /**
     * [数据上报]
     * 创角时调用该方法
     * @param activity
     * @param roleBean
     */
    public void roleCreate(Activity activity, RoleModel roleBean){
        mCommonInterface.roleCreate(activity, roleBean);
    }

    /**
     * [数据上报]
     * 角色升级时调用该方法
     * @param activity
     * @param roleBean
     */
    public void roleUpgrade(Activity activity, RoleModel roleBean){
        mCommonInterface.roleUpgrade(activity, roleBean);
    }

    /**
     * 个人中心
     *
     * @param activity
     */
    public void showPersonView(Activity activity) {
        mCommonInterface.showPersonView(activity);
    }

    /**
     * 用户实名认证
     * @param activity
     */
    public void openRealNamePage(Activity activity) {
        mCommonInterface.openRealNamePage(activity);
    }

    /**
     * 返回用户的userId
     * @return
     */
    public String getUserId() {
        // The value comes from the channel; setUserId below writes through the same instance.
        return mCommonInterface.getUserId();
    }

    /**
     * 设置userId
     * @param userId
     */
    public void setUserId(String userId) {
        mCommonInterface.setUserId(userId);
    }

    public String getChannelVersion() {
        return mCommonInterface.getChannelVersion();
    }

    public String getChannelName() {
        return mCommonInterface.getChannelName();
    }

    public void onDestroy(Activity activity) {
        // Forwarded to every channel, not only those implementing IActivityCycle.
        mCommonInterface.onDestroy(activity);
    }

    /**
     * 只有实现IActivityOnRequestPermissionsResult的渠道才会执行
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        // A no-op for channels without IActivityOnRequestPermissionsResult, including when
        // mCommonInterface is null, since instanceof yields false for null.
        if (mCommonInterface instanceof IActivityOnRequestPermissionsResult) {
            ((IActivityOnRequestPermissionsResult) mCommonInterface).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 自动流程控制
     *
     * @param activity
     * @param isOpen
     */
    public void controlFlow(Activity activity, boolean isOpen) {
        // A missing implementation makes this a silent no-op, with no toast as in init.
        if (mCommonInterface == null)
            return;
        mCommonInterface.controlFlow(activity, isOpen);
    }

    /**
     * 只有实现IActivityCycle的渠道才会执行
     *
     * @param activity
     */
    public void onStart(Activity activity) {
        if (mCommonInterface == null) return;
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onStart(activity);
        }
    }

    /**
     * 只有实现IActivityCycle的渠道才会执行
     *
     * @param activity
     */
    public void onRestart(Activity activity) {
        if (mCommonInterface == null) return;
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onRestart(activity);
        }
    }

    /**
     * 开启流程控制，实现IActivityCycle的渠道还会执行onResume
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        if (mCommonInterface == null) return;
        // Flow control is switched on for every channel before an IActivityCycle channel sees
        // onResume, so the channel's own onResume runs with it already on.
        mCommonInterface.controlFlow(activity, true);
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onResume(activity);
        }
    }

    /**
     * 关闭流程控制，实现IActivityCycle的渠道还会执行onPause
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        if (mCommonInterface == null) return;
        // Mirror of onResume: flow control is switched off first, then an IActivityCycle channel
        // gets onPause.
        mCommonInterface.controlFlow(activity, false);
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onPause(activity);
        }
    }

    /**
     * 只有实现IActivityCycle的渠道才会执行
     *
     * @param activity
     */
    public void onStop(Activity activity) {
        if (mCommonInterface == null) return;
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onStop(activity);
        }
    }

    /**
     * 只有实现IActivityCycle的渠道才会执行
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, Integer requestCode, Integer resultCode, Intent data) {
        // No explicit null check is needed here because instanceof already yields false for a null
        // implementation.
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * 只有实现IActivityCycle的渠道才会执行
     *
     * @param intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
        // Same instanceof gate as onActivityResult; other channels never see the new intent.
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onNewIntent(activity, intent);
        }
    }

    /**
     * 扩展功能
     * @param activity
     * @param functionFlag  扩展标识
     * @param params
     * @return
     */
    public Object extendFunctionExecute(Activity activity, String functionFlag, String params) {
        // Convenience overload that passes a null callback to the four-argument form.
        return extendFunctionExecute(activity, functionFlag, params, null);
    }

    /**
     * 扩展功能
     * @param activity
     * @param functionFlag      功能标识
     * @param params            集合参数
     * @param callback          回调事件
     * @return
     */
    public Object extendFunctionExecute(Activity activity, String functionFlag, String params, Object callback) {
        // The result is whatever the channel returns for functionFlag; its type and meaning are
        // defined per channel, so callers must cast it themselves.
        return mCommonInterface.extendFunctionExecute(activity, functionFlag, params, callback);
    }


}
