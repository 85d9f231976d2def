package unnamed;

/**
 * Each static factory starts from new default options and applies exactly one setting to that new
 * instance.
 */
public class GlideRequestOptions extends BaseGlideOptions<GlideRequestOptions> {

    public static GlideRequestOptions withDiskCacheStrategy(com.bumptech.glide.load.engine.s diskCache) {
        return new GlideRequestOptions().diskCacheStrategy(diskCache);
    }

    public static GlideRequestOptions withSignature(com.bumptech.glide.load.f signature) {
        return new GlideRequestOptions().signature(signature);
    }

    public static GlideRequestOptions withDecodeType(Class<?> clazz) {
        return new GlideRequestOptions().decode(clazz);
    }
}
