// Stand-in for CameraX's ImageAnalysisConfig: the options of an ImageAnalysis use case.
package u;

public final class k0_2 extends x0_2 implements o0_2 {
    /** Back-pressure strategy (0 keeps only the latest frame). */
    public static final c_2 b = new c_2("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);
    /** Output image format (1 is YUV_420_888). */
    public static final c_2 e = new c_2("camerax.core.imageAnalysis.outputImageFormat", Integer.class);
    /** Whether the output image is rotated to the target rotation. */
    public static final c_2 g = new c_2("camerax.core.imageAnalysis.outputImageRotationEnabled", Boolean.class);

    public k0_2(x0_2 options) {
        super(options);
    }
}
