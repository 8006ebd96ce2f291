/*
 * Optional lifecycle hooks a channel class may add beside CommonInterface; onDestroy is not here
 * because CommonInterface already declares it.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;
import android.content.Intent;

/**
 * 需要Activity生命周期的渠道实现
 */
public interface IActivityCycle {
    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onActivityResult(Activity activity, Integer requestCode, Integer resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
