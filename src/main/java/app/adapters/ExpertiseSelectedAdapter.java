/*
 * Shows a list of strings as cards in a RecyclerView. onCreateViewHolder inflates the card layout
 * and builds a binding only when the close button and the label are both present. onBindViewHolder
 * writes the string at the bound position into the label and gives the binding's container a click
 * handler built from the holder and this adapter. getItemCount always follows the current size of
 * items.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.audiocall.ClickHandler2;
import app.databinding.CardLayoutBinding;

import net.lorvabex.professionals.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExpertiseSelectedAdapter extends RecyclerView.Adapter {
    /**
     * Not final and not copied, so the count and each bind read whatever list it holds at that
     * moment; changes to it need a notify call before they appear on screen.
     */
    public List<String> items;
    /**
     * Declares only a position for removal; this adapter never calls it directly, and it is
     * reached only through the click handler that is given the adapter.
     */
    public final OnExpertiseRemoveListener listener;

    public interface OnExpertiseRemoveListener {
        void onRemove(int position);
    }

    public final class ExpertiseViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final CardLayoutBinding binding;

        public ExpertiseViewHolder(CardLayoutBinding cardLayoutBinding) {
            // Call the base class constructor with the root view
            super((CardView) cardLayoutBinding.root);
            this.binding = cardLayoutBinding;
        }
    }

    public ExpertiseSelectedAdapter(List<String> list, OnExpertiseRemoveListener onExpertiseRemoveListener) {
        this.items = list;
        this.listener = onExpertiseRemoveListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpertiseViewHolder expertiseViewHolder = (ExpertiseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(expertiseViewHolder, "holder");
        // The position must be below items.size(), or List.get throws IndexOutOfBoundsException.
        String str = this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "item");
        expertiseViewHolder.binding.label.setText(str);
        ImageView closeButton = (ImageView) expertiseViewHolder.binding.container;
        // A new handler is made on every bind, so a recycled card never keeps the handler of the
        // item it showed before.
        closeButton.setOnClickListener(new ClickHandler2(expertiseViewHolder, this, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is passed only for layout parameters; with attachToRoot false, RecyclerView
        // adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_exp_selected_item, viewGroup, false);
        // missingId always holds the id being checked, so the exception names the first required
        // view that is absent; for example, if btn_close is present but txt_exp is not, the
        // message names txt_exp.
        int missingId = R.id.btn_close;
        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(inflate, R.id.btn_close);
        if (imageView != null) {
            CardView cardView = (CardView) inflate;
            missingId = R.id.txt_exp;
            TextView textView = (TextView) com.bumptech.glide.e_2.i(inflate, R.id.txt_exp);
            if (textView != null) {
                return new ExpertiseViewHolder(new CardLayoutBinding(cardView, imageView, cardView, textView, 3));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
