// Stand-in for CameraX's CamcorderProfileHelper interface (renamed).
package camera;

import android.media.CamcorderProfile;

public interface ProfileSource {
    CamcorderProfile getProfile(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
