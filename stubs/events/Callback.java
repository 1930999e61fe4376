// Stand-in for a library callback interface (renamed); AppUtils implements it, and nothing calls a member of it.
package events;

public interface Callback {
}
