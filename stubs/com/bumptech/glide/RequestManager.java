// Stand-in for Glide's RequestManager: starts requests for a model and clears views.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** The image downloaded (or copied) into a cache file. */
    public RequestBuilder<File> asFile() {
        return new RequestBuilder<>(context, File.class);
    }

    /** Shown as a drawable (first frame). */
    public RequestBuilder<Drawable> asGif() {
        return new RequestBuilder<>(context, Drawable.class);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return new RequestBuilder<>(context, Drawable.class).model(resourceId);
    }

    public RequestBuilder<Drawable> load(String pathOrUrl) {
        return new RequestBuilder<>(context, Drawable.class).load(pathOrUrl);
    }

    /** Drops the view's pending request and empties the view. */
    public void clear(ImageView view) {
        RequestBuilder.clear(view);
    }
}
