package org.talvedor.sdk.base.model;

/**
 * 初始化参数
 */
public class InitModel {
}
