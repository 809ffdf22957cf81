// Stand-in for RxLife: c(owner) makes the converter that ties a request to the owner's lifecycle.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public class f_2 {
    private final LifecycleOwner owner;

    private f_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static f_2 c(LifecycleOwner owner) {
        return new f_2(owner);
    }

    public <T> ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(upstream, owner);
    }
}
