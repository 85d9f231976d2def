/*
 * Maps an int argument to a long delay chosen by each implementation.
 */
package unnamed;

public interface DelayProvider {
    long getDelay(int i);
}
