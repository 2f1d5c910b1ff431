/*
 * Carries a raw item list that FragmentRunnable's kind 0 reads.
 */
package app.tasks;

import java.util.ArrayList;

public final class ItemsHolder implements db.SupportProgram {
    public ArrayList items;
}
