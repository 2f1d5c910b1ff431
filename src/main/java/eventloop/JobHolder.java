/*
 * Exposes a Job and whether its holder is active.
 */
package eventloop;

import kotlinx.coroutines.Job;

public interface JobHolder {
    Job getJob();

    boolean isActive();
}
