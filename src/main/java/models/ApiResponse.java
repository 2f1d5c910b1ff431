/*
 * Gson model that fills data from the "data" JSON key. getData returns null when the key is
 * absent.
 */
package models;

import com.google.gson.annotations.SerializedName;

import app.data.ResponseData;

import net.lorvabex.professionals.models.BaseModel;

public final class ApiResponse extends BaseModel {
    @SerializedName("data")
    private ResponseData data;

    public final ResponseData getData() {
        return data;
    }
}
