/*
 * Drives DoctorApi2 and the Kotlin jobs against a StubServer started fresh for each test, with a
 * logged-in Activity that setUp builds for both tests. Each test first seeds the app's Room
 * database on a worker thread. It then starts a suspending job on its own thread and waits on the
 * job's AuthApiTest.Result by pumping the main looper in await. The list, profile and delete calls
 * that follow reuse the same await. Their outcomes are read from AppConfig's static state or from
 * the Result's data, message and failureTitle fields.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.consultation2.QualificationRequestsKt;
import app.core.AppConfig;
import app.core.AppConstants;

import entities.Clinic;
import entities.DegreeModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.models.fields.Degree;
import net.lorvabex.professionals.models.fields.District;
import net.lorvabex.professionals.models.fields.SubDistrict;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * The qualification section of the doctor's profile on the stand-in: a degree added through
 * AddDegreeJob is listed by getDegreeList (into AppConfig.degrees) until DoctorApi2 deletes it; a
 * clinic added through AddClinicJob reaches the GET doctors profile (DoctorProfileCallback) until
 * it is deleted. The jobs look their ids up by name in the app's database, as the forms do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorQualificationsTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so no test sees another test's server
     * state.
     */
    private StubServer server;
    private Activity activity;
    private DoctorApi2 api;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The address goes into both the system property and the static AppConstants.baseUrl;
        // tearDown clears only the property, and the next setUp overwrites the static.
        System.setProperty("api.base.url", server.baseUrl());
        AppConstants.baseUrl = server.baseUrl();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthApiTest.Result login = new AuthApiTest.Result();
        // Logging in before DoctorApi2 is built lets the later calls run as the seed doctor; the
        // assertNull makes setUp fail at once if login reports a failure.
        new AuthApi(activity).login("01711000001", "secret123", login);
        await(login);
        assertNull(login.failureTitle);
        api = new DoctorApi2(activity);
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static void await(AuthApiTest.Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Under Robolectric the main looper runs posted callbacks only when idled, so each 20 ms
        // round idles it; the loop ends when done is set or after 15000 ms.
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no callback within 15 s", result.done);
    }

    /** Runs a suspending job off the main thread (Room refuses the main thread), as the forms do. */
    private static void job(Function2<CoroutineScope, Continuation<? super Unit>, Object> job) {
        // The thread is never joined, so callers learn that the job finished only through the
        // Result passed to it and await. An interrupt is re-flagged on the thread. Any other
        // exception ends just that thread, and unless the job reported first, the test sees it as
        // await's timeout.
        new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, job);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).start();
    }

    private static <T> T onIo(Callable<T> work) throws Exception {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            // get() blocks until the work finishes, so the seeded rows exist before the next step;
            // an exception thrown by the work comes back wrapped in ExecutionException and fails
            // the test.
            return io.submit(work).get();
        } finally {
            // Shutting down in finally lets the executor's thread end even when the work throws.
            io.shutdown();
        }
    }

    @Test
    public void aDegreeIsListedUntilDeleted() throws Exception {
        MyRoomDatabase database = MyRoomDatabase.Companion.getDatabase(activity);
        onIo(() -> {
            // AddDegreeJob looks its degree up by name, so a row named FCPS with id 3 must be in
            // the database before the job runs.
            Degree fcps = new Degree(4.0, "FCPS", 3);
            fcps.setId(3);
            database.draftDao().insert(Collections.singletonList(fcps));
            return null;
        });

        AuthApiTest.Result added = new AuthApiTest.Result();
        // Java calls the Kotlin suspend function with runBlocking's continuation as its last
        // argument; the Result named added receives the outcome.
        job((scope, continuation) -> AddDegreeJobKt.AddDegreeJob(api, "FCPS", "4 years", "Bangladesh College of Physicians and Surgeons",
                "1", "2", "2021", true, 0, added, continuation));
        await(added);
        // assertNull(message, value) checks failureTitle; failureMessage only labels the assertion
        // if it fails.
        assertNull(added.failureMessage, added.failureTitle);
        int id = new JSONObject(added.data).getInt("id");

        AuthApiTest.Result listed = new AuthApiTest.Result();
        QualificationRequestsKt.getDegreeList(api, "BP", listed);
        await(listed);
        // The seed doctor's two degrees, then the new one.
        assertEquals(3, AppConfig.degrees.size());
        // Index 2 is the third entry, the new degree after the seed doctor's two. Its fields show
        // how the reply was mapped: for example, the duration passed as "4 years" reads back as 4.
        DegreeModel degree = AppConfig.degrees.get(2);
        assertEquals(id, degree.id);
        assertEquals("FCPS", degree.degree);
        assertEquals("Paediatrics", degree.specialty.name);
        assertEquals("Bangladesh", degree.country.getName());
        assertEquals(2021, degree.passingYear);
        assertEquals(4, degree.duration);
        assertEquals("Pending", degree.status.label);

        AuthApiTest.Result deleted = new AuthApiTest.Result();
        // Although named fetchDegree, this call is expected to delete the degree and reply with
        // the deletion message.
        api.fetchDegree(id, deleted);
        await(deleted);
        assertEquals("Degree deleted successfully.", deleted.message);

        AuthApiTest.Result again = new AuthApiTest.Result();
        QualificationRequestsKt.getDegreeList(api, "BP", again);
        await(again);
        // The test relies on getDegreeList leaving only the latest reply in AppConfig.degrees: 3
        // entries before the delete, 2 after.
        assertEquals(2, AppConfig.degrees.size());
        for (DegreeModel left : AppConfig.degrees) assertTrue(left.id != id);

        AuthApiTest.Result gone = new AuthApiTest.Result();
        // Repeating the delete on the same id checks that the degree is gone from the server; a
        // missing id is reported through failureTitle rather than message.
        api.fetchDegree(id, gone);
        await(gone);
        assertEquals("Degree not found.", gone.failureTitle);
    }

    @Test
    public void aClinicReachesTheProfileUntilDeleted() throws Exception {
        MyRoomDatabase database = MyRoomDatabase.Companion.getDatabase(activity);
        onIo(() -> {
            District dhaka = new District();
            dhaka.setId(1);
            dhaka.setName("Dhaka");
            dhaka.setValue(1);
            // The clinic job resolves "Dhaka" and "Gulshan" by name, so the district (id 1) and
            // the sub-district (id 2, districtId 1) are inserted first, through bookmarkDao and
            // hospitalDao respectively.
            database.bookmarkDao().insert(Collections.singletonList(dhaka));
            SubDistrict gulshan = new SubDistrict();
            gulshan.setId(2);
            gulshan.setDistrictId(1);
            gulshan.setName("Gulshan");
            gulshan.setValue(2);
            database.hospitalDao().insert(Collections.singletonList(gulshan));
            return null;
        });

        AuthApiTest.Result added = new AuthApiTest.Result();
        job((scope, continuation) -> AddClinicJobKt.AddClinicJob(api, "Gulshan", "Dhaka", "Lakeside Clinic", "7", "Road 90",
                true, 0, added, continuation));
        await(added);
        assertNull(added.failureMessage, added.failureTitle);
        assertEquals("Clinic added successfully.", added.message);
        // The new clinic's id comes from the add reply's data and is the key for the profile
        // lookup and for both deletes.
        int id = new JSONObject(added.data).getInt("id");

        AuthApiTest.Result profile = new AuthApiTest.Result();
        // The profile reply is checked through the static AppConfig.getInstance().user rather than
        // through the Result.
        api.fetchProfile("doctor", profile);
        await(profile);
        assertNull(profile.failureTitle);
        Clinic clinic = null;
        // If no clinic carries the id, clinic stays null and the next line fails with a
        // NullPointerException instead of an assertion message.
        for (Clinic candidate : AppConfig.getInstance().user.doctor.clinics) if (candidate.id == id) clinic = candidate;
        assertEquals("Lakeside Clinic", clinic.name);
        assertEquals("Gulshan", clinic.address.getThana());
        assertEquals("Dhaka", clinic.address.getDistrict());
        assertEquals("Road 90", clinic.address.getRoadNo());

        AuthApiTest.Result deleted = new AuthApiTest.Result();
        api.fetchClinic(id, deleted);
        await(deleted);
        assertNull(deleted.failureTitle);
        // On success, fetchClinic's data is a JSON array of the clinics that remain, which is
        // searched for the deleted id.
        JSONArray left = new JSONArray(deleted.data);
        for (int i = 0; i < left.length(); i++) assertTrue(left.getJSONObject(i).getInt("id") != id);

        AuthApiTest.Result gone = new AuthApiTest.Result();
        api.fetchClinic(id, gone);
        await(gone);
        // A second delete of the same id answers through failureTitle, as it does for degrees.
        assertEquals("Clinic not found.", gone.failureTitle);
    }
}
