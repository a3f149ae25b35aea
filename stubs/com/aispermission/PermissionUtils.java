// Stand-in for the publisher's permission helper: asks for storage and answers the caller once,
// through a headless fragment that receives the user's choice.
package com.aispermission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionUtils {

    public interface OnRequestedPermissionListener {
        void onPermissionResult(int responsePermission, boolean isPermissionGranted);
    }

    public static void requestPermission(Activity activity, int requestCode, OnRequestedPermissionListener listener) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionResult(requestCode, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(new String[] { permission }, requestCode);
    }

    public static class RequestFragment extends Fragment {

        OnRequestedPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            if (listener != null) { // null in a fragment rebuilt after a restart
                listener.onPermissionResult(requestCode,
                        grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }
}
