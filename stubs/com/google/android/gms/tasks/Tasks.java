// Stand-in for the Play services task API's complete tasks.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    public static Task forResult(Object value) {
        return new Task(value, null);
    }

    public static Task call(Executor executor, Callable<?> callable) {
        return forResult(null).onSuccessTask(executor, unused -> forResult(callable.call()));
    }
}
