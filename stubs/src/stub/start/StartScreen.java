package stub.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api2.BaseApiClient;
import app.api.AuthApi;
import app.core.AppConfig;
import app.core.PreferenceStore;
import net.lorvabex.professionals.models.ModelUser;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire runs it only when named): starts the stand-in servers of
 * stubs/, lets Robolectric create the Application the manifest names, launches the manifest's launcher activity,
 * lets it settle and prints each screen it shows (activity, fragments on screen, visible texts).
 * Settings: -Dstart.login=PHONE:PASSWORD first logs that doctor in through the app's AuthApi against the
 * stand-in and stores the user in the app's own preferences; -Dstart.seconds (default 30) how long it settles;
 * -Dstart.log=true prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            hostServices(app);
            // The Application was created before the property was set: choose the environment again, as it does.
            AppConfig.getInstance().updateEnvironment(app);
            String login = System.getProperty("start.login");
            if (login != null && !login.isEmpty()) logIn(login);

            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.out.println("=== uncaught in thread " + thread.getName() + ": " + e + " ===");
                e.printStackTrace(System.out);
            });
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            // The app ends its process where it restarts itself (Runtime.exit after starting LoginActivity anew) and
            // where an uncaught exception reaches the process's handler; the runner prints the exit and goes on.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    System.out.println("=== exit(" + status + ") in thread " + Thread.currentThread().getName() + " ===");
                    throw new ProcessRestart();
                }

                @Override
                public void checkPermission(java.security.Permission permission) {
                }
            });
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 30);
            String shown = "";
            long unchangedSince = System.currentTimeMillis();
            while (System.currentTimeMillis() < end) {
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                } catch (RuntimeException e) {
                    if (!isRestart(e)) throw e;
                    System.out.println("=== the app ended its process on the main thread ===");
                }
                Thread.sleep(50);
                activity = next(activity);
                String screen = describe(activity);
                if (!screen.equals(shown)) {
                    System.out.println("=== screen at " + System.currentTimeMillis() % 100000 + " ms ===");
                    System.out.println(screen);
                    shown = screen;
                    unchangedSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - unchangedSince > 8000) {
                    break;
                }
            }
        } finally {
            System.setSecurityManager(null);
            server.stop();
            System.clearProperty("api.base.url");
        }
    }

    /**
     * What the device does and Robolectric does not: runs the bound service that firebase-sessions binds to at
     * start (its lifecycle messages otherwise go to a null binder and end the process); names the process after the
     * package; gives the device its ANDROID_ID; lets Retrofit pick its Android platform, which hands replies to the
     * main thread.
     */
    public static void hostServices(Application app) throws Exception {
        // Robolectric leaves the process name null, and WorkManager then takes the process for a secondary one.
        app.getApplicationInfo().processName = app.getPackageName();
        // A device has its ANDROID_ID (64 bits in hex) from the first boot; Robolectric has none.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                String.format("%016x", new java.util.Random().nextLong()));
        // Retrofit chooses its platform once, when its Platform class is initialised, by java.vm.name ("Dalvik" on a
        // device); it is set only for that, before any Retrofit is built in this process.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StartScreen.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        Intent sessions = new Intent().setClassName(app, "com.google.firebase.sessions.SessionLifecycleService");
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Service> type =
                (Class<? extends android.app.Service>) Class.forName(sessions.getComponent().getClassName());
        android.app.Service service = Robolectric.buildService(type, sessions).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(sessions.getComponent(), service.onBind(sessions));
        // The device also creates the manifest's content providers at process start (androidx.startup's
        // InitializationProvider initializes WorkManager); a new process has no WorkManager or startup state yet.
        for (String[] field : new String[][] {{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}, {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}}) {
            java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        for (android.content.pm.ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers) {
            @SuppressWarnings("unchecked")
            Class<? extends android.content.ContentProvider> provider =
                    (Class<? extends android.content.ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(provider).create(info);
        }
    }

    /** Logs in through the app's own client and stores the user the server hands back, as the sign-in does. */
    public static void logIn(String phoneAndPassword) throws Exception {
        String[] parts = phoneAndPassword.split(":", 2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] result = new String[2];
        new AuthApi(host).login(parts[0], parts.length > 1 ? parts[1] : "", new BaseApiClient.ApiCallback() {
            @Override
            public void onSuccess2(String message, String data) {
                result[0] = data;
            }

            @Override
            public void onFailure(String title, String message) {
                result[1] = title + ": " + message;
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (result[0] == null) throw new IllegalStateException("login failed: " + result[1]);
        ModelUser user = new Gson().fromJson(new JSONObject(result[0]).getJSONObject("user").toString(), ModelUser.class);
        PreferenceStore.saveUser(host, user);
        host.finish();
    }

    /** The app's Runtime.exit, seen by the runner's security manager. */
    static final class ProcessRestart extends SecurityException {
    }

    private static boolean isRestart(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ProcessRestart) return true;
        }
        return false;
    }

    /** The activity the given one started last (built and set up as the system would), else the given one. */
    private static Activity next(Activity top) throws Exception {
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return top;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String describe(Activity shown) {
        StringBuilder out = new StringBuilder("activity: ").append(shown.getClass().getName()).append('\n');
        if (shown instanceof FragmentActivity) {
            for (Fragment fragment : visible(((FragmentActivity) shown).getSupportFragmentManager().getFragments())) {
                out.append("fragment: ").append(fragment.getClass().getName()).append('\n');
            }
        }
        List<String> texts = new ArrayList<>();
        texts(shown.getWindow().getDecorView(), texts);
        for (String text : texts) out.append("  ").append(text).append('\n');
        return out.toString();
    }

    private static List<Fragment> visible(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded() || fragment.isHidden()) continue;
            out.add(fragment);
            out.addAll(visible(fragment.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            CharSequence text = ((EditText) view).getText();
            out.add("[field] " + (text != null && text.length() > 0 ? text : hint != null ? "(" + hint + ")" : ""));
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
