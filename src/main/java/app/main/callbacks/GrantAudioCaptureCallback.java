package app.main.callbacks;

import android.webkit.PermissionRequest;

import com.dalronex.usmartgo.ui.main.MainFragment;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Answers the page's microphone request once RECORD_AUDIO is decided: granted gives the page the
 * audio-capture resource, denied refuses the request.
 */
public final class GrantAudioCaptureCallback implements OnPermissionCallback {
    public final PermissionRequest request;
    public final String resource;
    public final MainFragment fragment;

    public GrantAudioCaptureCallback(PermissionRequest request, String resource, MainFragment fragment) {
        this.request = request;
        this.resource = resource;
        this.fragment = fragment;
    }

    /**
     * Both branches answer the request, so it never stays pending.
     */
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Only the one resource asked for is granted, not every resource in the request.
        request.grant(new String[]{resource});
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        request.deny();
    }
}
