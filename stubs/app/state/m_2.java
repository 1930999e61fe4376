// Stand-in for CameraX's AspectRatioStrategy; c prefers 4:3 and falls back automatically.
package app.state;

public final class m_2 {
    public static final m_2 c = new m_2(0, 1);

    /** 0 is 4:3, 1 is 16:9. */
    public final int preferredAspectRatio;
    /** 0 none, 1 auto. */
    public final int fallbackRule;

    public m_2(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }
}
