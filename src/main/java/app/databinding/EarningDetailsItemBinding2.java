/*
 * Binds one month chip in a list: the MonthYearItem in dataState sets the chip's background, month
 * name, day number and text colours, and a tap on the root launches a DaySelectedCoroutine in the
 * view model's scope with the item and count. Setters and invalidateAll record changes as bits in
 * dirtyFlags and ask for a rebind, and executeBindings later redraws what those bits cover. Bit 1
 * marks dataState, 2 count, 4 viewModel and 8 a full refresh. Count and viewModel are read only
 * when a tap happens, so no view update depends on bits 2 or 4.
 */
package app.databinding;

import androidx.lifecycle.ViewModelKt;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import callback.InvestigationClickListener;
import app.calendar.MonthYearItem;
import app.ui.adapters.DaySelectedCoroutine;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;
import app.filters.CoroutineLauncher;

public final class EarningDetailsItemBinding2 extends EarningDetailsItemBinding implements InvestigationClickListener.InvestigationClickHandler {

    public final ConstraintLayout rootLayout;

    public final InvestigationClickListener clickListener;

    /**
     * Starts as -1 with every bit set, but the constructor's invalidateAll replaces it with 8
     * before any bind runs; setters then OR in their own bit.
     */
    public long dirtyFlags = -1L;

    public EarningDetailsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * The bindings array from mapBindings holds the root layout at index 0, the title text at 1
     * and the subtitle text at 2.
     */
    private EarningDetailsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Taps on the root arrive here and are passed back to onClick with id 1.
        clickListener = new InvestigationClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        // Taking the bits and clearing them in one locked step means a setter that runs during
        // this bind keeps its bit for the next pass instead of losing it.
        synchronized (this) {
            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MonthYearItem mDataState = this.dataState;
        Drawable rootLayoutAndroidBackgroundDrawableBgR16WhiteBorderAndroidBackgroundDrawableBgR16GrayBorder = null;
        int titleTextP1White = 0;
        String dataStateShortMonthName = null;
        boolean dataStateSelected = false;
        int subtitleTextP1White = 0;
        Integer dataStateDay = null;
        String countToString = null;

        // Mask 9 covers bit 1 (dataState set) and bit 8 (full refresh), so the chip is redrawn for
        // either.
        if ((currentDirtyFlags & 9L) != 0L) {


            // With a null item the defaults stay: not selected, no day and no month name, giving
            // the gray border, gray and dark text colours and null texts.
            if (mDataState != null) {
                // read dataState.selected
                dataStateSelected = mDataState.selected;
                // read dataState.day
                dataStateDay = mDataState.day;
                // read dataState.shortMonthName()
                dataStateShortMonthName = mDataState.shortMonthName();
            }
            if (dataStateSelected) {
                currentDirtyFlags |= 32L;
            }
            if ((currentDirtyFlags & 9L) != 0) {
                if (dataStateSelected) {
                    currentDirtyFlags |= 512;
                    currentDirtyFlags |= 128L;
                } else {
                    currentDirtyFlags |= 256;
                    currentDirtyFlags |= 64L;
                    currentDirtyFlags |= 16L;
                }
            }


            // read dataState.selected ? @color/white : @color/_808080
            titleTextP1White = (dataStateSelected) ?
                    ViewDataBinding.getColorFromResource(titleText, R.color.white) :
                    ViewDataBinding.getColorFromResource(titleText, R.color._808080);
            // read dataState.selected ? @color/white : @color/_262626
            subtitleTextP1White = (dataStateSelected) ? ViewDataBinding.getColorFromResource(subtitleText, R.color.white) : ViewDataBinding.getColorFromResource(subtitleText, R.color._262626);


            // read Integer.toString(dataState.day)
            if (dataStateDay != null) {
                // Unboxes the day, so day 7 shows as "7"; a null day leaves the subtitle text
                // null.
                countToString = Integer.toString(dataStateDay);
            }

            // read dataState.selected ?
            // @drawable/bg_r16_selected_blue : @drawable/bg_r16_gray_border
            rootLayoutAndroidBackgroundDrawableBgR16WhiteBorderAndroidBackgroundDrawableBgR16GrayBorder = (dataStateSelected) ?
                    AppCompatResources.getDrawable(rootLayout.getContext(),
                                                  R.drawable.bg_r16_selected_blue) :
                    AppCompatResources.getDrawable(rootLayout.getContext(),
                                                  R.drawable.bg_r16_gray_border);
        }


        // Only invalidateAll sets bit 8, so the listener is attached on the first bind and after a
        // later full refresh, not on each item change.
        if ((currentDirtyFlags & 8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        // A selected item gets the blue selected background with white title and subtitle;
        // otherwise the gray-border background, _808080 title and _262626 subtitle.
        if ((currentDirtyFlags & 9L) != 0)         {
            rootLayout.setBackground(rootLayoutAndroidBackgroundDrawableBgR16WhiteBorderAndroidBackgroundDrawableBgR16GrayBorder);
            TextViewBindingAdapter.setText(this.titleText, dataStateShortMonthName);
            this.titleText.setTextColor(titleTextP1White);
            TextViewBindingAdapter.setText(this.subtitleText, countToString);
            this.subtitleText.setTextColor(subtitleTextP1White);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; bit 8 still passes the mask 9 check,
            // so dataState is redrawn anyway.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int fieldId) {
        return false;
    }

    @Override
    public final void setDataState(MonthYearItem DataState) {
        this.dataState = DataState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setViewModel(EarningDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * caseId is not read, as the only listener uses id 1; without a view model the tap does
     * nothing.
     */
    @Override
    public final void onClick(int caseId) {

        MonthYearItem dataState = this.dataState;
        Integer mCount = this.count;
        EarningDetailsViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel != null);

        if (hasViewModel) {
            // Unboxing requires count to have been set: a null Integer here throws
            // NullPointerException.
            int intValue = mCount;
            Objects.requireNonNull(viewModel);
            // Throws, naming the value "item", if dataState is null, before any coroutine starts.
            Intrinsics.checkNotNull(dataState, "item");
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                                     new DaySelectedCoroutine(viewModel, intValue, dataState, null), 3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 3, 5 or 7 so the caller knows the variable is not
        // part of this layout; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setDataState((MonthYearItem) variable);
        } else if (5 == variableId) {
            setCount((Integer) variable);
        } else if (7 == variableId) {
            setViewModel((EarningDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
