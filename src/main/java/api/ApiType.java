package api;

/**
 * Which remote configuration a failed load or a retry is about.
 */
public enum ApiType {
    FIELDS,
    LEGALS
}
