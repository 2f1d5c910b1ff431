/*
 * Holds one LiveData that starts with a new SipAndApiCallID, so getValue returns non-null until it
 * is replaced.
 */
package app.audiocall;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.call.model.SipAndApiCallID;

public final class DashboardViewModel extends ViewModel {
    public MutableLiveData<Object> liveData = new MutableLiveData<>(new SipAndApiCallID());
}
