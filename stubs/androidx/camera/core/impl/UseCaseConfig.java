// Stand-in for CameraX's UseCaseConfig: options every use case carries.
package androidx.camera.core.impl;

/**
 * Frame rate and capture type are Integer here; CameraX types them Range and CaptureType.
 */
public interface UseCaseConfig extends Config {
    Config.Option OPTION_DEFAULT_SESSION_CONFIG = new Config.Option("camerax.core.useCase.defaultSessionConfig", SessionConfig.class);
    Config.Option OPTION_SURFACE_OCCUPANCY_PRIORITY = new Config.Option("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    Config.Option OPTION_ZSL_DISABLED = new Config.Option("camerax.core.useCase.zslDisabled", Boolean.class);
    Config.Option OPTION_HIGH_RESOLUTION_DISABLED = new Config.Option("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    Config.Option OPTION_DEFAULT_CAPTURE_CONFIG = new Config.Option("camerax.core.useCase.defaultCaptureConfig", CaptureConfig.class);
    Config.Option OPTION_TARGET_FRAME_RATE = new Config.Option("camerax.core.useCase.targetFrameRate", Integer.class);
    Config.Option OPTION_CAPTURE_TYPE = new Config.Option("camerax.core.useCase.captureType", Integer.class);
}
