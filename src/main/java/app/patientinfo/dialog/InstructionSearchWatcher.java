/*
 * Refilters a fragment's instruction list as its search text changes, using one result list for
 * both paths. After the adapter is cleared, an empty trimmed query refills it with every
 * instruction. Any other query keeps only items whose value contains it, ignoring case, and the
 * RecyclerView is hidden whenever the result is empty.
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
 * Filters the instruction recycler list as you type.
 * Does nothing if [InstructionFragment.instructionSelected] is true.
 */
public final class InstructionSearchWatcher implements TextWatcher {

    public final InstructionFragment fragment;

    public InstructionSearchWatcher(InstructionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.instructionSelected) return;

        BaseRecyclerAdapter adapter = fragment.instructionAdapter;
        // Clearing comes first so the items added below replace the previous results rather than
        // join them; with a null adapter, neither step runs.
        if (adapter != null) adapter.clearItems();

        // Lowercased with the default locale and then trimmed, so "  Before Meal " becomes "before
        // meal".
        String query = (s != null) ? StringsKt.trim(s.toString().toLowerCase(Locale.getDefault())).toString() : null;

        ArrayList<ValueSelection> items = new ArrayList<>();

        if (query != null && query.length() == 0) {
            for (ValueSelection item : fragment.instructionItems) {
                items.add(item);
            }

            if (items.isEmpty()) {
                ((RecyclerView) fragment.findCachedView(R.id.rv_instruction)).setVisibility(View.GONE);
            } else {
                ((RecyclerView) fragment.findCachedView(R.id.rv_instruction)).setVisibility(View.VISIBLE);
            }

            BaseRecyclerAdapter recyclerAdapter = fragment.instructionAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.addItemList(items);
                return;
            }
            return;
        }

        // Reached for non-empty queries and for a null text. With a null text, checkNotNull throws
        // for each item, the catch logs it under "Q#_instruction", and the list ends empty.
        for (ValueSelection item2 : fragment.instructionItems) {
            try {
                String value = item2.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "item.value");
                Intrinsics.checkNotNull(query);
                // An item whose value is null is also caught and skipped, rather than stopping the
                // loop.
                if (StringsKt.contains(value, query, true)) items.add(item2);
            } catch (Exception e) {
                Log.e("Q#_instruction", e.toString());
            }
        }

        if (items.isEmpty()) {
            ((RecyclerView) fragment.findCachedView(R.id.rv_instruction)).setVisibility(View.GONE);
        } else {
            ((RecyclerView) fragment.findCachedView(R.id.rv_instruction)).setVisibility(View.VISIBLE);
        }

        BaseRecyclerAdapter recyclerAdapter2 = fragment.instructionAdapter;
        if (recyclerAdapter2 != null) recyclerAdapter2.addItemList(items);
    }

    @Override public void afterTextChanged(Editable s) {}
}
