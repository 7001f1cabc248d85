// Stand-in for XXPermissions (com.hjq.permissions, not served here): the permission names called.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;

    private Permission() {
    }
}
