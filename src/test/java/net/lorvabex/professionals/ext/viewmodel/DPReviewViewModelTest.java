package net.lorvabex.professionals.ext.viewmodel;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ReviewAdapter;
import app.common.provider.ServiceHolder;
import app.core.AppConstants;

import doctorapi.DoctorReviewApi;

import net.lorvabex.professionals.ext.di.AppModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.StubServer;

/**
 * The reviews tab of a doctor's profile, as DoctorReviewFragment joins it: the view model's pages
 * (through the review API the app module's Retrofit makes, as the app component wires it) go into
 * ReviewAdapter ten at a time, and reading the rows loads the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DPReviewViewModelTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Test
    public void aDoctorsReviewsArePaged() throws Exception {
        FragmentActivity activity = loggedIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        Application app = RuntimeEnvironment.getApplication();
        AppModule module = AppModule.INSTANCE;
        DoctorReviewApi api = module.provideRetrofitInstance(module.provideNetworkInterceptor(
                module.provideMyServiceInterceptor(app, module.providesVersionName(app)))).create(DoctorReviewApi.class);
        DPReviewViewModel model = new DPReviewViewModel(new ServiceHolder(api));

        ReviewAdapter adapter = new ReviewAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        model.getReviews("1").subscribe(reviews -> adapter.submitData(activity.getLifecycle(), reviews));
        // The doctor has twelve reviews: the list shows the first page's ten, and reading its
        // rows asks for the second page.
        idleUntil(() -> adapter.getItemCount() == 12);
        assertEquals(12, adapter.snapshot().getItems().size());
    }
}
