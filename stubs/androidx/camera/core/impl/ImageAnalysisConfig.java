// Stand-in for CameraX's ImageAnalysisConfig: the options of an ImageAnalysis use case.
package androidx.camera.core.impl;

public final class ImageAnalysisConfig extends OptionsBundle implements ImageOutputConfig {
    /** Back-pressure strategy (0 keeps only the latest frame). */
    public static final Config.Option OPTION_BACKPRESSURE_STRATEGY = new Config.Option("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);
    /** Output image format (1 is YUV_420_888). */
    public static final Config.Option OPTION_OUTPUT_IMAGE_FORMAT = new Config.Option("camerax.core.imageAnalysis.outputImageFormat", Integer.class);
    /** Whether the output image is rotated to the target rotation. */
    public static final Config.Option OPTION_OUTPUT_IMAGE_ROTATION_ENABLED = new Config.Option("camerax.core.imageAnalysis.outputImageRotationEnabled", Boolean.class);

    public ImageAnalysisConfig(OptionsBundle options) {
        super(options);
    }
}
