/*
 * Dispatches focus changes to one of two owners, chosen by kind when the listener is built, with
 * target as that owner. Kind 0 treats target as a MaterialEditText and long-clicks the view when
 * it gains focus while tooltipApplied is set. Any other kind treats target as an
 * InstructionFragment. On gaining focus with an empty instruction field, the instruction list is
 * hidden if there are no stored items, or else refilled from them and shown, and
 * instructionSelected is reset to false.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import app.patientinfo.dialog.InstructionFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.MaterialEditText;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        // kind selects which owner's handler runs; target is that owner
        switch (this.kind) {
            // The cast fails with ClassCastException if a kind 0 listener was given anything but a
            // MaterialEditText; likewise the default branch needs an InstructionFragment.
            case 0:
                MaterialEditText materialEditText = (MaterialEditText) this.target;
                MaterialEditText.Companion editTextCompanion = MaterialEditText.Companion;
                Intrinsics.checkNotNullParameter(materialEditText, "this$0");
                if (focused && materialEditText.tooltipApplied) {
                    view.performLongClick();
                }
                break;

            default:
                InstructionFragment instructionFragment = ((InstructionFragment) this.target);

                InstructionFragment.Companion fragmentCompanion = InstructionFragment.Companion;
                Intrinsics.checkNotNullParameter(instructionFragment, "this$0");

                if (focused) {
                    EditText editText = (EditText)
                            instructionFragment.findCachedView(R.id.et_instruction);

                    CharSequence instructionText = editText.getText();
                    // Null text and zero-length text both count as empty; if the field already
                    // holds typed text, the list is left as it is.
                    boolean textIsEmpty = instructionText == null || instructionText.length() == 0;
                    if (textIsEmpty) {
                        ArrayList instructionItems = instructionFragment.instructionItems;
                        // A null or empty instructionItems list hides rv_instruction instead of
                        // showing it with nothing to pick.
                        if (instructionItems == null || instructionItems.isEmpty()) {
                            RecyclerView hiddenList = (RecyclerView)
                                    instructionFragment.findCachedView(R.id.rv_instruction);

                            hiddenList.setVisibility(View.GONE);
                        } else {
                            // A null adapter skips the refill, but the list is still made visible
                            // below.
                            if (instructionFragment.instructionAdapter != null) {
                                BaseRecyclerAdapter adapter = instructionFragment.instructionAdapter;
                                // Cleared first, so a repeated focus shows each item once.
                                adapter.clearItems();
                                adapter.addItemList(instructionFragment.instructionItems);
                            }

                            RecyclerView recycler = (RecyclerView)
                                    instructionFragment.findCachedView(R.id.rv_instruction);

                            recycler.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // instructionSelected is reset on every gain of focus, whether or not the list was
                // changed above.
                if (focused) {
                    instructionFragment.instructionSelected = false;
                }
                break;
        }
    }
}
