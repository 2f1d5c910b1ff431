/*
 * Drives the doctor directory's paging source against a local stub server, so paging keys and page
 * contents can be checked without a live backend. setUp points both the api.base.url property and
 * AppConstants.baseUrl at the server and clears the shared Retrofit instance before any test
 * builds a client. tearDown clears it again, so no later test gets a client aimed at this server's
 * port. The test logs in an activity, builds the search API from that client, and asks for two
 * pages in turn through load.
 */
package app.investigation;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.paging.PagingSource;

import app.core.AppConstants;

import listitems.DoctorListItem;

import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor.DoctorSearchApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stub.server.StubServer;

/**
 * The doctor directory's pages through DoctorPagingSource (an RxPagingSource) and the shared
 * Retrofit's search API: the first page holds the directory's doctors by rating and points at the
 * next page, which is empty and ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorPagingSourceTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
        RetroFitInstance.clearInstance();
    }

    @After
    public void tearDown() {
        RetroFitInstance.clearInstance();
        System.clearProperty("api.base.url");
        server.stop();
    }

    /**
     * Runs one refresh load with the given key (null for the first page) and a load size of 10,
     * then waits through idleUntil for the first emitted value; the cast throws if the source
     * emits an error result instead of a page.
     */
    private static PagingSource.LoadResult.Page<?, ?> load(DoctorPagingSource source, Integer key) throws InterruptedException {
        // A one-slot array, because the subscriber lambda can only write into an effectively final
        // variable.
        Object[] result = new Object[1];
        source.d(new PagingSource.LoadParams.Refresh<>(key, 10, false)).subscribe(page -> result[0] = page);
        idleUntil(() -> result[0] != null);
        return (PagingSource.LoadResult.Page<?, ?>) result[0];
    }

    @Test
    public void theDirectoryIsPagedByRating() throws Exception {
        Activity activity = loggedIn(Robolectric.buildActivity(Activity.class).setup().get());

        DoctorSearchApi api = RetroFitInstance.getInstance(activity).create(DoctorSearchApi.class);
        DoctorPagingSource source = new DoctorPagingSource(new ArrayList<>(), null, "rating", "", api);

        // A null key asks for the first page; even with three doctors, under the size of 10, the
        // page still offers key 2 as next, and only the empty second page ends the paging.
        PagingSource.LoadResult.Page<?, ?> first = load(source, null);
        assertEquals(3, first.getData().size());
        assertEquals("Dr. Mahmudul Hasan", ((DoctorListItem.DoctorItem) first.getData().get(0)).doctor.name);
        assertNull(first.getPrevKey());
        assertEquals(2, first.getNextKey());

        // Key 2 yields no doctors; its previous key is one less (1), and its null next key tells
        // the paging library there is nothing more.
        PagingSource.LoadResult.Page<?, ?> second = load(source, 2);
        assertTrue(second.getData().isEmpty());
        assertEquals(1, second.getPrevKey());
        assertNull(second.getNextKey());
    }
}
