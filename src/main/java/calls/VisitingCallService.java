package calls;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a visit's call is made: its call type ("audio" or "video").
 */
@Keep
public class VisitingCallService implements Serializable {
    @SerializedName("call_type")
    private String callType;

    public String getCallType() {
        return callType;
    }
}
