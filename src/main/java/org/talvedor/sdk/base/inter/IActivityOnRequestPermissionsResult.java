/*
 * Permission callback for channels; grant results arrive boxed as Integer[], not int[].
 */
package org.talvedor.sdk.base.inter;

/**
 * 需要权限申请结果的渠道实现
 */
public interface IActivityOnRequestPermissionsResult {
    void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults);
}
