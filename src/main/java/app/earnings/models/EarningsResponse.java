/*
 * Response wrapper that adds to BaseModel the earnings details, which Gson reads from the JSON
 * "data" key.
 */
package app.earnings.models;

import com.google.gson.annotations.SerializedName;

import net.lorvabex.professionals.models.BaseModel;

public final class EarningsResponse extends BaseModel {
    @SerializedName("data")
    private EarningDetails data;

    public final EarningDetails getData() {
        return this.data;
    }
}
