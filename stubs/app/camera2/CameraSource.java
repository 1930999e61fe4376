// Stand-in for CameraX's CameraFactory: the ids of the cameras it can give and the camera for an id.
package app.camera2;

import java.util.Collection;

import app.camera.CameraOpenException;

public abstract class CameraSource {
    public final Collection<String> availableCameraIds;

    protected CameraSource(Collection<String> availableCameraIds) {
        this.availableCameraIds = availableCameraIds;
    }

    public abstract Object getCamera(String cameraId) throws CameraOpenException;
}
