/*
 * Declares the views of the consultation item layout and the PaymentData variable they show, and
 * leaves setConsultation to a concrete binding. The constructor receives the views already located
 * by the subclass. The static inflate asks the data binding library to inflate the
 * item_consultation layout and return its generated binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.earnings.models.PaymentData;

public abstract class ConsultationItemBinding extends ViewDataBinding {

    /**
     * The layout has no observable local fields. The constructor passes the same count of 0 to
     * ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;

    public final ShapeableImageView avatarImage;

    /**
     * Written by the subclass's setConsultation and read back in its executeBindings.
     */
    public PaymentData consultation;

    public final ConstraintLayout cardLayout;

    public final TextView dateText;

    public final LinearLayout tagContainer;

    public final TextView summaryText;

    public final TextView timeText;

    public final TextView weightText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ConsultationItemBinding(Object bindingComponent, View root,
            LinearLayout tagContainer,
            ShapeableImageView avatarImage, ConstraintLayout cardLayout, TextView summaryText,
            TextView timeText, TextView weightText, TextView dateText) {
        super(bindingComponent, root, 0);
        this.tagContainer = tagContainer;
        this.avatarImage = avatarImage;
        this.cardLayout = cardLayout;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.weightText = weightText;
        this.dateText = dateText;
    }

    public abstract void setConsultation(PaymentData consultation);

    /**
     * inflateInternal inflates item_consultation without a binding component. The object returned
     * is whatever binding class the data binding mapper registers for that layout.
     */
    public static ConsultationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConsultationItemBinding>inflateInternal(inflater, net.lorvabex.professionals.R.layout.item_consultation, root, attachToRoot, null);
    }
}
