// Stand-in for xyz.arifz's MaterialEditText (the registry does not serve it): a text field with hint and error.
package xyz.arifz.materialedittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MaterialEditText extends TextInputLayout {
    private final TextInputEditText editText;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        addView(editText);
    }

    public void setFilter(InputFilter filter) {
        editText.setFilters(new InputFilter[]{filter});
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return String.valueOf(editText.getText());
    }
}
