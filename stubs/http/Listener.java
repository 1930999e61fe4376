// Stand-in for an OkHttp-internal listener interface (renamed); AppUtils implements it, and nothing calls a member of it.
package http;

public interface Listener {
}
