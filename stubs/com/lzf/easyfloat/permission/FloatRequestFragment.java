// Stand-in for EasyFloat's permission fragment: asks for the overlay permission, then shows the
// pending builder's window or reports the refusal.
package com.lzf.easyfloat.permission;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.utils.PermissionUtils;
import com.lzf.easyfloat.window.FloatBuilder;

public final class FloatRequestFragment extends Fragment {
    private static final int REQUEST_OVERLAY = 199;

    /** The builder waiting for the permission. */
    public static FloatBuilder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, REQUEST_OVERLAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_OVERLAY) {
            return;
        }
        FloatBuilder pending = builder;
        builder = null;
        if (pending != null) {
            if (PermissionUtils.hasOverlayPermission(getActivity())) {
                pending.show();
            } else {
                pending.showError("No permission exception. You need to turn on overlay permissions.");
            }
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
