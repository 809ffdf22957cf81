// Stand-in for Glide's RequestBuilder: loads a resource id, file path or http(s) URL off the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    /** The latest request of each view; an older one finishing late is not shown. Main thread only. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Class<T> resourceClass;
    private Object model;

    RequestBuilder(Context context, Class<T> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    RequestBuilder<T> model(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> load(String pathOrUrl) {
        return model(pathOrUrl);
    }

    /** Loads on a background thread; get() waits for the resource. */
    public Future<T> submit() {
        FutureTask<T> task = new FutureTask<>(this::loadResource);
        Schedulers.io().scheduleDirect(task);
        return task;
    }

    /** Calls onLoadStarted now, then onResourceReady or onLoadFailed on the main thread. */
    public <Y extends CustomTarget<T>> Y into(final Y target) {
        // Glide only allows into on the main thread and throws otherwise, but this stub has no
        // such check and calls onLoadStarted on whatever thread calls it.
        target.onLoadStarted(drawable(placeholderDrawable, placeholderId));
        final Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            try {
                final T resource = loadResource();
                main.post(() -> target.onResourceReady(resource, null));
            } catch (Exception e) {
                // When no error drawable is set, Glide falls back to the placeholder, but here the
                // target gets null.
                main.post(() -> target.onLoadFailed(drawable(errorDrawable, errorId)));
            }
        });
        return target;
    }

    /**
     * Glide's version returns a ViewTarget, cancels the view's earlier request, and sizes the
     * image to the view and its scale type. This one returns nothing, lets the earlier load finish
     * unseen, and decodes at full size unless override is set.
     */
    public void into(final ImageView view) {
        final Object token = new Object();
        CURRENT.put(view, token);
        into(new CustomTarget<T>() {
            @Override
            public void onResourceReady(T resource, Transition<? super T> transition) {
                if (CURRENT.get(view) == token) view.setImageDrawable(resource instanceof Bitmap
                        ? new BitmapDrawable(context.getResources(), (Bitmap) resource) : (Drawable) resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (CURRENT.get(view) == token) view.setImageDrawable(errorDrawable);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        });
    }

    /**
     * Unlike Glide, this never calls the target's onLoadCleared.
     */
    static void clear(ImageView view) {
        CURRENT.remove(view);
        view.setImageDrawable(null);
    }

    private Drawable drawable(Drawable drawable, int id) {
        return drawable != null || id == 0 ? drawable : context.getDrawable(id);
    }

    @SuppressWarnings("unchecked")
    private T loadResource() throws Exception {
        if (resourceClass == File.class) return (T) cacheFile();
        Bitmap bitmap;
        if (model instanceof Integer) {
            Drawable d = context.getDrawable((Integer) model);
            if (resourceClass == Drawable.class && transform == null && overrideWidth <= 0) return (T) d;
            if (d instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) d).getBitmap();
            } else {
                bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(new Canvas(bitmap));
            }
        } else if (frame >= 0 && model != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (isUrl()) retriever.setDataSource(model.toString(), new HashMap<String, String>());
                else retriever.setDataSource(model.toString());
                bitmap = retriever.getFrameAtTime(frame);
            } finally {
                retriever.release();
            }
        } else {
            bitmap = BitmapFactory.decodeFile(cacheFile().getPath());
        }
        if (bitmap == null) throw new IOException("cannot decode " + model);
        if (overrideWidth > 0 && overrideHeight > 0) {
            float scale = Math.min((float) overrideWidth / bitmap.getWidth(), (float) overrideHeight / bitmap.getHeight());
            int w = fitCenter ? Math.round(bitmap.getWidth() * scale) : overrideWidth;
            int h = fitCenter ? Math.round(bitmap.getHeight() * scale) : overrideHeight;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, w), Math.max(1, h), true);
        }
        if (transform != null) bitmap = transform.transform(bitmap);
        return resourceClass == Bitmap.class ? (T) bitmap : (T) new BitmapDrawable(context.getResources(), bitmap);
    }

    private boolean isUrl() {
        String s = String.valueOf(model);
        return s.startsWith("http://") || s.startsWith("https://");
    }

    /** Downloads the URL (or copies the file) into the app's cache directory. */
    private File cacheFile() throws IOException {
        if (!(model instanceof String)) throw new FileNotFoundException("no path or url: " + model);
        File dir = new File(context.getCacheDir(), "glide");
        dir.mkdirs();
        // Glide checks its memory and disk caches first, but this fetches the path or URL anew on
        // every load.
        File out = new File(dir, Integer.toHexString(model.hashCode()));
        File part = File.createTempFile("load", ".part", dir);
        HttpURLConnection conn = null;
        try {
            InputStream in;
            if (isUrl()) {
                conn = (HttpURLConnection) new URL((String) model).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode() + " for " + model);
                in = conn.getInputStream();
            } else {
                in = new FileInputStream((String) model);
            }
            try (InputStream src = in; OutputStream dst = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = src.read(buf)) > 0; ) dst.write(buf, 0, n);
            }
            if (!part.renameTo(out)) throw new IOException("cannot write " + out);
            return out;
        } finally {
            part.delete();
            if (conn != null) conn.disconnect();
        }
    }
}
