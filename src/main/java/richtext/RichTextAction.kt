package richtext

/**
 * The formatting actions offered by the management-plan rich-text toolbar (one per ModelRichText).
 */
enum class RichTextAction {
    UNDO, REDO, BOLD, ITALIC, UNDERLINE, JUSTIFY_LEFT, JUSTIFY_CENTER, JUSTIFY_RIGHT
}
