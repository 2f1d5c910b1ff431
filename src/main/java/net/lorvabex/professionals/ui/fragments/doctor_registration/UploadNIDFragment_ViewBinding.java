package net.lorvabex.professionals.ui.fragments.doctor_registration;

import p2.c_2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import net.lorvabex.professionals.R;


/**
 * Binds the identity upload views and click targets. Only btn_next is both a stored field and a
 * click target.
 */
public class UploadNIDFragment_ViewBinding implements Unbinder {
  public UploadNIDFragment_ViewBinding(UploadNIDFragment target, View source) {
    target.txtNeedOfNid = c_2.a(c_2.b(source, R.id.txt_need_of_nid_photo, "field 'txtNeedOfNid'"), R.id.txt_need_of_nid_photo, "field 'txtNeedOfNid'", TextView.class);
    target.imgNid = c_2.a(c_2.b(source, R.id.img_nid, "field 'imgNid'"), R.id.img_nid, "field 'imgNid'", ImageView.class);
    View view;
    view = c_2.b(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = c_2.a(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view.setOnClickListener(new NextButtonClickListener(target));
    view = c_2.b(source, R.id.btn_tap_here, "method 'onClickTapHere'");
    view.setOnClickListener(new TapHereClickListener(target));
    view = c_2.b(source, R.id.img_back, "method 'onClickBack'");
    view.setOnClickListener(new BackClickListener(target));
  }

  /**
   * There is nothing to release here. Bound fields stay set after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
