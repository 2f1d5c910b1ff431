/*
 * Compound form field. The constructor inflates view_spinner_layout into this ConstraintLayout and
 * binds the spinner, error icon and root through ButterKnife. The public methods forward to the
 * inner MaterialBetterSpinner or to the root layout. configureSpinner styles the field, adds a red
 * asterisk to the hint and installs focus and item-click listeners. setErrorMessage toggles the
 * error icon together with the spinner's focus.
 */
package net.lorvabex.professionals.customs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import net.lorvabex.professionals.R;

import app.listeners.DTSpinnerItemClickListener;
import app.listeners.FragmentItemClickDispatcher;
import app.listeners.SpinnerFocusListener;

public class DTSpinner extends ConstraintLayout {
    @BindView(R.id.spinner)
    public MaterialBetterSpinner spinner;
    @BindView(R.id.img_error)
    public ImageView imgError;
    @BindView(R.id.nav_root_layout)
    public ConstraintLayout rootLayout;
    public static final int DEFAULT_VALUE = 0;


    public DTSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflater comes from the Activity found by unwrapping the context, so the view must
        // be created with a context that leads to an Activity; getActivity returns null otherwise.
        Activity activity = getActivity(getContext());
        //the inflated layout will have the parent view as "this"
        activity.getLayoutInflater().inflate(R.layout.view_spinner_layout, this);

        // ButterKnife.bind looks up DTSpinner_ViewBinding, which fills the three @BindView fields
        // from the views just inflated.
        ButterKnife.bind(this, this);

    }

    /**
     * Walks down ContextWrapper.getBaseContext() until it reaches an Activity. A null input, or a
     * context that is not a wrapper, gives null.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    /**
     * Only delegates; being final, it stops subclasses from changing measurement.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setClickAble(boolean isClickAble) {

        spinner.setClickable(isClickAble);
    }

    public void setErrorMessage(String errorMessage) {


        // TextView.setError draws the icon with the bounds already set on the drawable, so they
        // are set to its intrinsic size first.
        Drawable errorIcon = getResources().getDrawable(R.drawable.ic_error);
        errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
        spinner.setError(errorMessage, errorIcon);
        // A null message hides the icon and clears focus; any other message shows the icon and
        // requests focus.
        if (errorMessage == null) {
            imgError.setVisibility(View.GONE);
            spinner.clearFocus();
        } else {
            imgError.setVisibility(View.VISIBLE);

            spinner.requestFocus();
        }

    }

    public Editable getText() {
        return spinner.getText();
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        spinner.setAdapter(adapter);
    }

    public final void configureSpinner(String hint, int textSize, final Context context) {
        spinner.setUnderlineColor(context.getResources().getColor(R.color.color_white));
        spinner.setHideUnderline(true);

        spinner.setHint(hint);
        spinner.setFloatingLabel(1);
        spinner.setFloatingLabelText(hint);
        spinner.setFloatingLabelAnimating(true);
        spinner.setHintTextColor(context.getResources().getColor(R.color.color_gery_ash));
        // Uses the whole device's display width in pixels from Resources.getSystem(). A width of
        // 720 px or less gets label size 23, and anything wider gets 25.
        if(Resources.getSystem().getDisplayMetrics().widthPixels <= 720) {
            spinner.setFloatingLabelTextSize(23);
        }else
            spinner.setFloatingLabelTextSize(25);
        spinner.setFloatingLabelPadding(0);

        // The library keeps the inner paddings private; setPaddings writes them and corrects the padding.
        spinner.setPaddings(0, 0, 0, 0);

        spinner.setFocusable(true);

        // mark the hint as required with a red asterisk
        MaterialBetterSpinner spin = spinner;
        // Example: hint "City" gives start 4, then "City *" trims to length 6. The span therefore
        // covers " *" at indices 4 to 6, and only the asterisk shows red.
        final String hintS = spin.getHint().toString();
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(hintS);
        int start = ssBuilder.toString().trim().length();
        ssBuilder.append(" *");
        int end = ssBuilder.toString().trim().length();
        ssBuilder.setSpan(new ForegroundColorSpan(0xFFFF0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The starred hint replaces the plain one only while the spinner is unfocused; the same
        // builder is handed to SpinnerFocusListener.
        if (!spin.hasFocus()) {
            spin.setFloatingLabelText(null);
            spin.setHint(ssBuilder);
        }
        spin.setOnFocusChangeListener(new SpinnerFocusListener(spin, ssBuilder));

        spinner.setOnItemClickListener(new DTSpinnerItemClickListener(this,context));

        // setClickListener also calls setErrorMessage(null), so a configured field starts with no
        // error icon and with focus cleared.
        setClickListener(new FragmentItemClickDispatcher(this, 0));
        setSpinnerTextSize(textSize);

    }

    public void setText(CharSequence s) {
        spinner.setText(s);
    }

    /**
     * Needs an adapter set first, because spinner.getAdapter() is dereferenced without a check.
     */
    public int getListCount() {
        ListAdapter listAdapter = spinner.getAdapter();
        return listAdapter.getCount();
    }

    public void setGravity(int gravity) {
        spinner.setGravity(gravity);
    }

    public void setSpinnerTextSize(int sp) {
        spinner.setTextSize(sp);
    }

    public void setSpinnerHintText(String hintText) {
        spinner.setHint(hintText);
    }

    public void setSpinnerBackground(Drawable drawable) {
        rootLayout.setBackground(drawable);
    }

    public void setActive(boolean isActive) {
        spinner.setEnabled(isActive);
    }

    public void setSpinnerSelected(boolean isSelected) {
        spinner.setSelected(isSelected);
    }

    public void setFloatingLabelPadding(int floatingLabelPadding) {
        spinner.setFloatingLabelPadding(floatingLabelPadding);
    }

    /**
     * Setting a listener always clears any error shown.
     */
    public void setClickListener(AdapterView.OnItemClickListener itemClickListener) {
        spinner.setOnItemClickListener(itemClickListener);
        setErrorMessage(null);
    }

}
