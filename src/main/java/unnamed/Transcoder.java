/*
 * One transcoding step.
 */
package unnamed;

/** Turns a decoded resource of one type into another. */
public interface Transcoder<Z, R> {
    R transcode(Z decoded);
}
