// Stand-in for CameraX's ResolutionSelector: aspect-ratio strategy (a), resolution strategy (b),
// resolution filter (c) and allowed-resolution mode (d); null or 0 means unset.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {
    public final AspectRatioStrategy a;
    public final ResolutionStrategy b;
    public final ResolutionFilter c;
    public final int d;

    public ResolutionSelector(AspectRatioStrategy aspectRatioStrategy, ResolutionStrategy resolutionStrategy, ResolutionFilter resolutionFilter, int allowedResolutionMode) {
        this.a = aspectRatioStrategy;
        this.b = resolutionStrategy;
        this.c = resolutionFilter;
        this.d = allowedResolutionMode;
    }
}
