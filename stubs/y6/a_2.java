// Stand-in for a task-call body: the call id and its source.
package y6;

public final class a_2 {
    public final int id;
    public final d_2 source;

    public a_2(int id, d_2 source) {
        this.id = id;
        this.source = source;
    }
}
