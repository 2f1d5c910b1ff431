package app.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" payload of models.ApiResponse: whether the request (the switch eligibility check)
 * succeeded.
 */
@Keep
public final class ResponseData {
    @SerializedName("success")
    private Boolean success;

    public final Boolean getSuccess() {
        return success;
    }
}
