// Stand-in for the Play services task API: a complete or failed task, continued at once on the given executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Task {

    public interface Continuation<T> {
        Task then(T value) throws Exception;
    }

    public final Object result;
    public final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task onSuccessTask(Continuation<Object> continuation) {
        return onSuccessTask(Runnable::run, continuation);
    }

    public Task onSuccessTask(Executor executor, Continuation<Object> continuation) {
        return exception != null ? this : run(executor, continuation, result);
    }

    public Task continueWithTask(Executor executor, Continuation<Task> continuation) {
        return run(executor, continuation, this);
    }

    public void addOnCompleteListener(OnCompleteListener listener) {
        // Runs the listener at once on this thread; Play services calls it later on the main
        // thread.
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
