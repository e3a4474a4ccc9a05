// Stand-in for Firebase Remote Config's container store: a(js1) stores, a() gives what it holds.
package androidx;

public final class ConfigCache {

    private js1 container;

    public Task a(js1 container) {
        this.container = container;
        return new Task(container, null);
    }

    public Task a() {
        return new Task(container, null);
    }
}
