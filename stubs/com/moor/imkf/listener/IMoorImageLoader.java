// Stand-in for the 7moor IMoorImageLoader: the image-loading hook the chat SDK calls.
package com.moor.imkf.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface IMoorImageLoader {

    void clear(ImageView view);

    void loadImage(boolean isSaveAsFile, boolean isDownLoad, String url, ImageView view, int width, int height,
                   float radius, Drawable placeHolder, Drawable errorHolder, IMoorImageLoaderListener listener);

    void loadVideoImage(String playUrl, ImageView imageView, int width, int height, int imageTime, float radius,
                        IMoorImageLoaderListener listener);
}
