package input;

/**
 * The kind of text a MaterialEditText field takes; MaterialEditText.setDigit picks the keyboard
 * input type from the position, and a kind with an empty value keeps the field's own type.
 */
public enum InputType {
    DIGIT_NAME("name"),
    DIGIT_EMAIL("email"),
    DIGIT_ADDRESS("address"),
    DIGIT_NUMBER("number"),
    DIGIT_FREE_TEXT(""),
    DIGIT_PASSWORD("password"),
    DIGIT_REGISTRATION("registration");

    public final String value;

    InputType(String value) {
        this.value = value;
    }
}
