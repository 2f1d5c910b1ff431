package h78tmp;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class H78SmokeTest {
    @Test
    public void callScreenInflatesAndJoins() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        app.databinding.HomeLayoutBinding b = app.databinding.HomeLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        assertNotNull(b.micButton);
        agora.AgoraScreenModel model = new agora.AgoraScreenModel("ch", "tok", "101", 2, 21, "1", "Karim", null, "", 0, "male", 34, 2, "70", false, null, false);
        agora.videocall.AgoraVideoCallFragment f = agora.videocall.AgoraVideoCallFragment.Companion.newInstance(model);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, "FVCAGORA").commitNow();
        ShadowLooper.idleMainLooper();
        assertNotNull(f.agoraManager);
        assertNotNull(f.agoraManager.rtcEngine);
        f.getViewModel().roleCode();
    }
}
