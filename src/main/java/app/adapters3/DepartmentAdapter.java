/*
 * Shows a list of ModelSpecialty rows, each with a name and an icon, on top of a base adapter that
 * is given the item_department layout and provides the `items` list and `context` used here.
 * createViewHolder wraps each row view in a DepartmentViewHolder that carries the shared click
 * listener. onBindViewHolder fills that holder from getItem and attaches a DepartmentClickListener
 * to the row. filterSpecialties rebuilds `items` from allSpecialties, so allSpecialties must be
 * assigned before the first filter call, and the visible rows are always a subset of it.
 */
package app.adapters3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api2.BaseRecyclerAdapter;

import app.common.GlideImageLoader;

import java.util.ArrayList;
import java.util.Locale;

import listeners.DepartmentClickListener;

import kotlin.text.StringsKt;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.Icon;
import net.lorvabex.professionals.models.ModelSpecialty;

import kotlin.jvm.internal.Intrinsics;

public final class DepartmentAdapter extends BaseRecyclerAdapter{
    /**
     * Unfiltered source list that filterSpecialties copies from; it is checked non-null there, so
     * filtering before it is assigned throws.
     */
    public ArrayList<ModelSpecialty> allSpecialties;
    /**
     * Passed unchanged to every view holder.
     */
    public final OnDepartmentClickListener listener;

    public DepartmentAdapter(Context context, OnDepartmentClickListener onDepartmentClickListener) {
        super(context, R.layout.item_department);
        this.listener = onDepartmentClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View viewHolder) {
        // The constructor does not check the listener, but DepartmentViewHolder does, so a null
        // listener fails here on the first row rather than when the adapter is built.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return new DepartmentViewHolder(viewHolder, this.listener);
    }

    /**
     * Looks up its three child views once per row so that binding does not search the view
     * hierarchy each time.
     */
    public static final class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView image;
        public TextView name;
        public OnDepartmentClickListener listener;

        public DepartmentViewHolder(View itemView, OnDepartmentClickListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Each lookup throws if the layout lacks that id, and each cast throws if the view has
            // a different type.
            View findViewById = itemView.findViewById(R.id.container_specialty);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.container_specialty)");
            this.container = (ConstraintLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.iv_department);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.iv_department)");
            this.image = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tv_department_name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_department_name)");
            this.name = (TextView) findViewById3;
            this.listener = listener;
        }
    }

    /**
     * Matching is a case-insensitive substring test in the default locale against the name, then
     * the typical name, then the profession name. It stops at the first field that matches, so a
     * specialty is added at most once; for example "card" matches a name "Cardiology" without
     * reading the other two fields. A null name always throws, while the typical and profession
     * names are read, and so checked for null, only when the earlier fields miss.
     */
    public final void filterSpecialties(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        CharSequence lowerCase = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // The list is cleared first so the result replaces the previous filter instead of adding
        // to it; duplicates in allSpecialties stay duplicated.
        this.items.clear();
        // An empty query, such as one cleared by the user, restores the full list.
        if (lowerCase.length() == 0) {
            ArrayList<ModelSpecialty> arrayList = this.items;
            ArrayList<ModelSpecialty> arrayList2 = this.allSpecialties;
            Intrinsics.checkNotNull(arrayList2);
            arrayList.addAll(arrayList2);
        } else {
            ArrayList<ModelSpecialty> arrayList3 = this.allSpecialties;
            Intrinsics.checkNotNull(arrayList3);
            for (ModelSpecialty modelSpecialty : arrayList3) {
                Intrinsics.checkNotNull(modelSpecialty);
                String str = modelSpecialty.getName();
                Intrinsics.checkNotNull(str);
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = str.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                // Both sides are already lowercased, so the case-sensitive contains still matches
                // regardless of case.
                if (StringsKt.contains(lowerCase2, lowerCase, false)) {
                    this.items.add(modelSpecialty);
                } else {
                    String str2 = modelSpecialty.getTypicalName();
                    Intrinsics.checkNotNull(str2);
                    Locale locale3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                    String lowerCase3 = str2.toLowerCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                    if (StringsKt.contains(lowerCase3, lowerCase, false)) {
                        this.items.add(modelSpecialty);
                    } else {
                        String str3 = modelSpecialty.getProfessionName();
                        Intrinsics.checkNotNull(str3);
                        Locale locale4 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale4, "getDefault()");
                        String lowerCase4 = str3.toLowerCase(locale4);
                        Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                        if (StringsKt.contains(lowerCase4, lowerCase, false)) {
                            this.items.add(modelSpecialty);
                        }
                    }
                }
            }
        }
        // Any row may have appeared or disappeared, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because every holder comes from createViewHolder.
        DepartmentViewHolder holder2 = (DepartmentViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        ModelSpecialty item = (ModelSpecialty) getItem(i);
        // When getItem returns null, a recycled row keeps its previous text and image, and it
        // still gets a click listener, built with a null item.
        if (item != null) {
            holder2.name.setText(item.getName());
            // The image is loaded only when both the icon and its source are present; otherwise
            // the row shows the layout's default doctor icon.
            holder2.image.setImageResource(R.drawable.ic_doctor);
            if (item.getImage() != null) {
                Icon image = item.getImage();
                Intrinsics.checkNotNull(image);
                if (image.getSrc() != null) {
                    Context context = this.context;
                    Intrinsics.checkNotNullExpressionValue(context, "mContext");
                    ImageView imageView = holder2.image;
                    Icon image2 = item.getImage();
                    Intrinsics.checkNotNull(image2);
                    GlideImageLoader.loadImage(context, imageView, image2.getSrc());
                }
            }
        }
        // The listener is rebuilt on every bind so that a recycled row reports the item it
        // currently shows.
        holder2.container.setOnClickListener(new DepartmentClickListener(this, item, 2));
    }

    /**
     * Called with the specialty the user picks.
     */
    public interface OnDepartmentClickListener {
        void onDepartmentSelected(ModelSpecialty modelSpecialty);
    }
}
