/*
 * Holds the views of the welcome layout as public final fields, filled only through the
 * constructor from views the caller has already found; no lookup or null check happens here. The
 * language toggle is kept as a TimeRangeBinding object, not a View. getRoot returns the outer
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the welcome screen (layout fragment_welcome). WelcomeFragment looks the views up
 * itself; the language toggle is an included layout with its own binding.
 */
public final class FragmentWelcomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout clLogin;

    public final ConstraintLayout clRegister;

    public final TimeRangeBinding languageToggle;

    public final TextView tvAlreadyHaveAccount;

    public final TextView tvFromBestDoctors;

    public final TextView tvInstantVideoConsultation;

    public final TextView tvLogin;

    public final TextView tvNewOnDoctime;

    public final TextView tvRegisterNow;

    public final TextView txtServerStatus;

    /**
     * Stores each argument exactly as given, nulls included; getRoot returns whatever was passed
     * as rootView.
     */
    public FragmentWelcomeBinding(ConstraintLayout rootView, ConstraintLayout clLogin,
                                  ConstraintLayout clRegister, TimeRangeBinding languageToggle,
                                  TextView tvAlreadyHaveAccount, TextView tvFromBestDoctors,
                                  TextView tvInstantVideoConsultation, TextView tvLogin,
                                  TextView tvNewOnDoctime, TextView tvRegisterNow,
                                  TextView txtServerStatus) {
        this.rootView = rootView;
        this.clLogin = clLogin;
        this.clRegister = clRegister;
        this.languageToggle = languageToggle;
        this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
        this.tvFromBestDoctors = tvFromBestDoctors;
        this.tvInstantVideoConsultation = tvInstantVideoConsultation;
        this.tvLogin = tvLogin;
        this.tvNewOnDoctime = tvNewOnDoctime;
        this.tvRegisterNow = tvRegisterNow;
        this.txtServerStatus = txtServerStatus;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
