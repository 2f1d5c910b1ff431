/*
 * Shows rich text formatting options as a row of icons. Each ModelRichText supplies a drawable
 * resource id, and tapping an icon calls an ItemClickListener built from this adapter, the option
 * and code 2. listener is public and not final, so it can be replaced after construction.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import handlers.ItemClickListener;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ModelRichText;
import models.RichTextCallback;

/**
 * Adapter to display rich text formatting options.
 */
public final class RichTextOptionAdapter extends BaseRecyclerAdapter {
    public RichTextCallback listener;

    public RichTextOptionAdapter(Context context, RichTextCallback listener) {
        super(context, R.layout.layout_richeditor_option);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View v) {
        return new RichTextOptionHolder(v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RichTextOptionHolder vh = (RichTextOptionHolder) holder;
        ModelRichText richModel = (ModelRichText) items.get(position);

        // getIcon() must return a drawable resource id, since setImageResource resolves it as one.
        vh.optionIcon.setImageResource(richModel.getIcon());
        // The same listener class gets code 1 in IndicationAdapter and code 2 here.
        vh.optionIcon.setOnClickListener(new ItemClickListener(this, richModel, 2));
    }

    public static final class RichTextOptionHolder extends RecyclerView.ViewHolder {
        public ImageView optionIcon;

        public RichTextOptionHolder(View itemView) {
            super(itemView);
            optionIcon = itemView.findViewById(R.id.img_rich_text_option);
        }
    }
}
