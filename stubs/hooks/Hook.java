// Stand-in for a library hook interface (renamed); AppUtils implements it, and nothing calls a member of it.
package hooks;

public interface Hook {
}
