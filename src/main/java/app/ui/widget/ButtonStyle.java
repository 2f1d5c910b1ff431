package app.ui.widget;

/**
 * Which button of a banner or alert dialog was pressed: the primary (action) button or the
 * secondary (dismiss) one.
 */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
