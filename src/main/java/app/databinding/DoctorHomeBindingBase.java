/*
 * Abstract data binding for a layout with an action button, an icon and a message text. It exposes
 * a public DoctorHomeViewModel field and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import net.lorvabex.professionals.ui.fragments.doctor.home.presentations.DoctorHomeViewModel;

public abstract class DoctorHomeBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public DoctorHomeViewModel viewModel;
    public final MaterialButton btnAction;
    public final ImageView ivIcon;
    public final TextView tvMessage;

    static {
        DEFAULT_VALUE = 0;
    }

    public DoctorHomeBindingBase(Object obj, View view, MaterialButton materialButton, ImageView imageView, TextView textView) {
        // The last argument tells ViewDataBinding how many observable slots to reserve. With one
        // slot, a subclass can track a single observable source through onFieldChange.
        super(obj, view, 1);
        this.btnAction = materialButton;
        this.ivIcon = imageView;
        this.tvMessage = textView;
    }

    public abstract void setViewModel(DoctorHomeViewModel doctorHomeViewModel);
}
