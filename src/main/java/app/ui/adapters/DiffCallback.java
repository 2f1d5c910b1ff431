/*
 * DiffUtil item callback shared by two adapters that switches on type. Type 0 compares
 * MonthYearItem values, and any other type compares PaymentData.
 */
package app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.calendar.MonthYearItem;

import app.earnings.models.PaymentData;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback {

    public final int type;

    public DiffCallback(int type) {
        super();
        this.type = type;

    }

    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // For type 0, identity and content use the same full equality. A changed day item is
        // therefore treated as a removal plus an insertion rather than an in-place update.
        switch (type) {
            case 0: {
                MonthYearItem oldItemm = (MonthYearItem)oldItem;
                MonthYearItem newItemm = (MonthYearItem)newItem;
                return Intrinsics.areEqual(oldItemm, newItemm);
            }
            default: {
                // PaymentData rows count as the same item when getId() matches, compared
                // null-safely with Intrinsics.areEqual.
                PaymentData oldItem2 = (PaymentData)oldItem;
                PaymentData newItem2 = (PaymentData)newItem;
                return Intrinsics.areEqual(oldItem2.getId(), newItem2.getId());
            }
        }
    }

    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        switch (type) {
            case 0:
                {
                    MonthYearItem oldItemm = (MonthYearItem)oldItem;
                    MonthYearItem newItemm = (MonthYearItem)newItem;
                    return Intrinsics.areEqual(oldItemm, newItemm);
                }
            default: {
                // Reached only for rows with equal ids. A full equals mismatch here makes DiffUtil
                // rebind that row in place.
                PaymentData oldItem2 = (PaymentData)oldItem;
                PaymentData newItem2 = (PaymentData)newItem;
                return Intrinsics.areEqual(oldItem2, newItem2);
            }
        }
    }
}
