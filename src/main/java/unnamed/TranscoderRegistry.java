/*
 * Registry that maps a decoded class and a target class to a transcoder, with every method
 * synchronized on the instance. Lookups first short-circuit when the decoded class is already
 * assignable to the target. Otherwise they scan entries in registration order and take those whose
 * registered source is a supertype of the decoded class and whose registered target is assignable
 * to the requested class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
  private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  public synchronized <Z, R> void register(
      Class<Z> decodedClass, Class<R> transcodedClass, Transcoder<Z, R> transcoder) {
    // Duplicate registrations are kept. getTranscoder uses the earliest matching one.
    transcoders.add(new TranscoderEntry<>(decodedClass, transcodedClass, transcoder));
  }

  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
      Class<Z> decodedClass, Class<R> transcodedClass) {
    List<Class<R>> result = new ArrayList<>();
    // Short-circuit types that don't require transcoding and just pass through the class.
    if (transcodedClass.isAssignableFrom(decodedClass)) {
      result.add(transcodedClass);
      return result;
    }

    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(decodedClass, transcodedClass)) {
        // Adds the requested class once per matching entry, so two matching registrations yield it
        // twice. An empty list means no route exists.
        result.add(transcodedClass);
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z, R> Transcoder<Z, R> getTranscoder(
      Class<Z> decodedClass, Class<R> resourceClass) {
    // Short-circuit types that don't require transcoding and just pass through the class.
    if (resourceClass.isAssignableFrom(decodedClass)) {
      return (Transcoder<Z, R>) PassThroughTranscoder.instance();
    }

    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(decodedClass, resourceClass)) {
        return (Transcoder<Z, R>) entry.transcoder;
      }
    }

    // Thrown only when neither the pass-through case nor any registered entry matches.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + decodedClass + " to " + resourceClass);
  }

  private static final class TranscoderEntry<Z, R> {
    private final Class<Z> fromClass;
    private final Class<R> toClass;

    final Transcoder<Z, R> transcoder;

    TranscoderEntry(
        Class<Z> fromClass, Class<R> toClass, Transcoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    public boolean matches(Class<?> fromClass, Class<?> toClass) {
      // For example, an entry from Object to String matches a request from Integer to
      // CharSequence, since Object accepts Integer and CharSequence accepts String.
      return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
    }
  }
}
