// Stand-in for Glide's BaseRequestOptions: placeholder, error, size, frame and bitmap transformation of a request.
package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected Drawable placeholderDrawable;
    protected int placeholderId;
    protected Drawable errorDrawable;
    protected int errorId;
    protected int overrideWidth;
    protected int overrideHeight;
    protected boolean fitCenter;
    protected long frame = -1;
    protected RoundedCorners transform;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Nothing is animated here anyway. */
    public T dontAnimate() {
        return self();
    }

    /** An override size keeps the image's aspect ratio. */
    public T fitCenter() {
        fitCenter = true;
        return self();
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return self();
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return self();
    }

    public T error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return self();
    }

    /** The video frame at this time (microseconds) instead of the image. */
    public T frame(long frameTimeMicros) {
        frame = frameTimeMicros;
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    /** Accepted as is: downloads always go to a cache file and nothing else is cached. */
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return self();
    }

    /** Takes over every option set on the other one. */
    public T apply(BaseRequestOptions<?> o) {
        if (o.placeholderDrawable != null || o.placeholderId != 0) {
            placeholderDrawable = o.placeholderDrawable;
            placeholderId = o.placeholderId;
        }
        if (o.errorDrawable != null || o.errorId != 0) {
            errorDrawable = o.errorDrawable;
            errorId = o.errorId;
        }
        if (o.overrideWidth != 0 || o.overrideHeight != 0) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        fitCenter |= o.fitCenter;
        if (o.frame >= 0) frame = o.frame;
        if (o.transform != null) transform = o.transform;
        return self();
    }
}
