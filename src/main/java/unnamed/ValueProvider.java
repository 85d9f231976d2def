package unnamed;

/** Provides a value, possibly null. */
public interface ValueProvider<T> {
    T get();
}
