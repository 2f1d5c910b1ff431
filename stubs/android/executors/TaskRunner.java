// Stand-in for the task completer of the dispatchers' background work (the TaskCompletionSource-style Completer): a
// ResultCompleter completes its Task with the result or the failure.
package executors;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunner {
    private TaskRunner() {
    }

    public interface Completer {
    }

    public static class ResultCompleter implements Completer {
        private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public void setResult(Object result) {
            source.setResult(result);
        }

        public void setException(Exception e) {
            source.setException(e);
        }

        public Task<Object> getTask() {
            return source.getTask();
        }
    }
}
