/*
 * Application-level hooks for channels, taking the Application and the base context being
 * attached.
 */
package org.talvedor.sdk.base.inter;

import android.app.Application;
import android.content.Context;

/**
 * 需要Application回调的渠道实现
 */
public interface IApplication {
    void attachBaseContext(Application application, Context context);

    void onCreateApplication(Application application);
}
