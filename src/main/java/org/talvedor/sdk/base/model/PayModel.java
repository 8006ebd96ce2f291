package org.talvedor.sdk.base.model;

/**
 * 支付参数
 */
public class PayModel {
}
