/*
 * Lets a user draw a signature and confirm it. setupViews sets up the dashboard bars, shows a
 * loading indicator, posts a task to the pad and keeps Clear and Save disabled. The pad's onSigned
 * and onClear callbacks then toggle both buttons together. Clear wipes the pad, Save opens a
 * confirmation dialog whose callback holds this fragment, and back pops the fragment stack.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.annotation.SuppressLint;
import android.widget.Button;

import androidx.activity.PostedTask;

import butterknife.BindView;
import butterknife.OnClick;

import com.williamww.silkysignature.views.SignaturePad;

import api2.BaseFragment;

import callbacks.SignatureConfirmCallback;

import dialogs.Dialogs;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;

@SuppressLint("NonConstantResourceId")
public class SignatureFragment extends BaseFragment implements SignaturePad.b_2 {

    public static final int NO_REQUEST = 0;
    @BindView(R.id.btn_clear)
    public Button btnClear;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.signature_pad)
    public SignaturePad signaturePad;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_signature;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void setupViews() {

        // The host must be a DashboardActivity. The cast runs only while the fragment is attached,
        // because getActivity is null otherwise.
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).prepareTopBar();
            ((DashboardActivity) getActivity()).showBottomNavLayout();
        }
        showLoading();
        // View.post queues the task on the UI thread, so it runs after setupViews returns and the
        // pad is attached.
        signaturePad.post(new PostedTask(this,10));

        // An empty pad has nothing to clear or save, so both buttons start disabled until the
        // first stroke calls onSigned.
        setButtonsEnabled(false);
        signaturePad.setOnSignedListener(this);
    }

    public final void setButtonsEnabled(boolean enabled) {
        btnClear.setEnabled(enabled);
        btnSave.setEnabled(enabled);
    }

    @Override
    public void onSigned() {
        setButtonsEnabled(true);
    }

    @Override
    public void onClear() {
        setButtonsEnabled(false);
    }

    /** Hides the loading dialog shown while the signature uploads. */
    public final void dismissProgress() {
        dismissLoading();
    }

    @OnClick
    public void onBackClicked() {
        // getFragmentManager is null when the fragment is detached. popBackStack is asynchronous,
        // so the pop takes effect later.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @OnClick
    public void onClearClicked() {
        signaturePad.clear();
    }

    @OnClick
    public void onSaveClicked() {
        Dialogs.showCustomLayoutDialog(context, R.layout.dialog_signature_confirmation, new SignatureConfirmCallback(this), R.id.btn_confirm, R.id.btn_cancel, null);
    }

}
