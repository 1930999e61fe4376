// Stand-in for a renamed library snapshot that DispatchLambda kind 0 builds from an ItemState.
package app.dispatch;

public final class ItemSnapshot {
    public final Object a;
    public final Object u;

    public ItemSnapshot(Object a, Object u) {
        this.a = a;
        this.u = u;
    }
}
