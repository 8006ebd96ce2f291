/*
 * Example game screen that drives a ChannelManager created from itself. onCreate chains three
 * steps, and each one starts only inside the callback of the one before: private authorization,
 * then init with a new InitModel, then login. Every lifecycle method, activity result, new intent
 * and permission result is handed to the same manager. A back press shows the manager's exit view
 * when it has one. Each callback result is written to the log with its status.
 */
package org.talvedor.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.poly.ChannelManager;

import java.util.Arrays;

/**
 * 示例游戏：隐私授权 -> 初始化 -> 登录，并转发生命周期
 */
public class GameActivity extends Activity {
    /**
     * Set in onCreate and used by every later callback, so it must exist before any forwarding
     * runs.
     */
    private ChannelManager mChannelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChannelManager = new ChannelManager(this);
        mChannelManager.privateauthorization(this, (status, msg) -> {
            log(status, msg);
            // 初始化完成时原样带回InitModel，据此登录
            mChannelManager.init(this, new InitModel(), (initStatus, initMsg) -> {
                log(initStatus, initMsg);
                // Login starts only when the init message is an InitModel; any other message, or
                // null, skips login.
                if (initMsg instanceof InitModel) {
                    mChannelManager.login(this);
                }
            });
        });
    }

    /**
     * Builds lines like "status 1: agreed" by string concatenation, so a null msg prints as null
     * and objects print through their toString.
     */
    private static void log(int status, Object msg) {
        Logger.d("status " + status + ": " + msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mChannelManager.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mChannelManager.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mChannelManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mChannelManager.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mChannelManager.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChannelManager.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mChannelManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mChannelManager.onNewIntent(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each int is boxed in order, so grantResults[i] still lines up with permissions[i] in the
        // Integer[] the manager takes.
        mChannelManager.onRequestPermissionsResult(requestCode, permissions,
                Arrays.stream(grantResults).boxed().toArray(Integer[]::new));
    }

    @Override
    public void onBackPressed() {
        // When the manager offers an exit view it is shown instead, and the default back handling,
        // which finishes the activity, is skipped.
        if (mChannelManager.hasExitView()) {
            mChannelManager.showExitView(this);
        } else {
            super.onBackPressed();
        }
    }
}
