// Stand-in for the permission library: Android's own runtime-permission check and request.
package lib.permission.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    private static final int REQUEST_CODE = 0x5e11;

    private static Context pendingContext;
    private static String[] pendingPermissions;
    private static PermissionCallback pendingCallback;

    private final Context context;
    private String[] permissions = new String[0];

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) return true;
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // A special permission that the runtime dialog can't grant; before API 30 it means storage writes.
            // The File form asks the same (app op, else the permission) and also works with no storage volume listed.
            if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionRequester permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Asks for the missing runtime permissions; the answer comes through onRequestPermissionsResult. */
    public void request(PermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(context, p)) continue;
            if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p)) ask.add(p);
            else if (Build.VERSION.SDK_INT < 30) ask.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ask.isEmpty() || !(context instanceof Activity)) {
            answer(context, permissions, callback);
            return;
        }
        pendingContext = context;
        pendingPermissions = permissions;
        pendingCallback = callback;
        ((Activity) context).requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
    }

    /** Forwarded from the activity; true when it answered a request made here. */
    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) return false;
        PermissionCallback callback = pendingCallback;
        Context context = pendingContext;
        String[] asked = pendingPermissions;
        pendingCallback = null;
        pendingContext = null;
        pendingPermissions = null;
        answer(context, asked, callback);
        return true;
    }

    private static void answer(Context context, String[] permissions, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(context, p)) granted.add(p);
        }
        callback.onGranted(granted, granted.size() == permissions.length);
    }
}
