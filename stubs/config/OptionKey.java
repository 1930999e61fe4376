// Stand-in for CameraX's Config.Option under the name the component delegate uses: the same key
// as Config.Option (typed, equal by id).
package config;

import androidx.camera.core.impl.Config;

public final class OptionKey extends Config.Option {
    public OptionKey(String id, Class valueClass) {
        super(id, valueClass);
    }
}
