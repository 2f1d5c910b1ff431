package app.audiocall;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.x_2;

import app.call.model.SipApiCallIds;

public final class DashboardViewModel extends o0_2 {
    /**
     * Starts with placeholder ids so observers never receive null from the first read.
     */
    public x_2<SipApiCallIds> liveData = new x_2<>(new SipApiCallIds(null, null, 3, null));
}
