// Stand-in for CameraX's UseCaseConfig: options every use case carries.
package u;

public interface s1_2 extends d0_2 {
    c_2 L0 = new c_2("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c_2 O0 = new c_2("camerax.core.useCase.zslDisabled", Boolean.class);
    c_2 P0 = new c_2("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    c_2 Q0 = new c_2("camerax.core.useCase.defaultCaptureConfig", u1_2.class);
    c_2 R0 = new c_2("camerax.core.useCase.targetFrameRate", Integer.class);
    c_2 S0 = new c_2("camerax.core.useCase.captureType", Integer.class);
}
