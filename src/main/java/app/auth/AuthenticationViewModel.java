/*
 * Holds the login screen's state as an AndroidViewModel: the repository that talks to the
 * authentication API, a background job, the entered contact number and password, an auth model,
 * and a LiveData of BaseModel results that observers watch. The constructor builds the API through
 * RetroFitInstance for this application, hands it to AuthRepository, and creates a fresh
 * parentless Job. contactNo, authModel and password start null because the constructor sets none
 * of them.
 */
package app.auth;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.functions.ImageLoader;
import data.AuthRepository;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import net.lorvabex.professionals.models.BaseModel;
import net.lorvabex.professionals.models.SimpleAuthModel;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.authentication.AuthenticationApi;

public final class AuthenticationViewModel extends AndroidViewModel {
    public final String tag;
    public Job imageLoader;
    public AuthRepository authRepository;
    public String contactNo;
    public SimpleAuthModel authModel;
    public String password;
    public final MutableLiveData<BaseModel> resultLiveData;
    /** The same results, under the name the callable's failure is posted to. */
    public final MutableLiveData<BaseModel> responseLiveData;
    /** The callable functions (sendAuthenticationOTPToPhoneNumber) the login form asks its OTP through. */
    public final ImageLoader functions = new ImageLoader();

    public AuthenticationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.tag = AuthenticationViewModel.class.getSimpleName();
        // The Retrofit AuthenticationApi and the application are built and passed together, so the
        // repository's network calls use this application's configured Retrofit instance.
        this.authRepository = new AuthRepository(RetroFitInstance.Companion.instance(application).create(AuthenticationApi.class), application);
        // Job(null) makes a root job with no parent, so cancelling it does not cancel any outer
        // scope.
        this.imageLoader = JobKt.Job(null);
        this.resultLiveData = new MutableLiveData<>();
        // Both fields refer to one LiveData object, so a value set through either reaches
        // observers of both.
        this.responseLiveData = this.resultLiveData;
    }
}
