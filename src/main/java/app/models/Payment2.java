package app.models;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal paid out to the doctor, as the payments list sends it: the payment method, the
 * date and the amount.
 */
public final class Payment2 {
    @SerializedName("method")
    public Method method;

    @SerializedName("date")
    public String date;

    @SerializedName("amount")
    public String amount;

    /** The payment method of a withdrawal; only its name is shown. */
    public static final class Method {
        @SerializedName("name")
        public String name;
    }
}
