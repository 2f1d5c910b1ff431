/*
 * Refilters a fragment's frequency list on each change to the search text. It refreshes the add
 * button from the drug name, then clears the adapter and refills it with every item or with the
 * case-insensitive matches. The RecyclerView is hidden when nothing is left.
 */
package app.patientinfo.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ValueSelection;

import kotlin.text.StringsKt;

/**
 * Filters the frequency recycler list as you type and updates the add button state.
 */
public final class FrequencySearchWatcher implements TextWatcher {

    public final FrequencyFragment fragment;

    public FrequencySearchWatcher(FrequencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Case-sensitive prefix test on the drug name. It runs before the selection check, so the
        // button state updates on every change, even after a frequency is chosen.
        boolean isEnabled = !StringsKt.startsWith(fragment.drugName, "continue", false);
        fragment.updateAddButtonState(isEnabled);

        // Once a frequency is selected, typing leaves the list as it is.
        if (fragment.frequencySelected) return;

        BaseRecyclerAdapter adapter = fragment.frequencyAdapter;
        if (adapter != null) adapter.clearItems();

        // A null text gives a null query, which skips the show-all branch below.
        String query = (s != null) ? StringsKt.trim(s.toString().toLowerCase(Locale.getDefault())).toString() : null;

        // Whitespace-only input trims to empty, so "   " shows the full list; the items are copied
        // into a new list before going to the adapter.
        if (query != null && query.length() == 0) {
            ArrayList<ValueSelection> items = new ArrayList<>();
            for (ValueSelection item : fragment.frequencyItems) {
                items.add(item);
            }

            if (items.isEmpty()) {
                ((RecyclerView) fragment.findCachedView(R.id.rv_frequency)).setVisibility(View.GONE);
            } else {
                ((RecyclerView) fragment.findCachedView(R.id.rv_frequency)).setVisibility(View.VISIBLE);
            }

            BaseRecyclerAdapter recyclerAdapter = fragment.frequencyAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.addItemList(items);
                return;
            }
            return;
        }

        ArrayList<ValueSelection> items2 = new ArrayList<>();
        for (ValueSelection item2 : fragment.frequencyItems) {
            try {
                String value = item2.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "item.value");
                // If the query is null, this check throws, and so does a null item value. Either
                // is caught below, logged and the item skipped, so a null query yields an empty,
                // hidden list.
                Intrinsics.checkNotNull(query);
                // Example: the query "daily" matches an item "Once Daily", since the test ignores
                // case.
                if (StringsKt.contains(value, query, true)) items2.add(item2);
            } catch (Exception e) {
                Log.e("Q#_frequency", e.toString());
            }
        }

        if (items2.isEmpty()) {
            ((RecyclerView) fragment.findCachedView(R.id.rv_frequency)).setVisibility(View.GONE);
        } else {
            ((RecyclerView) fragment.findCachedView(R.id.rv_frequency)).setVisibility(View.VISIBLE);
        }

        BaseRecyclerAdapter recyclerAdapter2 = fragment.frequencyAdapter;
        if (recyclerAdapter2 != null) recyclerAdapter2.addItemList(items2);
    }

    @Override public void afterTextChanged(Editable s) {}
}
