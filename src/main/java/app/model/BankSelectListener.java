package app.model;

/**
 * Element type of AppConfig.states; the list is kept but nothing fills or reads it yet.
 */
public class BankSelectListener {
}
