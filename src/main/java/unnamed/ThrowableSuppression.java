/*
 * Records suppressed throwables for each throwable in a SuppressedListMap, rejecting self
 * suppression and null before anything is added.
 */
package unnamed;

final class ThrowableSuppression extends ThrowableSuppressor {
   private final SuppressedListMap suppressedByThrowable = new SuppressedListMap();

   @Override
   public final void addSuppressed(Throwable throwable, Throwable suppressible) {
      // The self check comes first, so a call with both arguments null throws
      // IllegalArgumentException rather than NullPointerException.
      if (suppressible == throwable) {
         throw new IllegalArgumentException("Self suppression is not allowed.", suppressible);
      } else if (suppressible == null) {
         throw new NullPointerException("The suppressed exception cannot be null.");
      } else {
         this.suppressedByThrowable.lookup(throwable, true).add(suppressible);
      }
   }
}
