/*
 * Shows a list of ModelPatient profiles as selectable rows. Each row has a name, an optional
 * relationship, a photo loaded by Glide over a letter-avatar placeholder, a summary line of
 * gender, age and weight, a benefit label and a separator. The list, language and translation map
 * are held as fields, and each setter swaps one of them and calls notifyDataSetChanged so visible
 * rows are rebound with the new state. onCreateViewHolder inflates item_nominee_selection, and
 * NomineeViewHolder looks up its child views once. onBindViewHolder fills them for a position and
 * attaches a PatientClickListener built from the adapter and that row's patient.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DurationFormatter;
import app.common.LocaleUtils;

import avatar.LetterAvatar;

import com.bumptech.glide.Glide;

import ha.PatientClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ki.ChoiceListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.text.StringsKt;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelPatient;

import kotlin.jvm.internal.Intrinsics;

public final class NomineeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Can be replaced at any time by setData; getItemCount and onBindViewHolder call checkNotNull
     * on it, so a null list makes them throw.
     */
    public List<ModelPatient> patients;
    public final ChoiceListener listener;
    /**
     * Stays null until setLanguage is called; binding a patient with a non-empty gender before
     * then throws from checkNotNull, and the value "bn" switches gender words and digits to
     * Bengali.
     */
    public String language;
    /**
     * Starts as an empty map, so the kg unit falls back to the string resource until
     * setTranslations supplies a label_kg entry.
     */
    public Map<String, String> translations;

    public NomineeAdapter(Context context, List<ModelPatient> list, ChoiceListener choiceListener) {
        this.context = context;
        this.listener = choiceListener;
        Map<String, String> map = new HashMap<>();
        this.translations = map;
        this.patients = list;
        notifyDataSetChanged();
    }

    /** Replaces the shown profiles. */
    public void setData(List<ModelPatient> list) {
        this.patients = list;
        notifyDataSetChanged();
    }

    public void setTranslations(Map<String, String> translations) {
        this.translations = translations;
        notifyDataSetChanged();
    }

    public void setLanguage(String language) {
        this.language = language;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the item root's layout params are applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nominee_selection, viewGroup, false);
        return new NomineeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NomineeViewHolder nomineeViewHolder = (NomineeViewHolder) viewHolder;
        List<ModelPatient> list = this.patients;
        Intrinsics.checkNotNull(list);
        ModelPatient patient = list.get(position);
        // A someone-else profile shows its name as is, even if it is empty; the user's own profile
        // shows the label_myself string when it has no name.
        if (patient.isSomeoneElse) {
            nomineeViewHolder.nameText.setText(patient.name);
        } else {
            if (patient.name == null || patient.name.length() == 0) {
                nomineeViewHolder.nameText.setText(nomineeViewHolder.root.getContext().getString(R.string.label_myself));
            } else {
                nomineeViewHolder.nameText.setText(patient.name);
            }
        }
        if (patient.relationship == null || patient.relationship.length() == 0) {
            nomineeViewHolder.relationshipText.setVisibility(View.GONE);
        } else {
            nomineeViewHolder.relationshipText.setVisibility(View.VISIBLE);
            nomineeViewHolder.relationshipText.setText(patient.relationship);
        }

        Context context = this.context;
        ImageView iv = nomineeViewHolder.photo;
        String url = patient.photo;
        String defaultImage;
        // The letter avatar is built from the name, or from the word "Nominee" when the name is
        // null or empty, and is shown as the placeholder while the photo loads.
        if (patient.name != null && patient.name.length() != 0) {
            defaultImage = patient.name;
        } else {
            defaultImage = "Nominee";
        }
        BitmapDrawable defaultIcon = LetterAvatar.INSTANCE.createDefaultLetterIcon(context, defaultImage);
        try {
            // DiskCacheStrategy.DATA keeps the fetched source data on disk; any exception thrown
            // while setting up the load is printed and binding goes on.
            com.bumptech.glide.Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(defaultIcon).into(iv);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        if (patient.gender != null && patient.gender.length() != 0) {
            String otherInfo = patient.gender;
            String lang = this.language;
            Intrinsics.checkNotNull(lang);
            if (otherInfo != null) {
                // Gender is shown in Bengali when the app language is Bengali
                if (Intrinsics.areEqual(lang, "bn")) {
                    if (Intrinsics.areEqual(otherInfo.toLowerCase(Locale.ROOT), "male")) {
                        otherInfo = "পুরুষ";
                    } else if (Intrinsics.areEqual(otherInfo.toLowerCase(Locale.ROOT), "female")) {
                        otherInfo = "মহিলা";
                    }
                }
            } else {
                otherInfo = "";
            }
            sb.append(otherInfo);
        }
        // Each later part gets a " | " prefix only when an earlier part was written. For
        // example, gender "Male", an age and weight "70" give "Male | <age> | 70<kg>".
        if (patient.age > 0 || patient.ageMonth > 0) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(DurationFormatter.formatDuration(this.context, patient.age, patient.ageMonth));
        }
        if (!(patient.weight == null || patient.weight.length() == 0)) {
            // A translated unit from the map takes priority over the resource; it is appended
            // right after the weight with no space between them.
            String str2 = this.translations.get("label_kg");
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(patient.weight);
            if (str2 == null) {
                str2 = this.context.getString(R.string.label_kg);
            }
            sb.append(str2);
        }
        String sb2 = sb.toString();
        // Digit conversion runs on the finished line, so the age and weight numbers are converted
        // together in one pass.
        if (Intrinsics.areEqual(this.language, "bn")) {
            sb2 = LocaleUtils.toBengaliDigits(sb2);
        }
        // A line made only of whitespace, such as a gender of spaces with no age or weight, hides
        // the view.
        if (StringsKt.trim(sb2).toString().length() == 0) {
            nomineeViewHolder.othersText.setVisibility(View.GONE);
        } else {
            nomineeViewHolder.othersText.setVisibility(View.VISIBLE);
            nomineeViewHolder.othersText.setText(sb2);
        }
        if (patient.isBenefitedMember) {
            nomineeViewHolder.benefitText.setVisibility(View.VISIBLE);
        } else {
            nomineeViewHolder.benefitText.setVisibility(View.GONE);
        }
        List<ModelPatient> list2 = this.patients;
        Intrinsics.checkNotNull(list2);
        // The last row's separator is INVISIBLE rather than GONE, so it keeps its layout space.
        if (position == list2.size() - 1) {
            nomineeViewHolder.separator.setVisibility(View.INVISIBLE);
        } else {
            nomineeViewHolder.separator.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, replacing the one left by the recycled row, so a
        // tap reports this row's patient.
        nomineeViewHolder.root.setOnClickListener(new PatientClickListener(this, patient, 3));
    }

    @Override
    public int getItemCount() {
        List<ModelPatient> list = this.patients;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    public static final class NomineeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public ImageView photo;
        public TextView nameText;
        public TextView othersText;
        public View separator;
        public TextView relationshipText;
        public TextView benefitText;

        public NomineeViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.cl_root);
            this.root = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_nominee);
            this.photo = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_name);
            this.nameText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_others);
            this.othersText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.separator_line);
            this.separator = findViewById5;
            View findViewById6 = view.findViewById(R.id.tv_relationship);
            this.relationshipText = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.tv_health_benefit_included);
            this.benefitText = (TextView) findViewById7;
        }
    }
}
