// Stand-in for RxLife's ObservableLife: results on the main thread, dropped once the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObservableLife<T> implements LifecycleEventObserver {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private Disposable disposable;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes (from the main thread); nothing is delivered after the owner reaches DESTROYED. */
    public Disposable a(final Consumer<T> onNext, final Consumer<Throwable> onError) {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return Disposable.disposed();
        lifecycle.addObserver(this);
        Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        disposable = upstream.observeOn(mainThread).subscribe(value -> {
            // The observer is removed at the first value or error, so a longer stream keeps
            // running after the owner is destroyed and only its later items are dropped; RxLife
            // itself disposes at destruction.
            lifecycle.removeObserver(this);
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) onNext.accept(value);
        }, error -> {
            lifecycle.removeObserver(this);
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) onError.accept(error);
        });
        return disposable;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && disposable != null) disposable.dispose();
    }
}

