package com.veldelor.cloudmusic.utils.runtimepermissions;

/**
 * Told once whether a permission request was granted in full, or which permission was denied.
 */
public interface PermissionsResultAction {

    void onGranted();

    void onDenied(String permission);
}
