// Stand-in for OkHttp's Response (renamed), as far as its body is used.
package http;

import okhttp3.ResponseBody;

public final class Response {
    public final ResponseBody body;

    public Response(ResponseBody body) {
        this.body = body;
    }
}
