// Stand-in for androidx.lifecycle Lifecycle: lifecycle states, events and observer registration.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public abstract void addObserver(LifecycleEventObserver observer);

    public abstract void removeObserver(LifecycleEventObserver observer);

    public abstract State getCurrentState();
}
