// Stand-in for CameraX's Config.Option under the name the component delegate uses: the same key
// as u.c_2 (typed, equal by id).
package config;

public final class OptionKey extends u.c_2 {
    public OptionKey(String id, Class valueClass) {
        super(id, valueClass);
    }
}
