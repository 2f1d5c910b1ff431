/*
 * Binds the screen's proceed button, disconnect row and scroll view to the fragment, after the
 * follow-up binding has bound its views, and attaches click handlers. The proceed button and
 * disconnect row are stored in fields and get listeners that call onNextClicked and
 * disconnectCallClicked. The five section containers are looked up only to receive listeners, each
 * of which calls onRootClicked. Every lookup uses ButterKnife's Utils, which throws when an id is
 * missing or when a view stored in a field has the wrong class.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import net.lorvabex.professionals.R;

public class NewEPrescriptionFragment_ViewBinding extends NewEPrescriptionFollowup_ViewBinding {
  public NewEPrescriptionFragment_ViewBinding(final NewEPrescriptionFragment target,
      View source) {
    super(target, source);
    View view;
    // The view local keeps the uncast view, so one lookup serves both the field and the click
    // listener.
    target.tvProceedNext = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_proceed_next, "field 'tvProceedNext' and method 'onNextClicked'")
      , R.id.tv_proceed_next, "field 'tvProceedNext'", TextView.class);
    view.setOnClickListener(new NewEPrescriptionFragment_ViewBinding$OnNextClickListener(target));

    target.llDisconnectCall = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_disconnect_call, "field 'llDisconnectCall' and method 'disconnectCallClicked'")
      , R.id.ll_disconnect_call, "field 'llDisconnectCall'", LinearLayout.class);
    view.setOnClickListener(new NewEPrescriptionFragment_ViewBinding$OnDisconnectClickListener(target));
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.sv_prescription, "field 'nestedScrollView'"), R.id.sv_prescription, "field 'nestedScrollView'", NestedScrollView.class);
    Utils.findRequiredView(source, R.id.inc_cc, "method 'onRootClicked'").setOnClickListener(new NewEPrescriptionFragment_ViewBinding$RootClickCcListener(target));
    Utils.findRequiredView(source, R.id.inc_diagnosis, "method 'onRootClicked'").setOnClickListener(new NewEPrescriptionFragment_ViewBinding$RootClickDiagnosisListener(target));
    Utils.findRequiredView(source, R.id.inc_rx, "method 'onRootClicked'").setOnClickListener(new NewEPrescriptionFragment_ViewBinding$RootClickRxListener(target));
    Utils.findRequiredView(source, R.id.inc_investigation, "method 'onRootClicked'").setOnClickListener(new NewEPrescriptionFragment_ViewBinding$RootClickInvestigationListener(target));
    Utils.findRequiredView(source, R.id.inc_advice, "method 'onRootClicked'").setOnClickListener(new NewEPrescriptionFragment_ViewBinding$RootClickAdviceListener(target));
  }
}
