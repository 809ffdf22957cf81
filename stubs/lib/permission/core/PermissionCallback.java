// Stand-in for the permission library's callback: the granted permissions and whether all were granted.
package lib.permission.core;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);
}
