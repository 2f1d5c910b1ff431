package app.doctor.callbacks;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.await;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.dashboard;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.seed;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.serve;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.showsText;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.shown;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.start;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.PreferenceStore;
import app.profile.edit.MoreFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import stub.start.StartScreen;

/**
 * From the start with the seed doctor logged in and a bank account saved: the more menu's withdraw
 * details row, its OTP, then the withdrawal screen changes the saved account instead of adding one.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalAccountChangeTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The seed with the doctor's saved account (Sonali Bank, Dhanmondi branch).
        JsonObject seed = seed();
        seed.add("doctor_bank_accounts", JsonParser.parseString("[{\"id\": 1, \"user_id\": 1, \"service_type\": \"bank\","
                + " \"account_number\": \"1234567890\", \"account_name\": \"Nadia Rahman\", \"bank_id\": 1, \"bank_name\":"
                + " \"Sonali Bank\", \"branch_id\": 2, \"branch_name\": \"Dhanmondi\", \"is_default\": 1}]"));
        server = start(seed);
        app = serve(server);
    }

    @After
    public void tearDown() throws Exception {
        stop(server, false);
    }

    @Test
    public void changingTheAccountUpdatesTheSavedOne() throws Exception {
        StartScreen.logIn("01711000001:secret123");
        DashboardActivity dashboard = dashboard(app, false);

        // The menu's withdraw details row, titled for the saved account, opens the OTP check.
        dashboard.findViewById(R.id.cl_item_5).performClick();
        await(() -> shown(dashboard, MoreFragment.class) != null);
        RecyclerView menu = shown(dashboard, MoreFragment.class).requireView().findViewById(R.id.recycler_view);
        await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 3);
        for (int i = 0; i < menu.getAdapter().getItemCount() && shown(dashboard, OtpVerificationFragment.class) == null; i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (showsText(row, app.getString(R.string.label_update_withdraw_details))) {
                row.performClick();
                await(() -> shown(dashboard, OtpVerificationFragment.class) != null);
            }
        }
        OtpVerificationFragment otp = shown(dashboard, OtpVerificationFragment.class);
        assertNotNull("the update withdraw details row's OTP check", otp);
        await(() -> otp.reference != null);
        otp.binding.otpInput.setText(otp.reference);
        otp.binding.confirmButton.performClick();

        // The withdrawal screen loads the saved account; the doctor changes only its number.
        await(() -> shown(dashboard, MyWithdrawalFragment.class) != null
                && shown(dashboard, MyWithdrawalFragment.class).accountNumber != null);
        MyWithdrawalFragment withdrawal = shown(dashboard, MyWithdrawalFragment.class);
        assertNotNull("the saved account is loaded", withdrawal.accountNumber);
        await(() -> withdrawal.binding.includedLayout.getFourthView().items.size() == 2);
        ((MaterialEditText) withdrawal.binding.includedLayout.accountNumberInput).setText("9876543210");
        withdrawal.binding.tertiaryButton.performClick();

        // The stand-in holds one account, changed.
        JsonArray[] accounts = new JsonArray[1];
        await(() -> (accounts[0] = accounts()).get(0).getAsJsonObject().get("account_number").getAsString().equals("9876543210"));
        assertEquals(1, accounts[0].size());
        JsonObject account = accounts[0].get(0).getAsJsonObject();
        assertEquals("9876543210", account.get("account_number").getAsString());
        assertEquals("Dhanmondi", account.get("branch_name").getAsString());
        assertEquals(2, account.get("branch_id").getAsInt());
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
