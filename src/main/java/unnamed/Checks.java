package unnamed;

/** Glide's argument null check under the name SimpleResource calls. */
final class Checks {
    private Checks() {
    }

    static <T> T checkNotNull(T value) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value);
    }
}
