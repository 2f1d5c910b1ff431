/*
 * Shows a strip of attachment thumbnails in which an overlay covers every item except the selected
 * one. onCreateViewHolder inflates the item layout and requires both the image view and the
 * overlay view. onBindViewHolder loads a PDF icon for PDF attachments and the attachment's URL for
 * all others, then sets the overlay by comparing the position with selectedIndex. A click on the
 * image goes to a listener made from the holder, the adapter and the position, and getItemCount
 * and binding both depend on images having been assigned.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.BannerItemBinding;
import app.ui.actions.PdfItemClickListener;

import net.lorvabex.professionals.R;

import net.lorvabex.professionals.models.ModelAttachment;
import kotlin.jvm.internal.Intrinsics;

public final class SliderImageAdapter extends RecyclerView.Adapter {
    public final OnSliderImageClickListener listener;
    /**
     * Starts as null and has to be assigned before the RecyclerView asks for a count; until then
     * getItemCount throws the Kotlin uninitialized-property exception instead of returning zero.
     */
    public List<? extends ModelAttachment> images;
    /**
     * -1 means nothing is selected, so every overlay shows; any other value hides only the overlay
     * at that position. With selectedIndex 1, position 1 shows uncovered and positions 0 and 2
     * stay covered.
     */
    public int selectedIndex;

    public interface OnSliderImageClickListener {
        void onImageClick(int position);
    }

    public final class SliderImageViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public SliderImageViewHolder(BannerItemBinding binding) {
            super(binding.getRootLayout());this.binding = binding;
        }
    }

    public SliderImageAdapter(OnSliderImageClickListener listener, int selectedIndex) {
        // The listener is required; a null one throws here, at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SliderImageViewHolder sliderImageViewHolder = (SliderImageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(sliderImageViewHolder, "holder");
        List<? extends ModelAttachment> list = this.images;
        if (list == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("images");
            throw null;
        }
        ModelAttachment attachment = list.get(position);
        // The overlay check uses the same bind position that the attachment is read by.
        int adapterPosition = position;
        ImageView imageView = (ImageView) sliderImageViewHolder.binding.secondView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.overlay");
        int selected = this.selectedIndex;
        // The -1 case and the else case both show the overlay; only a position that matches the
        // selection hides it.
        if (selected == -1) {
            imageView.setVisibility(View.VISIBLE);
        } else if (selected == adapterPosition) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // Glide gets an Integer drawable id for PDFs and the URL otherwise; the request is tied to
        // the context of the item's root view.
        com.bumptech.glide.Glide.with(sliderImageViewHolder.binding.getRootLayout().getContext()).load(attachment.isPdf ? Integer.valueOf(R.drawable.ic_pdf) : attachment.url).into((ImageView) sliderImageViewHolder.binding.firstView);
        ((ImageView) sliderImageViewHolder.binding.firstView).setOnClickListener(new PdfItemClickListener(sliderImageViewHolder, this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slider_bottom_recycler, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first required view
        // that is absent, either image or overlay.
        int missingId = R.id.image;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            missingId = R.id.overlay;
            ImageView imageView2 = (ImageView) com.bumptech.glide.e_2.i(inflate, R.id.overlay);
            if (imageView2 != null) {
                return new SliderImageViewHolder(new BannerItemBinding((ConstraintLayout) inflate, imageView, imageView2, 2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        List<? extends ModelAttachment> list = this.images;
        if (list != null) {
            return list.size();
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("images");
        throw null;
    }
}
