// Stand-in for Glide's CustomTarget: receives the loaded resource (b), failure, start and clear callbacks.
package com.bumptech.glide.request.k;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class c<T> {

    /** onResourceReady. */
    public abstract void b(T resource, Transition<? super T> transition);

    /** onLoadCleared. */
    public abstract void g(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadStarted(Drawable placeholder) {
    }
}
