/*
 * Asks for runtime permissions and reports a single consent or rejection to a callback. The result
 * callback is registered on the activity's registry under a fresh key for each request and
 * unregistered once the answer arrives.
 */
package com.cynemex.ai13.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions and reports the user's answer.
 */
public class PermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Makes each registry key unique, so overlapping requests do not replace each other's
     * callbacks.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface PermissionCallback {
        void onConsent();

        void onReject();
    }

    /**
     * Consents at once when every permission is held; otherwise asks, telling why, and consents
     * only when all are granted.
     */
    public static void requestPermission(FragmentActivity activity, String reason, String[] permissions, PermissionCallback callback) {
        // Starts true so that an empty permission array consents at once; one missing permission
        // makes it false.
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            callback.onConsent();
            return;
        }
        // The reason is shown as a toast just before the system dialog.
        ToastUtils2.show(activity, reason);
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering straight on the registry, without a lifecycle owner, works at any time, but
        // the launcher must be unregistered by hand, as the callback does.
        launcher[0] = activity.getActivityResultRegistry().register("permission" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // A single denied permission rejects the whole request.
                    if (result.containsValue(false)) {
                        callback.onReject();
                    } else {
                        callback.onConsent();
                    }
                });
        launcher[0].launch(permissions);
    }
}
