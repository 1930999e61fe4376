// Stand-in for a CameraX quirk that carries one value.
package quirks;

import config.Feature;

public class ValueFeature implements Feature {
    public final Object value;

    public ValueFeature(Object value) {
        this.value = value;
    }
}
