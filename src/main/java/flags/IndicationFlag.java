package flags;

/**
 * What a tap on an indication row asks for: add it to the prescription, or remove it.
 */
public enum IndicationFlag {
    FLAG_ADD,
    FLAG_REMOVE
}
