// Stand-in for a library dispatcher interface (renamed); AppUtils implements it, and nothing calls a member of it.
package dispatch;

public interface Dispatcher {
}
