/*
 * Builds the binding for the login code screen by inflating fragment_simple_login_verification and
 * finding five views inside its LinearLayout root. bind uses findViewById with plain casts and no
 * null checks, so an absent id leaves its field null instead of failing here, while a view of the
 * wrong class throws ClassCastException. The OTP EditText is kept under two field names. getRoot
 * and b hand out the same root, so callers holding either interface reach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_simple_login_verification (the login OTP screen).
 */
public final class FragmentSimpleLoginVerificationBinding implements ViewBinding, y1.a_2 {

    public final LinearLayout rootView;

    public final TextView btnResend;

    public final Button btnSubmit;

    public final EditText etOtp;

    /** etOtp under the name the code field's editor-action listener reads. */
    public final EditText otpInput;

    public final TextView tvPhone;

    public final TextView tvResendWait;

    public FragmentSimpleLoginVerificationBinding(LinearLayout rootView, TextView btnResend, Button btnSubmit,
            EditText etOtp, TextView tvPhone, TextView tvResendWait) {
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnSubmit = btnSubmit;
        this.etOtp = etOtp;
        // Alias of etOtp: both fields point to one EditText, so a change made through either is
        // seen through the other.
        this.otpInput = etOtp;
        this.tvPhone = tvPhone;
        this.tvResendWait = tvResendWait;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    /** getRoot() under the name of the binding type the click handlers hold it as (y1.a_2). */
    @Override
    public View b() {
        return rootView;
    }

    public static FragmentSimpleLoginVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the root is added by hand when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_simple_login_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSimpleLoginVerificationBinding bind(View root) {
        return new FragmentSimpleLoginVerificationBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.btn_resend),
                (Button) root.findViewById(R.id.btn_submit),
                (EditText) root.findViewById(R.id.et_otp),
                (TextView) root.findViewById(R.id.tv_phone),
                (TextView) root.findViewById(R.id.tv_resend_wait));
    }
}
