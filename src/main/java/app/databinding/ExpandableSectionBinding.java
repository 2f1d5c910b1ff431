package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Base for a binding with a section that a tap expands and collapses: the arrow turned on each tap
 * and the content shown or hidden (the prescription options' patient section).
 */
public abstract class ExpandableSectionBinding implements ViewBinding {
    public final View arrow;
    public final ViewGroup content;

    public ExpandableSectionBinding(View arrow, ViewGroup content) {
        this.arrow = arrow;
        this.content = content;
    }
}
