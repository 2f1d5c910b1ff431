package app.profile.edit;

import static net.lorvabex.professionals.eprescription.PrescriptionStart.idleUntil;
import static net.lorvabex.professionals.eprescription.PrescriptionStart.loggedIn;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.core.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * A payment's receipt: the screen asks for the payment (pid) and shows the one of the visit (vid):
 * its receipt number, the consultation fee, the service charge added to the billed amount as the
 * total, and the payment method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiptDetailsFragmentTest {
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
    public void theReceiptOfAPaymentIsShown() throws Exception {
        FragmentActivity activity = loggedIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        ReceiptDetailsFragment fragment = new ReceiptDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("pid", 8003);
        args.putInt("vid", 92);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        idleUntil(() -> fragment.payment != null);
        ShadowLooper.idleMainLooper();
        assertEquals("RCPT-2024-8003", fragment.getBinding().txtReceiptNoValue.getText().toString());
        assertEquals("700", fragment.getBinding().txtConsultationFeeValue.getText().toString());
        // 756 billed plus the 20 service charge.
        assertEquals("776", fragment.getBinding().txtTotalValue.getText().toString());
        assertEquals("Card", fragment.getBinding().txtPaymentMethodValue.getText().toString());
    }
}
