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

import items.Attachment;

/**
 * Thumbnail strip of attachments. Every thumbnail has an overlay except the one at selectedIndex.
 */
public final class SliderImageAdapter extends RecyclerView.Adapter {
    public final OnSliderImageClickListener listener;
    /**
     * Must be assigned before the adapter is attached. While it is null, getItemCount and
     * onBindViewHolder throw a NullPointerException.
     */
    public List<? extends Attachment> images;
    /**
     * -1 means no selection. With 4 images and selectedIndex 2, only position 2 loses its overlay.
     */
    public int selectedIndex;

    public interface OnSliderImageClickListener {
        void onImageClick(int position);
    }

    public final class SliderImageViewHolder extends RecyclerView.ViewHolder {
        public final BannerItemBinding binding;

        public SliderImageViewHolder(BannerItemBinding binding) {
            super(binding.getConstraintRoot());this.binding = binding;
        }
    }

    public SliderImageAdapter(OnSliderImageClickListener listener, int selectedIndex) {
        y3.b_2.m(listener, "listener");
        this.listener = listener;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SliderImageViewHolder sliderImageViewHolder = (SliderImageViewHolder) viewHolder;
        y3.b_2.m(sliderImageViewHolder, "holder");
        List<? extends Attachment> list = this.images;
        if (list == null) {
            y3.b_2.u("images");
            throw null;
        }
        Attachment attachment = list.get(position);
        // The overlay check uses the holder's adapter position, while the attachment is read by
        // the bind position.
        int adapterPosition = sliderImageViewHolder.getAdapterPosition();
        ImageView imageView = (ImageView) sliderImageViewHolder.binding.titleView;
        y3.b_2.l(imageView, "binding.overlay");
        int selected = this.selectedIndex;
        // With no selection, every thumbnail keeps its overlay.
        if (selected == -1) {
            imageView.setVisibility(0);
        } else if (selected == adapterPosition) {
            imageView.setVisibility(8);
        } else {
            imageView.setVisibility(0);
        }
        // PDFs show the ic_pdf drawable instead of loading their URL.
        com.bumptech.glide.c_2.e(sliderImageViewHolder.binding.getConstraintRoot().getContext()).n(attachment.isPdf ? Integer.valueOf(R.drawable.ic_pdf) : attachment.url).M((ImageView) sliderImageViewHolder.binding.iconView);
        ((ImageView) sliderImageViewHolder.binding.iconView).setOnClickListener(new PdfItemClickListener(sliderImageViewHolder, this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        y3.b_2.m(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slider_bottom_recycler, viewGroup, false);
        // missingId tracks the id being looked up so the exception names the missing view.
        int missingId = com.karumi.dexter.R.id.image;
        ImageView imageView = (ImageView) com.bumptech.glide.e_2.i(inflate, com.karumi.dexter.R.id.image);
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
        List<? extends Attachment> list = this.images;
        if (list != null) {
            return list.size();
        }
        y3.b_2.u("images");
        throw null;
    }
}
