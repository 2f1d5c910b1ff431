// Stand-in for xyz.arifz's MaterialSpinner (the registry does not serve it): a field with a searchable item list.
package xyz.arifz.materialspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialSpinner extends TextInputLayout {
    private final TextInputEditText editText;
    private final List<String> items = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;
    private String searchTitle;
    /** The search result listener (the library's obfuscated T0); searchResultListener to Kotlin. */
    public SearchResultListener T0;

    public SearchResultListener getSearchResultListener() {
        return T0;
    }

    public void setSearchResultListener(SearchResultListener listener) {
        T0 = listener;
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        editText.setFocusable(false);
        editText.setOnClickListener(v -> showSearchDialog());
        addView(editText);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setAdapter(ListAdapter adapter) {
        items.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return String.valueOf(editText.getText());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSearchTitle(String title) {
        searchTitle = title;
    }

    public void setBoxWidth(int width) {
        setBoxStrokeWidth(width);
    }

    public void setHintFontFamily(int fontRes) {
        setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
    }

    public void setFontSize(float size) {
        editText.setTextSize(size);
    }

    public void setTextColor(String color) {
        editText.setTextColor(Color.parseColor(color));
    }

    public void setTextFontFamily(int fontRes) {
        editText.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
    }

    /** The value the field's click handler (ClickDispatcher) reads before it opens the list. */
    public static final int U0 = 0;

    /** showSearchDialog under the obfuscated name the field's click handler calls. */
    public void H() {
        showSearchDialog();
    }

    /** Lists the items under a search box; the picked one becomes the text and goes to the listeners. */
    public void showSearchDialog() {
        Context context = getContext();
        EditText search = new EditText(context);
        ListView list = new ListView(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(searchTitle != null ? searchTitle : getHint()).setView(content).create();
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
            String item = adapter.getItem(position);
            int index = items.indexOf(item);
            dialog.dismiss();
            setText(item);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, index, index);
            }
            if (T0 != null) {
                T0.onItemSelected(item);
            }
        });
        dialog.show();
    }
}
