package models;

/**
 * One follow-up duration the doctor can pick after a consultation: its label and its number of
 * days.
 */
public final class FollowUpOption {
    public String label;
    public int days;
}
