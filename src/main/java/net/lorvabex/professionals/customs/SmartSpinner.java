/*
 * Thin wrapper around a MaterialBetterSpinner with an error icon. Its methods forward text,
 * adapter, hint, listener and state calls to the inner spinner or root layout, and setErrorMessage
 * switches the icon and the spinner's focus together. The constructor only calls super, so the
 * three @BindView fields are set from outside, for example by SmartSpinner_ViewBinding. The
 * methods that touch spinner need that done first.
 */
package net.lorvabex.professionals.customs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.lorvabex.professionals.R;

@SuppressLint("NonConstantResourceId")
public class SmartSpinner extends ConstraintLayout {

  
  @BindView(R.id.spinner)
  public MaterialBetterSpinner spinner;
  @BindView(R.id.img_error)
  public ImageView imgError;
  
  @BindView(R.id.nav_root_layout)
  public ConstraintLayout rootLayout;

  /**
   * Uses the same item-click slot as setOnItemClickListener, but also clears any error.
   */
  public void setClickListener(AdapterView.OnItemClickListener itemClickListener) {
    spinner.setOnItemClickListener(itemClickListener);
    setErrorMessage(null);
  }

  public void setErrorMessage(String errorMessage) {

    // setError draws the icon with the bounds already set on it, so they are set to the intrinsic
    // size first. A null message hides the icon and clears focus; otherwise the icon shows and the
    // spinner requests focus.
    Drawable errorIcon = getResources().getDrawable(R.drawable.ic_error);
    errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
    spinner.setError(errorMessage, errorIcon);
    if (errorMessage == null) {
      imgError.setVisibility(View.GONE);
      spinner.clearFocus();
    }else {
      imgError.setVisibility(View.VISIBLE);
      spinner.requestFocus();
    }

  }

  /**
   * The form a layout inflates the view with.
   */
  public SmartSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSpinnerHintText(String hintText) {spinner.setHint(hintText);}

  /**
   * Overload for styled hints; the Spannable is handed to setHint as is, so its spans are applied.
   */
  public void setSpinnerHintText(Spannable sp) {spinner.setHint(sp);}

  /**
   * Throws if no adapter has been set, since getAdapter() is used unchecked.
   */
  public int getListCount(){
    ListAdapter listAdapter = spinner.getAdapter();
    int conut = listAdapter.getCount();
    return conut;
  }

  public Editable getText(){
    return spinner.getText();
  }

  /**
   * Final, so subclasses cannot change measurement; it only delegates.
   */
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setClickAble(boolean isClickAble) {spinner.setClickable(isClickAble);}

  public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
    spinner.setAdapter(adapter);
  }

  public void setText(CharSequence s) {
    spinner.setText(s);
  }


  public void setGravity(int gravity) {spinner.setGravity(gravity);}

  public void setSpinnerTextSize(int sp) {spinner.setTextSize(sp);}


  public void setSpinnerBackground(Drawable drawable) { rootLayout.setBackground(drawable);}

  public void setActive(boolean isActive){spinner.setEnabled(isActive);}

  public void setSpinnerSelected(boolean isSelected) { spinner.setSelected(isSelected);}

  public void setFloatingLabelPadding(int floatingLabelPadding) {
    spinner.setFloatingLabelPadding(floatingLabelPadding);
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
    spinner.setOnItemClickListener(itemClickListener);
  }

  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener itemSelectedListener){
    spinner.setOnItemSelectedListener(itemSelectedListener);
  }
}
