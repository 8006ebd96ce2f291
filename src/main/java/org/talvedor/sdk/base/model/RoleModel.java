package org.talvedor.sdk.base.model;

/**
 * 角色上报参数
 */
public class RoleModel {
}
