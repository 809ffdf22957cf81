// Stand-in for Glide's RequestOptions: a set of options to apply to a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    public static RequestOptions bitmapTransform(RoundedCorners transformation) {
        RequestOptions options = new RequestOptions();
        options.transform = transformation;
        return options;
    }
}
