/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): only what the apps call. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * A fragment without a view that asks for permissions and passes on the user's answer.
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean granted);
    }

    private final SparseArray<Callback> mPending = new SparseArray<>();
    private int mNextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Callback callback) {
        int requestCode = mNextRequestCode;
        // Request codes must fit in the low 16 bits.
        mNextRequestCode = mNextRequestCode % 0xFFFF + 1;
        mPending.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Callback callback = mPending.get(requestCode);
        if (callback == null) {
            return;
        }
        mPending.remove(requestCode);
        // An empty result means the request was cancelled, which grants nothing.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(granted);
    }
}
