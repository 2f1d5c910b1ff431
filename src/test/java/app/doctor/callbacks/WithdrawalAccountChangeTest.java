package app.doctor.callbacks;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.shown;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.start;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tap;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.tapTab;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MenuAdapter;
import app.core.PreferenceStore;
import app.profile.edit.MoreFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import data.MenuItem;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * From the start with the seed doctor logged in: the more menu's withdraw details row, its OTP, then the withdrawal
 * screen changes a saved bank account instead of adding one, or saves a first (mobile) account, after which the row
 * reads as for a doctor with one.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalAccountChangeTest {
    private StubServer server;
    private Application app;

    /** The stand-in on the seed, with the doctor's saved account (Sonali Bank, Dhanmondi branch) if saved. */
    private void startWith(boolean saved) throws Exception {
        JsonObject seed = seed();
        if (saved) {
            seed.add("doctor_bank_accounts", JsonParser.parseString("[{\"id\": 1, \"user_id\": 1, \"service_type\": \"bank\","
                    + " \"account_number\": \"1234567890\", \"account_name\": \"Nadia Rahman\", \"bank_id\": 1, \"bank_name\":"
                    + " \"Sonali Bank\", \"branch_id\": 2, \"branch_name\": \"Dhanmondi\", \"is_default\": 1}]"));
        }
        server = start(seed);
        app = serve(server);
        StartScreen.logIn("01711000001:secret123");
    }

    @After
    public void tearDown() throws Exception {
        stop(server, false);
    }

    @Test
    public void changingTheAccountUpdatesTheSavedOne() throws Exception {
        startWith(true);
        DashboardActivity dashboard = dashboard(app, false);

        // The menu's withdraw details row, titled for the saved account, opens the OTP check.
        MenuItem row = withdrawRow(dashboard);
        assertEquals("Withdrawal details", row.title);
        MyWithdrawalFragment withdrawal = withdrawalScreen(dashboard, row);
        await(() -> withdrawal.accountNumber != null);
        assertNotNull("the saved account is loaded", withdrawal.accountNumber);
        await(() -> withdrawal.binding.includedLayout.getFourthView().items.size() == 2);
        ((MaterialEditText) withdrawal.binding.includedLayout.accountNumberInput).setText("9876543210");
        tap(withdrawal.binding.tertiaryButton);

        // The stand-in holds one account, changed.
        JsonArray[] accounts = new JsonArray[1];
        await(() -> (accounts[0] = accounts()).get(0).getAsJsonObject().get("account_number").getAsString().equals("9876543210"));
        assertEquals(1, accounts[0].size());
        JsonObject account = accounts[0].get(0).getAsJsonObject();
        assertEquals("9876543210", account.get("account_number").getAsString());
        assertEquals("Dhanmondi", account.get("branch_name").getAsString());
        assertEquals(2, account.get("branch_id").getAsInt());
    }

    @Test
    public void aSavedMobileAccountRetitlesTheMenuRow() throws Exception {
        startWith(false);
        DashboardActivity dashboard = dashboard(app, false);
        MenuItem row = withdrawRow(dashboard);
        MyWithdrawalFragment withdrawal = withdrawalScreen(dashboard, row);
        // The mobile-banking tab, its number, submit: the account is saved and the screen goes back.
        tap(withdrawal.binding.secondaryButton);
        ((MaterialEditText) withdrawal.binding.contentBinding.inputField).setText("01711000009");
        tap(withdrawal.binding.tertiaryButton);
        await(() -> accounts().size() == 1 && shown(dashboard, MyWithdrawalFragment.class) == null);
        assertEquals(1, accounts().size());
        // The menu's row now reads as for a doctor with an account.
        String after = withdrawRow(dashboard).title;
        assertNotEquals(row.title, after);
        assertEquals("Withdrawal details", after);
    }

    /** The more menu's withdraw details row (code "h"), from the dashboard's bottom bar. */
    private MenuItem withdrawRow(DashboardActivity dashboard) throws Exception {
        tapTab(dashboard, R.id.cl_item_5);
        await(() -> shown(dashboard, MoreFragment.class) != null && menu(dashboard).getAdapter() != null);
        for (Object item : ((MenuAdapter) menu(dashboard).getAdapter()).items) {
            if ("h".equals(((MenuItem) item).value)) return (MenuItem) item;
        }
        throw new AssertionError("no withdraw details row");
    }

    private static RecyclerView menu(DashboardActivity dashboard) {
        return shown(dashboard, MoreFragment.class).requireView().findViewById(R.id.recycler_view);
    }

    /** The withdraw details row tapped, its OTP check passed: the withdrawal screen. */
    private MyWithdrawalFragment withdrawalScreen(DashboardActivity dashboard, MenuItem item) throws Exception {
        RecyclerView menu = menu(dashboard);
        int row = ((MenuAdapter) menu.getAdapter()).items.indexOf(item);
        menu.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        tap(menu.findViewHolderForAdapterPosition(row).itemView);
        await(() -> shown(dashboard, OtpVerificationFragment.class) != null);
        OtpVerificationFragment otp = shown(dashboard, OtpVerificationFragment.class);
        assertNotNull("the withdraw details row's OTP check", otp);
        await(() -> otp.reference != null);
        otp.binding.otpInput.setText(otp.reference);
        tap(otp.binding.confirmButton);
        await(() -> shown(dashboard, MyWithdrawalFragment.class) != null);
        return shown(dashboard, MyWithdrawalFragment.class);
    }

    /** GET doctors/bank-accounts as the logged-in doctor. */
    private JsonArray accounts() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "doctors/bank-accounts").openConnection();
            connection.setRequestProperty("Authorization", PreferenceStore.getAuthToken(app));
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream())) {
                return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("data");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
