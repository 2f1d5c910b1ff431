package net.lorvabex.professionals.eprescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AuthApi;
import app.api.AuthApiTest;
import app.core.AppConfig;
import app.core.PreferenceStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUiAutomation;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The start the e-prescription tests share (as LoginActivityStartTest): the stand-in, the seed doctor logged in,
 * the launcher handing on to the dashboard; the stand-in's own calls stand in for the patient's side. Its static
 * pieces are the other start tests' shared setup, waits and teardown.
 */
public final class PrescriptionStart {
    public final StubServer server;
    public final Application app;
    public DashboardActivity dashboard;

    public PrescriptionStart() throws Exception {
        this(null);
    }

    /** The start on that seed (null: the stand-in's own). */
    public PrescriptionStart(JsonObject seed) throws Exception {
        this(seed, 0);
    }

    /** The start on that seed, the stand-in on that port (0: a free one; a seed's links may name it). */
    public PrescriptionStart(JsonObject seed, int port) throws Exception {
        server = seed == null ? StubServer.start(port) : start(seed, port);
        app = serve(server);
        // The device's id, which Robolectric leaves unset (the app's headers carry it).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a7e41b3d860");
        StartScreen.logIn("01711000001:secret123");
    }

    /** Points the app at the stand-in, with the host's services; the application. */
    public static Application serve(StubServer server) throws Exception {
        System.setProperty("api.base.url", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        StartScreen.hostServices(app);
        AppConfig.getInstance().updateEnvironment(app);
        return app;
    }

    /** The stand-in's seed, to change before start(seed). */
    public static JsonObject seed() throws IOException {
        return JsonParser.parseString(Files.readString(Path.of("stubs/data/seed.json"))).getAsJsonObject();
    }

    /** A port that nothing listens on now, for a stand-in whose seed links its own files. */
    public static int freePort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** The stand-in on that seed. */
    public static StubServer start(JsonObject seed) throws IOException {
        return start(seed, 0);
    }

    public static StubServer start(JsonObject seed, int port) throws IOException {
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        return StubServer.start(port, file);
    }

    /** Launches the manifest's launcher; the splash hands the stored doctor to the dashboard. */
    public DashboardActivity dashboard() throws Exception {
        Intent next = launched(app, false);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        return dashboard;
    }

    /**
     * The dashboard the splash of the manifest's launcher hands on to (waited for as in next), once the start screen
     * that the profile's answer picks shows: as a user, the finger taps a tab only then (a tab shown before it is replaced).
     */
    public static DashboardActivity dashboard(Application app, boolean orFail) throws InterruptedException {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launched(app, orFail)).setup().get();
        await(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return dashboard;
    }

    /** What the splash of the manifest's launcher starts next. */
    public static Intent launched(Application app, boolean orFail) throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return next(Robolectric.buildActivity(LoginActivity.class, launch).setup().get(), orFail);
    }

    /** The activity started next from that one: awaitOrFail's wait if orFail, else await's. */
    public static Intent next(Activity from, boolean orFail) throws InterruptedException {
        Intent[] next = new Intent[1];
        BooleanSupplier started = () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        if (orFail) awaitOrFail(started); else await(started);
        return next[0];
    }

