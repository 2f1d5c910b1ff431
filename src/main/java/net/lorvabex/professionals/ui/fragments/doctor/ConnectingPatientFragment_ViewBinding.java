package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;

import binding.ViewBindingUtils;

public class ConnectingPatientFragment_ViewBinding implements Unbinder {
  private ConnectingPatientFragment target;

  public ConnectingPatientFragment_ViewBinding(ConnectingPatientFragment target, View source) {
    this.target = target;
    // The view with id view_mic must exist in the inflated layout; unbind clears the field.
    target.viewMic = ViewBindingUtils.findRequiredView(source, R.id.view_mic, "field 'viewMic'");
  }

  @Override
  public void unbind() {
    target.viewMic = null;
  }
}
