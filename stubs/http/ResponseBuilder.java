// Stand-in for OkHttp's Response.Builder (renamed): a copy of a response that can be changed.
package http;

import okhttp3.ResponseBody;

public final class ResponseBuilder {
    public ResponseBody body;

    public ResponseBuilder(Response response) {
        this.body = response.body;
    }

    public Response build() {
        return new Response(body);
    }
}
