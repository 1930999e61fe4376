// Stand-in for CameraX's Config.Option: a typed option key, equal by id.
package u;

public class c_2 {
    public final String id;
    public final Class valueClass;

    public c_2(String id, Class valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return "Option(" + this.id + ")";
    }
}
