// Stand-in for the cast-failure helper CameraX's UseCaseGroup.Builder reaches for an effect it
// cannot accept: it always throws.
package support;

public final class CastHelper {
    private CastHelper() {
    }

    public static void failCast(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }
}
