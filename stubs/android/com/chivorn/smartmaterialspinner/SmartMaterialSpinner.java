// Stand-in for com.chivorn's SmartMaterialSpinner (the registry does not serve it): a spinner with a search dialog.
package com.chivorn.smartmaterialspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an empty row ahead of the items, so setSelection adds one and getSelectedItemPosition
 * subtracts one: item 0 is adapter row 1, and the empty row reads as -1 with a null selected item.
 * A click opens a dialog whose search box filters a copy of the items; a tapped row maps back by
 * indexOf, so among equal items the first is selected.
 */
public class SmartMaterialSpinner<T> extends AppCompatSpinner {
    private final List<T> items = new ArrayList<>();
    private String searchHeaderText;
    private String searchHint;
    private Typeface typeface;

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the items with nothing selected, as the widget does: the spinner rests on an empty row
     * before them until an item is picked, and positions outside count the items only.
     */
    public void setItem(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        List<Object> rows = new ArrayList<>();
        rows.add("");
        rows.addAll(this.items);
        setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_spinner_item, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (typeface != null && view instanceof TextView) {
                    ((TextView) view).setTypeface(typeface);
                }
                return view;
            }
        });
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position + 1);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position + 1, animate);
    }

    /** The picked item's position, -1 while nothing is picked (the listener then hears onNothingSelected). */
    @Override
    public int getSelectedItemPosition() {
        return super.getSelectedItemPosition() - 1;
    }

    @Override
    public Object getSelectedItem() {
        int position = getSelectedItemPosition();
        return position < 0 ? null : items.get(position);
    }

    public void setSearchHeaderText(String text) {
        searchHeaderText = text;
    }

    public void setSearchHint(String hint) {
        searchHint = hint;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Opens the search dialog instead of the plain drop-down. */
    @Override
    public boolean performClick() {
        Context context = getContext();
        EditText search = new EditText(context);
        search.setHint(searchHint);
        ListView list = new ListView(context);
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(searchHeaderText).setView(content).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            setSelection(items.indexOf(adapter.getItem(position)), true);
        });
        dialog.show();
        return true;
    }
}
