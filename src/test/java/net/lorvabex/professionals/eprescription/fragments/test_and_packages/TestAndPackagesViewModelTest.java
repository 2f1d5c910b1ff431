/*
 * Runs the tests-and-packages view model against a StubServer that setUp starts and points both
 * the system property and AppConstants.baseUrl at, and that tearDown stops. The test wires the use
 * case by hand from AppModule's providers, with null for the other constructor arguments. It
 * searches, waits for the results, then taps one row twice. The helper names flattens result rows
 * to display names so the assertions compare plain strings.
 */
package net.lorvabex.professionals.eprescription.fragments.test_and_packages;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import api.EPrescriptionApiInterfaces;

import app.core.AppConstants;
import app.investigation.usecase.InvestigationTestUseCase;
import app.investigation.usecase.InvestigationUseCase;
import app.investigations.InvestigationTestHolder;

import appmodule.DispatcherFactory;

import eventloop.DiagnosticItemUseCase;

import factory.TestAndPackagesViewModelFactory;

import net.lorvabex.professionals.ext.di.AppModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import stub.server.StubServer;
import testpackages.adapter.TestAndPackagesItem;

/**
 * The tests-and-packages picker of the e-prescription: a search of the diagnostic partner's tests
 * (through the Retrofit the app module provides, as the app component wires the use case) fills
 * the rows, a tap picks a test (marked in the rows and listed under the picked filter), a second
 * tap unpicks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestAndPackagesViewModelTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Both are set before the test builds its Retrofit, so whichever one the network code
        // reads points at this server.
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Only the property is cleared; AppConstants.baseUrl keeps this server's address until the
        // next setUp overwrites it.
        System.clearProperty("api.base.url");
        server.stop();
    }

    /**
     * Each row is cast to TestItem, so a row of any other item type would throw ClassCastException
     * here.
     */
    private static List<String> names(List<TestAndPackagesItem> rows) {
        List<String> names = new ArrayList<>();
        for (TestAndPackagesItem row : rows) {
            names.add(((TestAndPackagesItem.TestItem) row).getData().getName());
        }
        return names;
    }

    @Test
    public void aSearchedTestIsPickedAndUnpicked() throws Exception {
        Activity activity = loggedIn(Robolectric.buildActivity(Activity.class).setup().get());

        Application app = RuntimeEnvironment.getApplication();
        AppModule module = AppModule.INSTANCE;
        // The providers are chained from the inside out: version name, then service interceptor,
        // then network interceptor, then Retrofit.
        Retrofit retrofit = module.provideRetrofitInstance(module.provideNetworkInterceptor(
                module.provideMyServiceInterceptor(app, module.providesVersionName(app))));
        EPrescriptionApiInterfaces api = retrofit.create(EPrescriptionApiInterfaces.class);
        InvestigationTestUseCase tests = new InvestigationTestUseCase(DispatcherFactory.provideDispatcher(),
                new InvestigationTestHolder(DispatcherFactory.provideDispatcher(), api));
        // Only the test use case and the two DiagnosticItemUseCase instances are real; all eight
        // other arguments are null.
        InvestigationUseCase useCase = new InvestigationUseCase(tests, null, null,
                new DiagnosticItemUseCase(), new DiagnosticItemUseCase(), null, null, null, null, null, null);
        TestAndPackagesViewModel model = new TestAndPackagesViewModelFactory(useCase).create(TestAndPackagesViewModel.class);

        model.search("blood");
        // Both conditions must hold, so a first partial emission posted while loading is still
        // true does not end the wait; results must already hold a non-null list.
        idleUntil(() -> !model.results.getValue().isEmpty() && !model.isLoading.getValue());
        List<String> found = names(model.results.getValue());
        assertTrue(found.toString(), found.contains("Complete Blood Count (CBC)"));
        assertTrue(found.toString(), found.contains("Fasting Blood Sugar"));
        assertTrue(found.toString(), !found.contains("Lipid Profile"));

        // The index is valid because found was built from this same list in the same order.
        TestAndPackagesItem.TestItem cbc = (TestAndPackagesItem.TestItem)
                model.results.getValue().get(found.indexOf("Complete Blood Count (CBC)"));
        model.onItemClick(cbc);
        assertEquals(1, model.selectedItems.getValue().size());
        // The row is read again from results rather than through cbc, so the assertion checks what
        // the list currently holds.
        assertTrue(((TestAndPackagesItem.TestItem) model.results.getValue().get(found.indexOf("Complete Blood Count (CBC)"))).isSelected());
        // Filter 2 shows only the picked items, so the list shrinks from the search hits to the
        // one picked test.
        model.selectFilter(2);
        assertEquals(List.of("Complete Blood Count (CBC)"), names(model.results.getValue()));

        // The same item tapped again unpicks it; filter 2 is still active, so with nothing picked
        // the results become empty.
        model.onItemClick(cbc);
        assertTrue(model.selectedItems.getValue().isEmpty());
        assertTrue(model.results.getValue().isEmpty());
    }
}
