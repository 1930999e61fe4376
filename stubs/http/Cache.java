// Stand-in for an OkHttp-internal cache interface (renamed); AppUtils implements it, and nothing calls a member of it.
package http;

public interface Cache {
}
