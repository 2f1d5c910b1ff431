/*
 * Handles a click on an item in a DTSpinner's list by clearing the error state it shows: the error
 * icon is hidden and the inner field's error is removed. When the field then holds text, it is
 * restyled with the bundled font resource at 12sp without font padding, so the chosen value is
 * drawn in that style.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.customs.DTSpinner;

public final class DTSpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final Context context;
    public final DTSpinner spinner;

    public DTSpinnerItemClickListener(DTSpinner spinner, Context context) {
        this.spinner = spinner;
        this.context = context;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DTSpinner dtSpinner = this.spinner;
        Context context = this.context;

        int companion = DTSpinner.DEFAULT_VALUE;
        Objects.requireNonNull(dtSpinner);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.century_gothic);
        dtSpinner.imgError.setVisibility(View.GONE);

        dtSpinner.spinner.setError(null);

        // An empty field skips the restyling and keeps whatever style it already had.
        if (dtSpinner.spinner.getText().length() > 0) {
            dtSpinner.spinner.setTypeface(typeface);
            dtSpinner.spinner.setTextSize(12.0f);
            dtSpinner.spinner.setIncludeFontPadding(false);
        }
    }
}
