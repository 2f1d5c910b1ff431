// Stand-in for retrofit2.Response (final in the library, so wrapped) under the name the callback-hop task uses.
package http;

import retrofit2.Response;

public class HttpResponse<T> {
    public final Response<T> response;

    public HttpResponse(Response<T> response) {
        this.response = response;
    }
}
