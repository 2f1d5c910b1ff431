/*
 * Turns one row click into a call on the listener of the adapter that made the row. The
 * constructor used fixes the kind: one branch reports a specialty proof with the DELETE action,
 * and the other reports a queue entry with CLICK_CHAT and its position. The adapter, item and
 * position are stored in final fields, so a listener always reports the values it was built with.
 */
package app.adapters;

import android.view.View;

import java.io.Serializable;

import api2.BaseBindingAdapter;

import net.lorvabex.professionals.models.ModelQueue;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set to 0 by the specialty-proof constructor and to 1 by the queue constructor; onClick's
     * default branch handles every value other than 0.
     */
    public final int kind;
    public final BaseBindingAdapter owner;
    public final int position;
    public final Serializable item;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SpecialtyProofAdapter specialtyProofAdapter = (SpecialtyProofAdapter) owner;ModelSpecialtyProof modelSpecialtyProof = (ModelSpecialtyProof) item;
                // These checks throw at click time if the stored adapter or item is null.
                Intrinsics.checkNotNullParameter(specialtyProofAdapter, "this$0");
                Intrinsics.checkNotNullParameter(modelSpecialtyProof, "$this_with");
                // Only the proof and the DELETE action are passed on; the stored position is not
                // used on this branch.
                specialtyProofAdapter.listener.onProofAction(modelSpecialtyProof, SpecialtyProofAdapter.SpecialtyProofAction.DELETE);
                return;
            }
            default: {
                QueueAdapter queueAdapter = (QueueAdapter) owner;int clickedPosition = position;ModelQueue modelQueue = (ModelQueue) item;
                Intrinsics.checkNotNullParameter(queueAdapter, "this$0");
                Intrinsics.checkNotNullParameter(modelQueue, "$this_with");
                queueAdapter.listener.onQueueAction(QueueAdapter.ClickAction.CLICK_CHAT, clickedPosition, modelQueue);
                return;
            }
        }
    }

    public ClickActionListener(SpecialtyProofAdapter specialtyProofAdapter, ModelSpecialtyProof modelSpecialtyProof, int position) {
        this.kind = 0;
        this.owner = specialtyProofAdapter;
        this.item = modelSpecialtyProof;
        this.position = position;
    }

    public ClickActionListener(QueueAdapter queueAdapter, int position, ModelQueue modelQueue) {
        this.kind = 1;
        this.owner = queueAdapter;
        this.position = position;
        this.item = modelQueue;
    }
}
