package models;

import net.lorvabex.professionals.eprescription.models.ModelRichText;

/**
 * Told when one of the rich-text tool buttons (undo, redo, bold, …) of the management-plan
 * editor is tapped.
 */
public interface RichTextCallback {
    void onRichTextClicked(ModelRichText option);
}
