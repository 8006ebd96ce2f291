/*
 * Reads the integer meta-data POLY_CHANNEL_ID from the app's manifest entry; the tests set this
 * same key to pick a channel class.
 */
package org.talvedor.sdk.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取应用meta-data
 */
public class MetaDataUtil {
    /**
     * 渠道号，未配置时为0
     */
    public static int getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing bundle, a missing key, or a value stored under another type gives 0, as
            // does an unknown package below. Callers therefore can't tell these cases from a
            // configured 0.
            return info.metaData == null ? 0 : info.metaData.getInt("POLY_CHANNEL_ID", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
