/*
 * Records two camera quirk flags picked by a variant number: variant 1 clears camera1Quirk and
 * sets camera2Quirk from whether the delegate finds LegacyCameraQuirk, while any other value reads
 * Camera2Quirk from the delegate and Camera1Quirk from ServiceLocator.
 */
package camera.compat;

import quirk.Camera1Quirk;
import quirk.Camera2Quirk;
import quirk.LegacyCameraQuirk;
import quirk.ServiceLocator;

import app.libinfo.ComponentDelegate;

public final class CameraQuirkFlags
{
    public boolean camera1Quirk;
    public final boolean camera2Quirk;

    public CameraQuirkFlags(ComponentDelegate delegate, int i)
    {
        switch (i) {
            default:
                camera2Quirk = delegate.hasFeature(Camera2Quirk.class);
                camera1Quirk = ServiceLocator.get(Camera1Quirk.class) != null;
                break;

            case 1:
                camera1Quirk = false;
                camera2Quirk = delegate.findByClass(LegacyCameraQuirk.class) != null;
                break;
        }
    }
}
