/*
 * Drives DashboardActivity against a StubServer, either with default data or with a seed a test
 * has edited first. start builds the server, gets the Application through serve, clears the shared
 * Retrofit, logs in and opens the dashboard, then waits for the fragment under tag X. Each test
 * taps a bottom tab or sends a push and uses await with shown to wait until a fragment under a
 * known tag has its view. rows finds the first list in a view tree and returns its child count.
 * tearDown stops whatever server start or the paging test created.
 */
package net.lorvabex.professionals.ui.activities;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.get;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tapTab;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MenuAdapter;
import app.core.PreferenceStore;
import app.databinding.DialogBasicAlertBinding;
import app.doctor.home.DoctorHomeFragment;
import app.profile.edit.MoreFragment;
import app.profile.edit.PaymentHistoryFragment;
import app.ui.consultations.DoctorConsultationFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import data.MenuItem;
import dialogs.BannerDialogFragment;
import dialogs.PrivacyPolicyBottomSheet;

import java.util.List;
import java.util.Map;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.PrescriptionStart;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.service.NotificationMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * The dashboard from the start (the seed doctor logged in, LoginActivity's splash hands on to it): the menu button's
 * more menu, the history item's consultations, the home tab's statistics, a banner push and the changed-legals sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardStartTest {
    /**
     * Set by start or by the paging test, and read by tearDown and by the get call of the legals
     * test.
     */
    private StubServer server;
    private Application app;

    /**
     * A null seed means the server's default data; otherwise PrescriptionStart builds the server
     * from the edited seed.
     */
    private DashboardActivity start(JsonObject seed) throws Exception {
        server = seed == null ? StubServer.start(0) : PrescriptionStart.start(seed);
        app = serve(server);
        // Cleared before logging in, so the client built next carries this session's token and
        // this server's URL.
        RetroFitInstance.clearInstance();
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, false);
        // Tag X is the first screen, so its view existing means the dashboard finished its start.
        await(() -> shown(dashboard, "X") != null);
        return dashboard;
    }

    @After
    public void tearDown() throws Exception {
        stop(server, false);
    }

    /** The fragment shown under tag, once its view is there. */
    private static Fragment shown(DashboardActivity dashboard, String tag) {
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null until onCreateView has run, so await conditions that check instanceof first
        // never dereference a missing view.
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    @Test
    public void theMenuButtonShowsTheMoreMenuWhosePaymentHistoryRowOpens() throws Exception {
        DashboardActivity dashboard = start(null);
        tapTab(dashboard, R.id.cl_item_5);
        // The adapter must also be attached, because its items are read right after.
        await(() -> shown(dashboard, "M") instanceof MoreFragment
                && ((RecyclerView) shown(dashboard, "M").getView().findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView rows = shown(dashboard, "M").getView().findViewById(R.id.recycler_view);
        // Items come from the adapter's list, not from the views, so rows that are scrolled off
        // screen are counted too.
        List<?> items = ((MenuAdapter) rows.getAdapter()).items;
        int history = -1;
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            String code = ((MenuItem) items.get(i)).value;
            codes.append(code).append(' ');
            if ("i".equals(code)) history = i;
        }
        // Change password, language, payment history, FAQ, about us and contact us rows.
        for (String code : new String[] {"c", "f", "i", "k", "l", "m"}) {
            // Both sides start with a space and each code is followed by one, so only whole codes
            // match: in " c f i ", " i " is found while a code such as "ic" would not be.
            assertTrue(code + " in " + codes, (" " + codes).contains(" " + code + " "));
        }
        // Scrolling binds a view holder for the history row, and the idle lays it out, so
        // findViewHolderForAdapterPosition below returns it.
        rows.scrollToPosition(history);
        shadowOf(Looper.getMainLooper()).idle();
        // The header's logout image is drawn and the menu starts below the edit-profile link.
        View more = shown(dashboard, "M").getView();
        assertTrue(more.findViewById(R.id.img_button_logout).getWidth() > 0
                && more.findViewById(R.id.recycler_view).getTop() >= more.findViewById(R.id.txt_edit_profile).getBottom());
        // The edit-profile link holds the stand-in's locale text.
        TextView editProfile = more.findViewById(R.id.txt_edit_profile);
        assertEquals("Edit profile", editProfile.getText().toString());
        assertTrue(editProfile.getWidth() > 0);
        // Tapping the row's root view opens payment history under tag AO.
        tap(rows.findViewHolderForAdapterPosition(history).itemView.findViewById(R.id.root));
        await(() -> shown(dashboard, "AO") instanceof PaymentHistoryFragment);
        assertTrue(shown(dashboard, "AO") instanceof PaymentHistoryFragment);
    }

    @Test
    public void theLanguageSwitchStoresTheOtherLanguage() throws Exception {
        DashboardActivity dashboard = start(null);
        tapTab(dashboard, R.id.cl_item_5);
        await(() -> shown(dashboard, "M") instanceof MoreFragment
                && ((RecyclerView) shown(dashboard, "M").getView().findViewById(R.id.recycler_view)).getChildCount() > 3);
        RecyclerView rows = shown(dashboard, "M").getView().findViewById(R.id.recycler_view);
        View language = null;
        // Only attached children are scanned, and the last one whose cl_switch is visible is kept.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i).findViewById(R.id.cl_switch);
            if (row != null && row.getVisibility() == View.VISIBLE) language = row;
        }
        assertEquals("English", ((TextView) language.findViewById(R.id.tv_en)).getText().toString());
        // The current language is read so that the expected value after the tap can be worked out.
        String before = PreferenceStore.getValue(app, String.class, "H", "LOC");
        // The tap stores the other language, then fetches the fields and legals in it and restarts: the dashboard
        // anew, and the process ends (seen here as the device's end of the process, not this test's JVM's).
        java.util.concurrent.atomic.AtomicBoolean ended = new java.util.concurrent.atomic.AtomicBoolean();
        Thread main = Looper.getMainLooper().getThread();
        // This manager turns the app's process exit into a recorded flag. A background thread that
        // exits is parked for good, and the main thread gets a SecurityException instead of
        // exiting the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                ended.set(true);
                // A thread that ends the process runs no further; the main thread, this test's, goes on here.
                while (Thread.currentThread() != main) java.util.concurrent.locks.LockSupport.park();
                throw new SecurityException("the app ended its process");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        // The SecurityException can surface from tap or await wrapped in a RuntimeException. It is
        // swallowed only when the exit really happened.
        try {
            tap(language);
            await(ended::get);
        } catch (RuntimeException restart) {
            if (!ended.get()) throw restart;
        } finally {
            // The manager is removed in every case, so no later test runs with exits intercepted.
            System.setSecurityManager(null);
        }
        // Example: before is bn, so en is expected; any other value, null included, expects bn.
        assertEquals("bn".equals(before) ? "en" : "bn", PreferenceStore.getValue(app, String.class, "H", "LOC"));
        assertTrue("the restart", ended.get());
        // The restart shows up as the dashboard starting itself again.
        assertEquals(DashboardActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryItemListsThePastConsultations() throws Exception {
        // Visit 100 with its problems, and an earlier visit of the same patient without any.
        JsonObject seed = seed();
        // The loop finds visit 100 and adds a copy of it, then breaks at once, so iteration never
        // continues over the array it has just grown.
        for (com.google.gson.JsonElement element : seed.getAsJsonArray("visits")) {
            JsonObject visit = element.getAsJsonObject();
            if (visit.get("id").getAsInt() != 100) continue;
            visit.addProperty("symptoms", "Headache and dizziness");
            // A deep copy keeps the edits to the earlier visit from touching visit 100.
            JsonObject earlier = visit.deepCopy();
            earlier.addProperty("id", 120);
            earlier.addProperty("reason", "Back pain");
            earlier.remove("symptoms");
            earlier.remove("prescription");
            earlier.addProperty("created_at", "2024-04-02 10:00:00");
            seed.getAsJsonArray("visits").add(earlier);
            break;
        }
        DashboardActivity dashboard = start(seed);
        tapTab(dashboard, R.id.cl_item_2);
        await(() -> shown(dashboard, "H") instanceof DoctorConsultationFragment && rows(shown(dashboard, "H").getView()) > 0);
        assertTrue("history rows", rows(shown(dashboard, "H").getView()) > 0);
        // A past consultation opens; its prescription link holds its "View prescription" label and is drawn.
        tap(((DoctorConsultationFragment) shown(dashboard, "H")).getBinding().rvConsultations.getChildAt(0));
        await(() -> shown(dashboard, "V") != null && shown(dashboard, "V").getView().findViewById(R.id.ll_view_prescription).getHeight() > 0);
        TextView label = shown(dashboard, "V").getView().findViewById(R.id.ll_view_prescription).findViewById(R.id.txt_download_prescription);
        assertEquals("View prescription", label.getText().toString());
        View details = shown(dashboard, "V").getView();
        assertTrue(((TextView) details.findViewById(R.id.txt_problem_value)).isShown());
        // The patient's other visit, from the screen's list of visits: its reason, and no problems.
        RecyclerView visits = details.findViewById(R.id.rv_consultations);
        // Two rows are expected: visit 100 and the added visit 120.
        await(() -> visits.getChildCount() == 2);
        // swipeTo brings the second row into view before the tap, so the tap lands on a laid-out
        // view.
        PrescriptionStart.swipeTo(visits.getChildAt(1));
        tap(visits.getChildAt(1));
        // The details reload after the tap, so the test waits for the reason text to change.
        await(() -> "Back pain".contentEquals(((TextView) details.findViewById(R.id.txt_reason)).getText()));
        assertEquals("Back pain", ((TextView) details.findViewById(R.id.txt_reason)).getText().toString());
        assertTrue("no problems", !details.findViewById(R.id.txt_problem_value).isShown()
                && !details.findViewById(R.id.txt_problems).isShown());
    }

    @Test
    public void theVisitListPagesOnWithoutRepeatingAPageAfterTheAppReturns() throws Exception {
        // Twelve past visits of visit 100's patient: the screen's list has two pages of ten.
        JsonObject seed = seed();
        for (com.google.gson.JsonElement element : seed.getAsJsonArray("visits")) {
            JsonObject visit = element.getAsJsonObject();
            if (visit.get("id").getAsInt() != 100) continue;
            // Eleven copies get ids 121 to 131 and distinct created_at values; with visit 100 that
            // makes twelve, so ten rows on the first page and two on the second.
            for (int i = 1; i <= 11; i++) {
                JsonObject earlier = visit.deepCopy();
                earlier.addProperty("id", 120 + i);
                earlier.addProperty("created_at", String.format("2024-03-%02d 10:00:00", i));
                seed.getAsJsonArray("visits").add(earlier);
            }
            break;
        }
        // start is not used because the test needs the ActivityController to drive the lifecycle
        // below.
        server = PrescriptionStart.start(seed);
        app = serve(server);
        RetroFitInstance.clearInstance();
        StartScreen.logIn("01711000001:secret123");
        org.robolectric.android.controller.ActivityController<DashboardActivity> host =
                Robolectric.buildActivity(DashboardActivity.class, PrescriptionStart.launched(app, false)).setup();
        DashboardActivity dashboard = host.get();
        await(() -> shown(dashboard, "X") != null);
        tapTab(dashboard, R.id.cl_item_2);
        await(() -> shown(dashboard, "H") instanceof DoctorConsultationFragment && rows(shown(dashboard, "H").getView()) > 0);
        tap(((DoctorConsultationFragment) shown(dashboard, "H")).getBinding().rvConsultations.getChildAt(0));
        await(() -> shown(dashboard, "V") != null);
        RecyclerView visits = shown(dashboard, "V").getView().findViewById(R.id.rv_consultations);
        await(() -> visits.getAdapter() != null && visits.getAdapter().getItemCount() == 10);
        // A swipe on the list brings the second page.
        PrescriptionStart.swipeTo(visits);
        PrescriptionStart.swipe(visits, 1);
        await(() -> visits.getAdapter().getItemCount() == 12);
        // The doctor leaves the app and comes back, then swipes the list again: there is no further page.
        host.pause().stop().restart().start().resume();
        PrescriptionStart.swipe(visits, 1);
        // The loop polls up to twenty times, 100 ms each, in both real time and looper time, and
        // stops early if the count moves. If the second page's two rows came back again, the count
        // would be 14.
        for (int i = 0; i < 20 && visits.getAdapter().getItemCount() == 12; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(12, visits.getAdapter().getItemCount());
    }

    /** The rows the screen's first list shows. */
    private static int rows(View view) {
        // The search is depth first, and the first list found wins even with zero children. A
        // RecyclerView with no children returns 0, which ends the search.
        if (view instanceof RecyclerView) return ((RecyclerView) view).getChildCount();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                int found = rows(((android.view.ViewGroup) view).getChildAt(i));
                if (found >= 0) return found;
            }
        }
        // A leaf that is not a list returns -1 so the search goes on; a null view returns 0, so
        // callers' > 0 checks simply fail.
        return view == null ? 0 : -1;
    }

    @Test
    public void theHomeTabShowsTheStatisticsOfTheStore() throws Exception {
        DashboardActivity dashboard = start(null);
        tapTab(dashboard, R.id.cl_item_1);
        // The wait is on the doctor count reaching 1, which shows the statistics have loaded, not
        // only that the fragment exists.
        await(() -> shown(dashboard, "W") instanceof DoctorHomeFragment
                && "1".contentEquals(((TextView) shown(dashboard, "W").getView().findViewById(R.id.txt_total_doctor)).getText()));
        View home = shown(dashboard, "W").getView();
        // One doctor in the store; the seed doctor's patients from the visits and payments.
        assertEquals("1", ((TextView) home.findViewById(R.id.txt_total_doctor)).getText().toString());
        // Nothing is earned today in the default data, shown as zero in taka.
        assertEquals("৳0", ((TextView) home.findViewById(R.id.txt_earned_today)).getText().toString());
    }

    @Test
    public void aBannerPushInTheForegroundOpensTheBannerWithItsButton() throws Exception {
        DashboardActivity dashboard = start(null);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // The process is marked as foreground, and the test expects the banner push to show a
        // dialog on the dashboard.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        NotificationMessagingService service = Robolectric.setupService(NotificationMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("doctor").setData(Map.of(
                "type", "admin_notification", "title", "New guide", "body", "Read it", "preferred_action", "banner",
                "banner_id", "1", "notification_id", "9", "analyticable_type", "notification")).build());
        // The dialog exists before its banner is loaded, so the wait also checks that banner is
        // set.
        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("banner_dialog") instanceof BannerDialogFragment
                && ((BannerDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("banner_dialog")).banner != null);
        BannerDialogFragment dialog = (BannerDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("banner_dialog");
        DialogBasicAlertBinding views = (DialogBasicAlertBinding) dialog.getBinding();
        assertEquals(View.VISIBLE, views.cvBanner.getVisibility());
        assertEquals("Read the guide", views.btnBannerAction.getText().toString());
        // The analytic id is taken from the push's banner_id.
        assertEquals("1", dialog.analyticAbleId);
        // The button opens the banner's link, as the carousel's banner does.
        tap(views.btnBannerAction);
        // Tapping the banner's button starts an ACTION_VIEW intent for the banner's link.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.test/guides/e-prescription", opened.getDataString());

        // A button push's dialog button acts on the push's action so too.
        service.onMessageReceived(new RemoteMessage.Builder("doctor").setData(Map.of(
                "type", "admin_notification", "title", "Fees", "body", "See the new fees", "preferred_action", "button-action",
                "button", "{\"text\": \"See\", \"text_color\": \"#FFFFFF\", \"bg_color\": \"#000000\", \"action_key\": \"link\", "
                        + "\"action_value\": \"https://example.test/fees\"}", "notification_id", "10", "analyticable_type", "notification")).build());
        Fragment[] button = new Fragment[1];
        // The second push shows a new dialog under the same tag. The array lets the lambda keep
        // the fragment it found, and the != dialog check skips the first dialog.
        await(() -> (button[0] = dashboard.getSupportFragmentManager().findFragmentByTag("banner_dialog")) != dialog
                && button[0] != null && button[0].getView() != null);
        // The primary button carries the action_value from the push's button JSON.
        tap(((DialogBasicAlertBinding) ((BannerDialogFragment) button[0]).getBinding()).btnPrimary);
        assertEquals("https://example.test/fees", shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void changedLegalsAreAgreedFromTheSheet() throws Exception {
        // The doctor agreed to an older version of the terms in an earlier session.
        JsonObject seed = seed();
        // Session 900 belongs to user 1. Agreements are keyed by Bearer plus that token, so they
        // count as the same doctor's earlier agreements: terms at 0.9, privacy at 1.0.
        JsonObject session = new JsonObject();
        session.addProperty("id", 900);
        session.addProperty("user_id", 1);
        session.addProperty("token", "earlier-session");
        seed.getAsJsonArray("sessions").add(session);
        JsonArray agreed = seed.getAsJsonArray("legal_agreements");
        agreed.add(JsonParser.parseString("{\"id\": 1, \"agreed_by\": \"Bearer earlier-session\", \"name\": \"terms_for_doctor\", \"version\": \"0.9\"}"));
        agreed.add(JsonParser.parseString("{\"id\": 2, \"agreed_by\": \"Bearer earlier-session\", \"name\": \"privacy_policy\", \"version\": \"1.0\"}"));
        // start logs in anew, and the older terms version makes the dashboard show the legals
        // sheet.
        DashboardActivity dashboard = start(seed);

        await(() -> dashboard.getSupportFragmentManager().findFragmentByTag("privacy_policy_bottom_sheet") != null
                && dashboard.getSupportFragmentManager().findFragmentByTag("privacy_policy_bottom_sheet").getView() != null);
        PrivacyPolicyBottomSheet sheet = (PrivacyPolicyBottomSheet) dashboard.getSupportFragmentManager()
                .findFragmentByTag("privacy_policy_bottom_sheet");
        tap(sheet.binding.confirm);
        // The activity clears bottomSheet once the agreement goes through, which ends the wait.
        await(() -> dashboard.bottomSheet == null);
        assertNull(dashboard.bottomSheet);
        // The doctor's profile is read back from the server to check that the agreed terms version
        // is now stored.
        JsonObject user = JsonParser.parseString(get(server, app, "doctors")).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user");
        assertEquals("1.0", user.getAsJsonObject("agreed_legals").getAsJsonObject("terms_for_doctor").get("version").getAsString());
    }
}
