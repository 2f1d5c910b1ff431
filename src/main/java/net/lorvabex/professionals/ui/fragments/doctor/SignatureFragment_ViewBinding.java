/*
 * Binds SignatureFragment's two buttons and its signature pad to the inflated layout and wires
 * three debounced click listeners for clear, save and back. unbind nulls the three fields once and
 * throws on any later call.
 */
package net.lorvabex.professionals.ui.fragments.doctor;

import android.view.View;
import android.widget.Button;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.williamww.silkysignature.views.SignaturePad;

import net.lorvabex.professionals.R;

public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;
    View view;
    // Clear and save share one lookup for both the field and the click, so the description names
    // both, and the listener goes on the same view that is stored.
    view = ViewBindingUtils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClearClicked'");
    target.btnClear = ViewBindingUtils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    view.setOnClickListener(new ClearClickListener(target));
    view = ViewBindingUtils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = ViewBindingUtils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view.setOnClickListener(new SaveClickListener(target));
    target.signaturePad = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.signature_pad, "field 'signaturePad'"), R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    // The back icon at iv_back has no field. It uses BackClickListener's SignatureFragment
    // constructor, which routes the tap to onBackClicked.
    ViewBindingUtils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'")
          .setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btnClear = null;
    target.btnSave = null;
    target.signaturePad = null;
  }
}
