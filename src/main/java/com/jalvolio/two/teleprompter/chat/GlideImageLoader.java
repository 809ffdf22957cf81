/*
 * Implements the chat SDK's image-loader interface with Glide, using the application context taken
 * from the SDK when the loader is built. loadImage takes one of three paths. A download request
 * fetches the file on a new thread and reports the File to the listener. A save-as-file request
 * loads the URL as a GIF straight into the view. Any other request loads a bitmap, optionally
 * resized and rounded, into BitmapTarget, which posts it to the view and forwards start,
 * completion and failure to the listener. loadVideoImage shows one video frame as a thumbnail.
 */
package com.jalvolio.two.teleprompter.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.m7.imkfsdk.R;
import com.moor.imkf.lib.utils.MoorDensityUtil;
import com.moor.imkf.listener.IMoorImageLoader;
import com.moor.imkf.listener.IMoorImageLoaderListener;
import com.moor.imkf.utils.YKFUtils;

import java.io.File;
import java.util.concurrent.Future;

/**
 * 基于 Glide 的客服 SDK 图片加载器
 */
public class GlideImageLoader implements IMoorImageLoader {

    /**
     * Read once at construction; if it is null, loadImage returns without loading anything or
     * calling the listener.
     */
    private final Context context = YKFUtils.getInstance().getApplication();

    @Override
    public void clear(ImageView view) {
        Glide.with(context).clear(view);
    }

    /**
     * The option builders mutate requestOptions in place, so their return values are ignored on
     * purpose.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadImage(boolean isSaveAsFile, boolean isDownLoad, String url,
                          ImageView view, int width, int height, float radius,
                          Drawable placeHolder, Drawable errorHolder,
                          IMoorImageLoaderListener listener) {
        if (context == null) {
            return;
        }
        if (isDownLoad) {
            // future.get() blocks, so the download runs on its own thread; the listener is then
            // called on that thread, not the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Future<File> future = Glide.with(context).asFile()
                            .load(url).error(R.drawable.ykfsdk_image_download_fail_icon).submit();

                    try {
                        // This waits until the file is ready. A failure or interruption is
                        // printed and reported to the listener.
                        File file = future.get();
                        if (listener != null) {
                            listener.onResourceReady(file);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onLoadFailed(null);
                        }
                    }
                }
            }).start();
            return;
        }
        // Both branches below start from these defaults: no animation and fit-center scaling.
        BaseRequestOptions<?> requestOptions = new RequestOptions().dontAnimate().fitCenter();
        // Caller drawables win; otherwise the SDK's thumbnail background and download-failure icon
        // are used.
        if (placeHolder != null) {
            requestOptions.placeholder(placeHolder);
        } else {
            requestOptions.placeholder(R.drawable.ykfsdk_kf_pic_thumb_bg);
        }
        if (errorHolder != null) {
            requestOptions.error(errorHolder);
        } else {
            requestOptions.error(R.drawable.ykfsdk_image_download_fail_icon);
        }

        // A radius of 0 or less leaves square corners. A positive radius goes through dp2px before
        // it sets the corner size.
        if (radius > 0) {
            RoundedCorners transformation = new RoundedCorners(MoorDensityUtil.dp2px(radius));
            RequestOptions transform = RequestOptions.bitmapTransform(transformation);
            requestOptions.apply(transform);
        }
        // On this path the result goes straight into the view, so the listener is not called and
        // width and height are not applied.
        if (isSaveAsFile) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).asGif()
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            requestOptions.dontAnimate();
            // The override applies only when both sizes are non-zero. For example, 200 by 0 skips
            // it, and BitmapTarget, built with CustomTarget's no-size constructor, then gets the
            // bitmap at its original size.
            if (width != 0 && height != 0) {
                requestOptions.override(width, height);
            }
            Glide.with(context).asBitmap()
                    .load(url)
                    .apply(requestOptions)
                    .into(new BitmapTarget(view, listener));
        }
    }

    @Override
    public void loadVideoImage(String playUrl, ImageView imageView, int width, int height,
                               int imageTime, float radius, IMoorImageLoaderListener listener) {
        RequestOptions requestOptions =
                new RequestOptions().placeholder(R.drawable.ykfsdk_kf_pic_thumb_bg)
                        .error(R.drawable.ykfsdk_image_download_fail_icon).fitCenter();
        // Glide's frame takes a time in microseconds and decodes the video frame at that point.
        Glide.with(context).load(playUrl).frame(imageTime).apply(requestOptions).into(imageView);
    }

    /**
     * Custom target that lets the listener see every bitmap load. It keeps the view and listener
     * so Glide callbacks can reach both.
     */
    static class BitmapTarget extends CustomTarget<Bitmap> {

        final ImageView view;
        final IMoorImageLoaderListener listener;

        BitmapTarget(ImageView view, IMoorImageLoaderListener listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // The bitmap is set through view.post, which queues it on the view's UI thread. The
            // listener is called straight away, before the posted set has run.
            if (view != null) {
                view.post(new ImageSetter(this, resource));
            }
            if (listener != null) {
                listener.onLoadComplete(resource);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            if (listener != null) {
                listener.onLoadFailed(errorDrawable);
            }
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            if (listener != null) {
                listener.onLoadStarted(placeholder);
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }

        /**
         * Runnable that carries the target and bitmap into the posted UI-thread call.
         */
        class ImageSetter implements Runnable {
            final BitmapTarget target;
            final Bitmap bitmap;

            ImageSetter(BitmapTarget target, Bitmap bitmap) {
                this.target = target;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                target.view.setImageBitmap(bitmap);
            }
        }
    }
}
