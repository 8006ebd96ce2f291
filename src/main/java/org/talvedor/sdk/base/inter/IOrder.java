/*
 * For channels that issue order ids; the id comes back through the given listener.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;

import org.talvedor.sdk.base.model.PayModel;

/**
 * 由渠道生成订单号的渠道实现
 */
public interface IOrder {
    void getOrderId(Activity activity, PayModel payBean, PolyListener listener);
}
