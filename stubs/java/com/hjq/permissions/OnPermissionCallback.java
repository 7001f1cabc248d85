// Stand-in for XXPermissions (com.hjq.permissions, not served here): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted permissions; all is true when every requested one was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The refused permissions; never is true when one of them was refused for good. */
    void onDenied(List<String> permissions, boolean never);
}
