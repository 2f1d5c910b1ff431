package choices;

/**
 * The answer a confirm dialog reports: TRUE for the confirm button, FALSE for the cancel button.
 */
public enum BooleanChoice {
    TRUE,
    FALSE
}
