/*
 * Binds an UploadNIDFragment to its layout: required views are found by id and cast into the
 * fragment's fields, and btn_next, btn_tap_here and img_back get debounced listeners that call the
 * fragment's click methods. unbind reverses this after the views are gone.
 */
package net.lorvabex.professionals.ui.fragments.doctor_registration;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;


public class UploadNIDFragment_ViewBinding implements Unbinder {
  private UploadNIDFragment target;

  private View viewBtnNext;

  private View viewBtnTapHere;

  private View viewImgBack;

  /**
   * findRequiredView and castView throw IllegalStateException if an id is missing or the view has
   * another type, so the layout must contain all five ids.
   */
  public UploadNIDFragment_ViewBinding(UploadNIDFragment target, View source) {
    this.target = target;
    target.txtNeedOfNid = Utils.castView(Utils.findRequiredView(source, R.id.txt_need_of_nid_photo, "field 'txtNeedOfNid'"), R.id.txt_need_of_nid_photo, "field 'txtNeedOfNid'", TextView.class);
    target.imgNid = Utils.castView(Utils.findRequiredView(source, R.id.img_nid, "field 'imgNid'"), R.id.img_nid, "field 'imgNid'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new NextButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_tap_here, "method 'onClickTapHere'");
    viewBtnTapHere = view;
    view.setOnClickListener(new TapHereClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    viewImgBack = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  /**
   * Clears the bound fields and click listeners so the view hierarchy can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadNIDFragment target = this.target;
    // Only the first call clears anything; later calls find target null and return.
    if (target == null) return;
    this.target = null;

    target.txtNeedOfNid = null;
    target.imgNid = null;
    target.btnNext = null;

    // Listeners are detached through the kept views, which covers btn_tap_here and img_back even
    // though they have no fragment field.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnTapHere.setOnClickListener(null);
    viewBtnTapHere = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
