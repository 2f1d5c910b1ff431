/*
 * A VisitDao implementation that declares no members besides its no-argument constructor.
 */
package app.data;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncFlagsDao implements VisitDao {

    public SyncFlagsDao(){
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }


}
