// Stand-in for CameraX's ResolutionSelector: aspect-ratio strategy (a), resolution strategy (b),
// resolution filter (c) and allowed-resolution mode (d); null or 0 means unset.
package d0;

import app.state.m_2;

public final class a_2 {
    public final m_2 a;
    public final b_2 b;
    public final i7.d0_2 c;
    public final int d;

    public a_2(m_2 aspectRatioStrategy, b_2 resolutionStrategy, i7.d0_2 resolutionFilter, int allowedResolutionMode) {
        this.a = aspectRatioStrategy;
        this.b = resolutionStrategy;
        this.c = resolutionFilter;
        this.d = allowedResolutionMode;
    }
}
