// Stand-in for Firebase Remote Config's continuation that ends the fetch in a task of null.
package androidx;

public final class wr1 {
    public static final Task.Continuation<Object> a = sr1.a;
}
