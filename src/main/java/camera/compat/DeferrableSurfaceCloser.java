/*
 * Decides once, from three quirks, whether deferrable surfaces must be closed by hand, then closes
 * a given list of them when any quirk applies.
 */
package camera.compat;

import androidx.camera.core.Logger;

import java.util.Iterator;
import java.util.List;

import quirk.ConfigCloseQuirk;
import quirk.SessionCloseQuirk;
import quirk.SurfaceCloseQuirk;

import capture.DeferrableSurface;

import app.libinfo.ComponentDelegate;

public final class DeferrableSurfaceCloser
{

    public final boolean isForceClose1;
    public final boolean isForceClose2;
    public final boolean isForceClose3;

    /**
     * The second delegate supplies only the surface-close quirk; the first supplies the session
     * and config quirks.
     */
    public DeferrableSurfaceCloser(ComponentDelegate delegate, ComponentDelegate delegate1)
    {
        boolean flag1;
        boolean flag2;
        boolean flag3;
        if (delegate1.hasFeature(SurfaceCloseQuirk.class))
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        isForceClose1 = flag1;
        flag2 = false;
        if (delegate.hasFeature(SessionCloseQuirk.class))
        {
            flag2 = true;
        }
        isForceClose2 = flag2;
        flag3 = false;
        if (delegate.hasFeature(ConfigCloseQuirk.class))
        {
            flag3 = true;
        }
        isForceClose3 = flag3;
    }

    public final void closeSurfaces(List list)
    {
        // With every flag false the call does nothing and the surfaces stay open.
        if (isForceClose1 || isForceClose2 || isForceClose3)
        {
            if (list != null)
            {
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ((DeferrableSurface)iterator.next()).close()) { }
                // Logged once after the loop, so an empty non-null list still writes this line,
                // while a null list writes nothing.
                Logger.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
