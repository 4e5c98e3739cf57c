// Stand-in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions): called on return from the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
