// Stand-in for Glide's DiskCacheStrategy: c is RESOURCE.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy c = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
