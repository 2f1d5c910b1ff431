/*
 * Maps the stored user's role to a code: 1 when userRole equals "patient", and 2 for any other
 * value, including null. The role is read from PreferenceStore on each call.
 */
package agora.videocall;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.core.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class UserRoleViewModel extends AndroidViewModel {

    public UserRoleViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final int roleCode() {
        return Intrinsics.areEqual(PreferenceStore.getUser(getApplication().getApplicationContext()).userRole, "patient") ? 1 : 2;
    }
}
