// Stand-in for a renamed library state holder that DispatchLambda kind 0 turns into a snapshot (fields a and u).
package app.dispatch;

public class ItemState {
    public Object a;
    public Object u;
}
