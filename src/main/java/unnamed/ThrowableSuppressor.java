/*
 * Abstract hook for attaching one throwable as suppressed onto another.
 */
package unnamed;

abstract class ThrowableSuppressor {
    private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

    public abstract void addSuppressed(Throwable target, Throwable suppressed);
}
