/*
 * Binds ModelSpecialty items into item_specialist_experienced rows through ItemCardBinding and
 * styles each row in one of two ways. A row whose isSpecialist is 1 shows its professionName with
 * the tail view and keeps its inflated look. Any other row shows its name, with a comma unless it
 * is the last item, and gets fixed padding, centred gravity, no background and a fixed colour.
 * onCreateViewHolder also records the context and saves the title's original look, which
 * onBindViewHolder needs later.
 */
package app.adapters2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;

import app.databinding.ItemCardBinding;

import androidx.core.content.ContextCompat;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelSpecialty;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialtyAdapter extends BaseBindingAdapter {
    public Context context2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Stored for onBindViewHolder, whose checkNotNull on it relies on at least one holder
        // having been created first.
        this.context2 = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_specialist_experienced, viewGroup, false);

        // i holds the id being checked, so the exception below names whichever required view was
        // not found.
        int i = R.id.tv_specialty_name;
        TextView textView = (TextView) com.bumptech.glide.e_2.i(inflate, R.id.tv_specialty_name);
        if (textView != null) {
            // Holders are recycled between the two row styles, so the inflated padding (left, top,
            // right, bottom), gravity, background and text colours are saved on the view as a
            // seven-element array. A specialist bind reads them back by index 0 to 6.
            textView.setTag(R.id.tv_specialty_name, new Object[]{textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom(), textView.getGravity(), textView.getBackground(), textView.getTextColors()});
            i = R.id.view_tail;
            View findChildViewById = com.bumptech.glide.e_2.i(inflate, R.id.view_tail);
            if (findChildViewById != null) {
                ItemCardBinding itemCardBinding = new ItemCardBinding((ConstraintLayout) inflate, textView, findChildViewById);
                return new BindingViewHolder(itemCardBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        ModelSpecialty modelSpecialty = ((ModelSpecialty) items.get(position));
        Integer isSpecialist = modelSpecialty.isSpecialist();
        // Specialist rows show professionName with the tail, then return before the styling below.
        // They get back the padding, gravity, background and colour the view was inflated with.
        if (isSpecialist != null && isSpecialist == 1) {
            TextView titleView = ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView;
            Object[] initial = (Object[]) titleView.getTag(R.id.tv_specialty_name);
            titleView.setPadding((Integer) initial[0], (Integer) initial[1], (Integer) initial[2], (Integer) initial[3]);
            titleView.setGravity((Integer) initial[4]);
            titleView.setBackground((android.graphics.drawable.Drawable) initial[5]);
            titleView.setTextColor((ColorStateList) initial[6]);
            ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setText(modelSpecialty.getProfessionName());
            ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).dividerView.setVisibility(View.VISIBLE);
            return;
        }
        ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).dividerView.setVisibility(View.GONE);
        // The comma separates names in a run; for example, items A, B and C read "A,", "B," and
        // "C".
        if (position == items.size() - 1) {
            ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setText(modelSpecialty.getName());
        } else {
            ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setText(modelSpecialty.getName() + ",");
        }

        ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setPadding(0, 6, 4, 4);
        ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setGravity(Gravity.CENTER);
        ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setBackground(null);
        Context context = context2;
        Intrinsics.checkNotNull(context);
        ((ItemCardBinding) ((BindingViewHolder) bindingViewHolder).binding).titleView.setTextColor(ContextCompat.getColor(context, R.color._136AFB));
    }
}
