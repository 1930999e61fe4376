// Stand-in for Play services' Api.ClientKey: identifies an API's client (kind tells which).
package f6;

public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
