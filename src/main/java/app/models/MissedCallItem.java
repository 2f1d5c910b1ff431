package app.models;

/**
 * One row of the missed-call list: the patient's name, how long ago the call was missed, the time
 * of the call and a note.
 */
public final class MissedCallItem {
    public String patientName;
    public String timeAgo;
    public String time;
    public String note;
}
