package actions;

import android.view.View;

import api2.BaseBindingAdapter;
import app.adapters.QueueAdapter;
import databinding.RowPatientBinding;
import net.lorvabex.professionals.models.ModelQueue;

/**
 * Click handler for a queue row; kind picks the action: 4 is the row header (target is the row's
 * holder), which opens or closes the row's details; 5 is the e-prescription icon (target is the
 * row's ModelQueue), handed to the adapter's listener.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final QueueAdapter adapter;
    public final int position;
    public final Object target;
    public final int kind;

    public MultiClickListener(QueueAdapter adapter, int position, Object target, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            BaseBindingAdapter.BindingViewHolder holder = (BaseBindingAdapter.BindingViewHolder) target;
            ModelQueue model = (ModelQueue) adapter.items.get(position);
            model.setExpanded(!Boolean.TRUE.equals(model.getExpanded()));
            adapter.updateExpandedView((RowPatientBinding) holder.binding, model);
        } else {
            adapter.listener.onQueueAction(QueueAdapter.ClickAction.CLICK_E_PRESCRIPTION, position, target);
        }
    }
}
