/*
 * Dispatches one click to one of three actions, picked by eventType. For 0, it builds an
 * add-medicine fragment from the clicked search result and the search fragment's state, posts it
 * on the default EventBus, and marks the row as selected. For 1, it forwards a call action to the
 * queue adapter's listener. For any other value, it hands the payload to a dialog action listener.
 * The fields are set once in a constructor and read on each click, so target and payload must have
 * the types that the chosen branch casts them to.
 */
package app.adapters3;

import android.view.View;

import app.adapters.QueueAdapter;

import org.greenrobot.eventbus.EventBus;

import dialogs.Dialogs;

import events.OpenFragmentEvent;

import holders.AddMedicineFragmentHolder;

import net.lorvabex.professionals.eprescription.fragments.EPrescriptionAddMedicineFragment;
import net.lorvabex.professionals.eprescription.fragments.EPrescriptionMedicineSearchFragment;
import net.lorvabex.professionals.eprescription.models.Medicine;
import net.lorvabex.professionals.models.ModelQueue;

/**
 * Click listener shared by medicine search results, queue call buttons and dialog actions;
 * the event type selects which action runs.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * 0 selects the medicine search branch and 1 the queue call branch; every other value falls to
     * the dialog branch.
     */
    public final int eventType;
    public final Object target;
    public final int position;
    public final Object payload;
    /**
     * The argument order here (target, position, payload, eventType) differs from the
     * three-argument constructor below.
     */
    public ClickActionListener(Object target, int position, Object payload, int eventType) {
        this.eventType = eventType;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }
    @Override
    public final void onClick(View v) {
        switch (this.eventType) {
            case 0: {
                MedicineSearchAdapter adapter = (MedicineSearchAdapter) target;
                Medicine medicine = (Medicine) payload;
                int position = this.position;
                // The adapter's listener is typed SerializableMarker, so this cast throws
                // ClassCastException unless the adapter was created with the search fragment.
                EPrescriptionMedicineSearchFragment searchFragment =
                        (EPrescriptionMedicineSearchFragment) adapter.listener;
                EPrescriptionAddMedicineFragment fragment = EPrescriptionAddMedicineFragment.newInstance(medicine,
                        adapter.items, position,
                        searchFragment.etMedicine.getText().toString(), searchFragment.doctorRef,
                        searchFragment.visitRef, searchFragment.selectedIndex);
                EventBus.getDefault().post(new AddMedicineFragmentHolder(fragment));
                // Setting selectedPosition and then rebinding every row moves the highlight. For
                // example, if row 1 was selected and row 3 is tapped, row 3 turns light yellow and
                // row 1 goes back to white.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                QueueAdapter adapter = (QueueAdapter) target;
                int position = this.position;
                ModelQueue queue = (ModelQueue) payload;
                adapter.listener.onQueueAction(QueueAdapter.ClickAction.CLICK_CALL, position, queue);
                return;
            }
            // Any eventType other than 0 or 1 ends here, and target must be a
            // Dialogs.DialogActionListener.
            default: {
                Dialogs.DialogActionListener listener = (Dialogs.DialogActionListener) target;
                listener.onAction(payload);
                return;
            }
        }
    }

    /**
     * Fixes eventType to 0. Note that the medicine comes before the position here.
     */
    public ClickActionListener(MedicineSearchAdapter adapter, Medicine medicine, int position) {
        this.eventType = 0;
        this.target = adapter;
        this.payload = medicine;
        this.position = position;
    }
}
