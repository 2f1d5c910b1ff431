// Stand-in for retrofit2.Callback under the name the callback-hop task uses; takes the response also in its http.HttpResponse wrapper.
package http;

import retrofit2.Call;

public interface Callback<T> extends retrofit2.Callback<T> {
    default void onResponse(Call<T> call, HttpResponse<T> response) {
        onResponse(call, response.response);
    }
}
