// Stand-in for androidx.lifecycle LifecycleRegistry: keeps the owner's state and tells observers of each event.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    /**
     * Strong reference here; androidx's registry holds its owner weakly.
     */
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** A new observer first receives the events that led up to the current state. */
    @Override
    public void addObserver(LifecycleEventObserver observer) {
        if (observers.contains(observer)) return;
        observers.add(observer);
        Event[] ups = {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};
        for (int i = 0; i < state.ordinal() - State.INITIALIZED.ordinal() && observers.contains(observer); i++) {
            observer.onStateChanged(owner, ups[i]);
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED;
        }
        // Every event reaches observers, even one that leaves the state unchanged; androidx then
        // sends none.
        for (LifecycleEventObserver o : new ArrayList<>(observers)) {
            if (observers.contains(o)) o.onStateChanged(owner, event);
        }
    }
}
