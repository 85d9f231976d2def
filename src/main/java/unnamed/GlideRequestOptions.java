/*
 * Static shortcuts that each create a new Glide options object with one setting applied: a disk
 * cache strategy, a signature key or a decode class. Because BaseRequestOptions is typed to this
 * class, further chained calls keep returning GlideRequestOptions.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class GlideRequestOptions extends BaseRequestOptions<GlideRequestOptions> {

    public static GlideRequestOptions withDiskCacheStrategy(DiskCacheStrategy diskCache) {
        return new GlideRequestOptions().diskCacheStrategy(diskCache);
    }

    public static GlideRequestOptions withSignature(Key signature) {
        return new GlideRequestOptions().signature(signature);
    }

    public static GlideRequestOptions withDecodeType(Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }
}
