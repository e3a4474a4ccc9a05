// Stand-in for the Play services task API: a complete or failed task, continued at once on the given executor.
package androidx;

import java.util.concurrent.Executor;

public final class Task {

    public interface Continuation<T> {
        Task then(T value) throws Exception;
    }

    public interface Listener {
        void onComplete(Task task);
    }

    public final Object result;
    public final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task a(Continuation<Object> continuation) {
        return a(Runnable::run, continuation);
    }

    public Task a(Executor executor, Continuation<Object> continuation) {
        return exception != null ? this : run(executor, continuation, result);
    }

    public Task b(Executor executor, Continuation<Task> continuation) {
        return run(executor, continuation, this);
    }

    public void a(Listener listener) {
        listener.onComplete(this);
    }

    private static <T> Task run(Executor executor, Continuation<T> continuation, T value) {
        Task[] next = {null};
        executor.execute(() -> {
            try {
                next[0] = continuation.then(value);
            } catch (Exception e) {
                next[0] = new Task(null, e);
            }
        });
        return next[0];
    }
}
