// Stand-in for a built task call: holds the body it runs.
package v6;

public final class c_2 {
    public final Object body;

    public c_2(Object body) {
        this.body = body;
    }
}
