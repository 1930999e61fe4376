/*
 * Keeps one BleRequestType quirk, either passed in directly or, through the int constructor whose
 * argument is ignored, looked up in ServiceLocator.
 */
package camera.compat;

import quirk.BleRequestType;
import quirk.ServiceLocator;

public final class CameraDelegateHolder
{

    public final BleRequestType delegate;

    public CameraDelegateHolder(int i)
    {
        // every variant resolves the same quirk
        this((BleRequestType)ServiceLocator.get(BleRequestType.class));
    }

    public CameraDelegateHolder(BleRequestType ble)
    {
        super();
        delegate = ble;
    }
}
