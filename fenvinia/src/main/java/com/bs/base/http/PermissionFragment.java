package com.bs.base.http;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that asks for runtime permissions on behalf of RxSchedulers.checkPermission.
 * Each request gets its own code; the callback hears true only when every permission was granted.
 */
public class PermissionFragment extends Fragment {
    public static final String TAG = "com.bs.base.http.PermissionFragment";

    public interface Callback {
        void onResult(boolean granted);
    }

    private final Map<Integer, Callback> pending = new HashMap<>();
    private int nextCode = 1;

    @SuppressWarnings("deprecation")
    public void request(String[] permissions, Callback callback) {
        // Fragment request codes must fit in the lower 16 bits.
        int code = nextCode;
        nextCode = nextCode >= 0xffff ? 1 : nextCode + 1;
        pending.put(code, callback);
        requestPermissions(permissions, code);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Callback callback = pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        callback.onResult(granted);
    }
}