    /** The dashboard's fragment of that type whose view is there, or null. */
    public static <T extends Fragment> T shown(DashboardActivity dashboard, Class<T> type) {
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    /** The dashboard's fragment with that tag, once its view is there. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T shown(String tag) throws InterruptedException {
        await(() -> {
            Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue("screen " + tag, f != null && f.getView() != null);
        return (T) f;
    }

    /** A request to the stand-in as the logged-in doctor; answers the envelope's "data". */
    public JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
        c.setRequestProperty("Accept", "application/json");
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(path + ": " + body, c.getResponseCode() < 400);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** A video call of the visit, received and finished: the visit is then pending its prescription. */
    public void finishedCall(int visit) throws Exception {
        JsonObject created = call("POST", "visits/" + visit + "/calls", "{\"version\":\"2\"}");
        int id = created.getAsJsonObject("data").get("id").getAsInt();
        call("POST", "visits/" + visit + "/calls/" + id + "/receive", null);
        call("POST", "visits/" + visit + "/calls/" + id + "/finish", null);
    }

    /**
     * Visit 101's call finished, the dashboard's pending banner, then "write e-prescription" among the prescription
     * options: the e-prescription's tabs (chat, prescription).
     */
    public Fragment prescriptionTabs() throws Exception {
        Fragment options = prescriptionOptions();
        swipeTo(options.requireView().findViewById(R.id.cl_write_e_prescription));
        tap(options.requireView().findViewById(R.id.cl_write_e_prescription));
        return shown("EPT");
    }

    /** Visit 101's call finished, the dashboard's pending banner: the prescription options. */
    public Fragment prescriptionOptions() throws Exception {
        finishedCall(101);
        dashboard();
        Fragment queue = shown("X");
        await(() -> queue.requireView().findViewById(R.id.cl_pending_prescription).isShown());
        assertTrue("the pending banner", queue.requireView().findViewById(R.id.cl_pending_prescription).isShown());
        tap(queue.requireView().findViewById(R.id.cl_pending_prescription));
        return shown("PO");
    }

    /** The tab fragment of that type, once its view is there. */
    public static <T extends Fragment> T tab(Fragment tabs, Class<T> type) throws InterruptedException {
        await(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * A finger's tap on the view: a touch down and up at its centre on the screen, through the topmost window that
     * takes it (a dialog over the view takes it, a view past the window's edge gets none); then the looper's due tasks.
     * As a user, it first waits up to 30 s for a window over the view's own (a Loading window) to go.
     */
    public static void tap(View view) throws InterruptedException {
        await(() -> topWindow() == view.getRootView());
        if (topWindow() != view.getRootView()) System.err.println("tap: a window is over the view: " + topWindow());
        // A frame passes before the finger lands: the window is laid out as it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            ShadowUiAutomation.injectInputEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's swipes over the scrolling page that holds the view, until the view's centre shows in the window (at
     * most ten). A page that does not scroll leaves the view where it is.
     */
    public static void swipeTo(View view) {
        View page = view;
        while (page.getParent() instanceof View && !page.canScrollVertically(1) && !page.canScrollVertically(-1)) {
            page = (View) page.getParent();
        }
        Rect shown = new Rect();
        int[] at = new int[2];
        for (int i = 0; i < 10; i++) {
            view.getLocationInWindow(at);
            int y = at[1] + view.getHeight() / 2;
            if (!page.getGlobalVisibleRect(shown) || view.isShown() && shown.contains(at[0] + view.getWidth() / 2, y)) return;
            int down = y > shown.centerY() ? 1 : -1;
            if (!page.canScrollVertically(down)) return;
            swipe(page, down);
        }
    }

    /**
     * A finger's swipe over the page's shown part that scrolls it down (1, the finger moving up) or up (-1): a touch
     * down, a move by half the shown height and a still hold before the lift, so that it does not fling.
     */
    public static void swipe(View page, int down) {
        Rect shown = new Rect();
        page.getGlobalVisibleRect(shown);
        float x = shown.centerX(), from = shown.centerY() + down * shown.height() / 4f;
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = from - down * shown.height() / 2f * Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(start, start + step * 20L + (step > 10 ? 300 : 0), action, x, y, 0);
            ShadowUiAutomation.injectInputEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * A finger on the dashboard's bottom bar item (R.id.cl_item_N). The queue hides the bar: from there the top bar's
     * photo leads to the profile tab (item 4), which shows it.
     */
    public static void tapTab(DashboardActivity dashboard, int item) throws InterruptedException {
        View bar = dashboard.findViewById(R.id.bottom_nav_root);
        if (!bar.isShown()) {
            tap(dashboard.findViewById(R.id.img_user));
            await(bar::isShown);
            if (item == R.id.cl_item_4) return;
        }
        tap(dashboard.findViewById(item));
    }

    /** The root view of the topmost shown window that takes touches. */
    @SuppressWarnings("unchecked")
    private static View topWindow() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            List<View> views = (List<View>) field(global, "mViews");
            List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) field(global, "mParams");
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).isShown() && (params.get(i).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                    return views.get(i);
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Runs the main looper until done holds or 30 s have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until done holds (asked once per turn), failing after 60 s of real time. */
    public static void awaitOrFail(BooleanSupplier done) throws InterruptedException {
        // A real clock: the sandbox's System.currentTimeMillis is the looper's.
        long end = ManagementFactory.getRuntimeMXBean().getUptime() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("not done within 60 s", ManagementFactory.getRuntimeMXBean().getUptime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper's due tasks until done holds, failing after 15 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("not done within 15 s", done.getAsBoolean());
    }

    /** The seed doctor logged in through the app's AuthApi from that activity; the activity. */
    public static <A extends Activity> A loggedIn(A activity) throws InterruptedException {
        AuthApiTest.Result login = new AuthApiTest.Result();
        new AuthApi(activity).login("01711000001", "secret123", login);
        idleUntil(() -> login.done);
        assertNull(login.failureTitle);
        return activity;
    }

    /** The first list under view, or null. */
    public static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A view under view whose text is text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** GET path from the stand-in as the logged-in doctor: the answer's text. */
    public static String get(StubServer server, Application app, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
        connection.setRequestProperty("Accept", "application/json");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The row of the list that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public void stop() throws Exception {
        stop(server, false);
    }

    /**
     * Stops the stand-in; the next test class gets a new Application, as a new process would: drops what the start
     * kept in statics (the app's database, the viewmodel library's factory with this Application, and if retrofit
     * the app's Retrofit).
     */
    public static void stop(StubServer server, boolean retrofit) throws Exception {
        System.clearProperty("api.base.url");
        server.stop();
        for (Object[] field : new Object[][] {{MyRoomDatabase.class, "INSTANCE"}, {ViewModelProvider.AndroidViewModelFactory.class, "sInstance"},
                {net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance.class, retrofit ? "retrofit" : null}}) {
            if (field[1] == null) continue;
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
