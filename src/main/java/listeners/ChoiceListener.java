package listeners;

/**
 * Receives the choice a dialog reports when one of its buttons is pressed (a {@link
 * choices.BooleanChoice} for the confirm and cancel buttons).
 */
public interface ChoiceListener {
    void onChoice(Object choice);
}
