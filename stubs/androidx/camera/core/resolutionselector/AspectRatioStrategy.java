// Stand-in for CameraX's AspectRatioStrategy; c prefers 4:3 and falls back automatically.
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {
    public static final AspectRatioStrategy RATIO_4_3_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy(0, 1);

    /** 0 is 4:3, 1 is 16:9. */
    public final int preferredAspectRatio;
    /** 0 none, 1 auto. */
    public final int fallbackRule;

    public AspectRatioStrategy(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }
}
