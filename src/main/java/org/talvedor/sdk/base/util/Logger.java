/*
 * Debug logging under the fixed tag PolySDK, the tag the tests read logs by.
 */
package org.talvedor.sdk.base.util;

import android.util.Log;

/**
 * 日志工具
 */
public class Logger {
    public static final String TAG = "PolySDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
