/*
 * Single callback for every channel result; the type of msg depends on status.
 */
package org.talvedor.sdk.base.inter;

/**
 * 渠道回调，status区分各类结果
 */
public interface PolyListener {
    void onSuccess(int status, Object msg);
}
