/*
 * Binds one earnings payment row: a formatted date, an amount and a visit count go into three text
 * views, and a click listener goes on the row. The setters set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later copies and clears those bits under the lock and writes only the
 * views whose bits were set. A click reaches onClick through the listener created with id 1, and
 * onClick sends the payment's date to the view model's refresh channel.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.earning.Payment;
import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

import callback.InvestigationClickListener;
import app.util.ToastUtils;
import app.common.TextFormatter;

public final class EarningsItemBinding extends EarningsBinding2 implements InvestigationClickListener.InvestigationClickHandler {
    /**
     * Maps the ids of the two guidelines, which have no binding expressions, to slots 4 and 5 of
     * the bindings array so mapBindings still collects them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final InvestigationClickListener callback;
    /**
     * Bit 1 is the payment, bit 4 is the view model, and bit 8 is a full refresh that also
     * attaches the click listener. The starting value of -1 sets every bit.
     */
    public long mDirtyFlags = -1L;

    public EarningsItemBinding(DataBindingComponent component, View view) {
        // The array has six slots: the four bound views at 0 to 3 and the two guidelines at 4 and
        // 5.
        this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private EarningsItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback = new InvestigationClickListener(this, 1);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.guideline_1, 4);
        sViewsWithIds.put(R.id.guideline_2, 5);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Payment payment = this.payment;
        // Mask 9 is the payment bit (1) plus the full-refresh bit (8), so either one recomputes
        // the texts, while the view model bit (4) alone does not.
        long paymentFlags = 9L & j;
        String visitsLabel = null;
        String dateLabel;
        String amountLabel;
        if (paymentFlags != 0L) {
            String date;
            Integer totalVisits;
            Double totalEarned;
            if (payment != null) {
                date = payment.getDate();
                totalVisits = payment.getTotalVisits();
                totalEarned = payment.getTotalEarned();
            } else {
                totalEarned = null;
                date = null;
                totalVisits = null;
            }
            dateLabel = ToastUtils.formatDateString(date);
            // safeUnbox turns a null total into 0.0, so a missing payment still passes 0.0 to
            // formatTaka.
            double earned = ViewDataBinding.safeUnbox(totalEarned);
            // A null visit count leaves the third text null instead of the string "null".
            if (totalVisits != null) {
                visitsLabel = totalVisits.toString();
            }
            amountLabel = TextFormatter.formatTaka(earned, true);
        } else {
            dateLabel = null;
            amountLabel = null;
        }
        // Only a full refresh (bit 8, set by invalidateAll) attaches the click listener, because
        // the listener object never changes after construction.
        if ((8L & j) != 0L) {
            this.rootLayout.setOnClickListener(this.callback);
        }
        if (paymentFlags != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
            TextViewBindingAdapter.setText(this.amountText, amountLabel);
            TextViewBindingAdapter.setText(this.statusText, visitsLabel);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setPayment(Payment payment) {
        this.payment = payment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setViewModel(EarningsViewModel earningsViewModel) {
        this.viewModel = earningsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setPosition(Integer position) {}

    @Override
    public final void onClick(int i) {
        Payment payment = this.payment;
        EarningsViewModel earningsViewModel = this.viewModel;
        boolean z = false;
        // The click does nothing unless both the view model and the payment are set.
        // trySendBlocking blocks the calling thread while the channel is full.
        boolean z2 = earningsViewModel != null;
        if (payment != null) {
            z = true;
        }
        if (z2 && z) {
            String date = payment.getDate();
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(earningsViewModel.refreshChannel, date);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8 and overwrites any pending payment or view model bits. The texts are
            // still rebound because executeBindings tests mask 9, which includes 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 is the payment and id 7 is the view model, the same ids their setters pass to
        // notifyPropertyChanged. Any other id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setPayment((Payment) variable);
        } else if (7 == variableId) {
            setViewModel((EarningsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
