/*
 * Shows a short Toast; it must be called on a thread with a Looper, such as the main thread, as
 * Toast requires.
 */
package org.talvedor.sdk.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短Toast提示
 */
public class PolyToast {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
