/*
 * Lists specialties with an icon, a name and a divider, and supports a text filter. items2 holds
 * the full list and items holds the visible one. filter rebuilds items from items2, so callers
 * must fill items2 before filtering or the list goes empty. A tapped row hands its specialty to
 * the OnSpecialtyClickListener, and each view holder is built from a binding whose required child
 * views must all exist.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseBindingAdapter;
import app.databinding.ItemSpecialtySelectionBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelSpecialtyProof;
import androidx.core.content.ContextCompat;

public final class SpecialtyAdapter extends BaseBindingAdapter {

    public final OnSpecialtyClickListener listener;
    /**
     * Starts empty, and nothing in this class fills it.
     */
    public ArrayList<ModelSpecialtyProof> items2;

    public SpecialtyAdapter(OnSpecialtyClickListener listener) {
        this.listener = listener;
        items2 = new ArrayList<>();
    }

    public final void filter(String newText) {
        // newText must not be null. Both the query and the names are lowercased in the default
        // locale, so the match ignores case: the query "card" keeps "Cardiology".
        newText = newText.toLowerCase(Locale.getDefault());
        items.clear();

        // An empty query restores every item from items2 in its original order.
        if (newText.length() == 0) {
            items.addAll(items2);
        } else {
            for (ModelSpecialtyProof specialty : items2) {
                if (specialty.getName().toLowerCase(Locale.getDefault()).contains(newText)) {
                    Log.d("Adapter", "filter: " + specialty.getName());
                    items.add(specialty);
                }
            }
        }
        // Redraws the whole list because any number of rows may have changed.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder h = (BindingViewHolder) holder;

        ModelSpecialtyProof specialty = (ModelSpecialtyProof) items.get(position);

        Context context = holder.itemView.getContext();
        ImageView imageView = ((ItemSpecialtySelectionBinding) h.binding).imSpecialty;
        // A specialty without an icon gives a null URL.
        String url = specialty.getIcon() != null ? specialty.getIcon().getSrc() : null;
        Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_no_specailty_viewholder);
        // Throws if the placeholder drawable cannot be loaded.
        Objects.requireNonNull(drawable);

        try {
            com.bumptech.glide.Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).placeholder(drawable).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If last item, don't add a line
        if (position == items.size() - 1) {
            ((ItemSpecialtySelectionBinding) h.binding).dividerHorizontal.setVisibility(View.GONE);
        } else {
            ((ItemSpecialtySelectionBinding) h.binding).dividerHorizontal.setVisibility(View.VISIBLE);
        }

        ((ItemSpecialtySelectionBinding) h.binding).title.setText(specialty.getName());

        ((ItemSpecialtySelectionBinding) h.binding).root.setOnClickListener(v -> listener.onSpecialtyClick(specialty));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specialty_selection, parent, false);
        // Tracks which required child is being looked up, for the error message
        int missingId = R.id.divider_horizontal;
        // The required views are checked in turn. missingId is moved ahead before each check, so
        // the exception names the first one that came back null. The vertical divider is only
        // checked for presence and is not kept in the binding.
        View dividerHorizontal = com.bumptech.glide.e_2.i(view, R.id.divider_horizontal);
        if (dividerHorizontal != null) {
            missingId = R.id.divider_vertical;
            if (com.bumptech.glide.e_2.i(view, R.id.divider_vertical) != null) {
                missingId = R.id.im_specialty;
                ImageView imSpecialty = (ImageView) com.bumptech.glide.e_2.i(view, R.id.im_specialty);
                if (imSpecialty != null) {
                    // The title id comes from the banner library's R class rather than the app's.
                    missingId = com.youth.banner.R.id.title;
                    TextView title = (TextView) com.bumptech.glide.e_2.i(view, com.youth.banner.R.id.title);
                    if (title != null) {
                        ItemSpecialtySelectionBinding binding = new ItemSpecialtySelectionBinding((ConstraintLayout) view, dividerHorizontal, imSpecialty, title);
                        return new BindingViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a required view is absent. The message carries the resource name of
        // that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface OnSpecialtyClickListener {
        void onSpecialtyClick(ModelSpecialtyProof item);
    }
}
