/*
 * Holds a fixed 320 by 240 preview size and one shared SizeComparator built with false; each
 * instance also keeps the CapabilityQuirk that ServiceLocator returns when it is constructed.
 */
package camera.compat;

import android.util.Size;

import quirk.CapabilityQuirk;
import quirk.ServiceLocator;

import util.SizeComparator;

public final class CameraConstants
{

    public final CapabilityQuirk capabilityProvider;
    public static final Size PREVIEW_SIZE;
    public static final SizeComparator fallbackOptions;

    public CameraConstants()
    {
        capabilityProvider = (CapabilityQuirk)ServiceLocator.get(CapabilityQuirk.class);
    }

    static 
    {
        PREVIEW_SIZE = new Size(320, 240);
        fallbackOptions = new SizeComparator(false);
    }
}
