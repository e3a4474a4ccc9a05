// Stand-in for Firebase Remote Config's continuation that ends in a completed task of null.
package androidx;

public final class sr1 {
    public static final Task.Continuation<Object> a = unused -> new Task(null, null);
}
