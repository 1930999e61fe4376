/*
 * Holds one flag saying whether a flash-related quirk applies, chosen by a variant number from a
 * component delegate, ServiceLocator or DeviceQuirks, and uses it to gate checks over lists of
 * capture requests. Both checks return false at once unless the flag and the caller's checkEnabled
 * argument are both true. A static helper rebuilds a capture config with a flash-off option.
 */
package camera.compat;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

import quirk.AeModeQuirk;
import quirk.FlashModeQuirk;
import quirk.FlashQuirk;
import quirk.ServiceLocator;
import quirk.TorchQuirk;

import capture.CaptureConfig;
import capture.CaptureConfigBuilder;
import capture.DeferrableSurface;

import devicequirk.DeviceQuirks;
import devicequirk.ExternalFlashQuirk;
import devicequirk.ImageCaptureFlashQuirk;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import app.libinfo.ComponentDelegate;

public final class FlashAeQuirks
{

    public final boolean flashQuirkEnabled;

    /**
     * Variant 3 checks AeModeQuirk on the delegate; any other value checks FlashQuirk.
     */
    public FlashAeQuirks(ComponentDelegate delegate, int n3)
    {
        super();
        switch (n3) {
            case 3:
                flashQuirkEnabled = delegate.hasFeature(AeModeQuirk.class);
                break;

            default:
                flashQuirkEnabled = delegate.hasFeature(FlashQuirk.class);
                break;
        }
    }

    /**
     * Variants 2, 4 and 5 look up FlashModeQuirk, ImageCaptureFlashQuirk and ExternalFlashQuirk;
     * any other value looks up TorchQuirk.
     */
    public FlashAeQuirks(int n3)
    {
        super();
        switch (n3) {
            case 2:
                flashQuirkEnabled = ServiceLocator.get(FlashModeQuirk.class) != null;
                break;

            case 4:
                flashQuirkEnabled = DeviceQuirks.get(ImageCaptureFlashQuirk.class) != null;
                break;

            case 5:
                flashQuirkEnabled = DeviceQuirks.get(ExternalFlashQuirk.class) != null;
                break;

            default:
                flashQuirkEnabled = ServiceLocator.get(TorchQuirk.class) != null;
                break;
        }
    }

    // Copies the config and adds an option that turns the flash off.
    public static CaptureConfig addFlashOffOption(CaptureConfig config)
    {
        // Template, surfaces and existing options are carried over first, then a separate options
        // bundle adds FLASH_MODE 0, the Camera2 value for off.
        CaptureConfigBuilder builder = new CaptureConfigBuilder();
        builder.template = config.template;
        for (Object c : config.getSurfaces()) builder.surfaces.add((DeferrableSurface) c);
        builder.addOptions(config.options);
        MutableOptionsBundle obj_builder = MutableOptionsBundle.create();
        obj_builder.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.FLASH_MODE), 0);
        builder.addOptions(new Camera2ImplConfig(OptionsBundle.from(obj_builder)));
        return builder.build();
    }

  public final boolean containsAeFlashRequest(ArrayList aeMode, boolean checkEnabled)
  {

    if (flashQuirkEnabled && checkEnabled) {
      for (CaptureRequest obj: (ArrayList<CaptureRequest>) aeMode)
      {
        // Every request must carry CONTROL_AE_MODE, since a missing value fails when unboxed; 2
        // and 3 are the auto-flash and always-flash AE modes.
        int mode = ((Integer) obj.get(CaptureRequest.CONTROL_AE_MODE)).intValue();
        if ((mode == 2 || mode == 3)) {
          return true;
        }
      }

      return false;
    } else {
      return false;
    }
  }


  public final boolean containsTorchRequest(ArrayList flashMode, boolean checkEnabled)
  {

    if (flashQuirkEnabled && checkEnabled)
    {

      for (CaptureRequest obj : (ArrayList<CaptureRequest>) flashMode)
      {

        // Unlike the AE check, a request without FLASH_MODE is skipped; 2 is the torch mode, and
        // an empty list gives false.
        Integer mode = ((Integer) obj.get(CaptureRequest.FLASH_MODE));
        if (mode != null && mode == 2) {
          return true;
        }

      }
      return false;
    } else {
      return false;
    }
  }
}
