/*
 * Abstract tag set whose equality ignores order but counts duplicates: equals tallies this
 * context's tags in a map and consumes it with the other's tags, and hashCode sums tag hashes so
 * any ordering gives the same value. Subclasses supply only getTags, whose null result both
 * methods treat as no tags.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public abstract class TagContext {
   protected abstract Iterator<TagEntry> getTags();

   public boolean equals(Object other) {
      if(!(other instanceof TagContext)) {
         return false;
      }
      TagContext otherContext = (TagContext)other;
      Iterator<TagEntry> tags = this.getTags();
      Iterator<TagEntry> otherTags = otherContext.getTags();
      HashMap counts = new HashMap();

      // Count how often each tag occurs in this context
      while(tags != null && tags.hasNext()) {
         TagEntry tag = tags.next();
         if(counts.containsKey(tag)) {
            counts.put(tag, ((Integer)counts.get(tag)).intValue() + 1);
            continue;
         }
         counts.put(tag, 1);
      }

      // Take away each tag of the other context; an uncounted tag means the contexts differ
      while(otherTags != null && otherTags.hasNext()) {
         TagEntry tag = otherTags.next();
         if(!counts.containsKey(tag)) {
            return false;
         }
         int count = (Integer)counts.get(tag);
         if(count > 1) {
            count--;
            counts.put(tag, count);
            continue;
         }
         counts.remove(tag);
      }

      // Example: this has [a, a, b], other has [a, b]; after the second loop a still has count 1,
      // so the map is not empty and the result is false.
      return counts.isEmpty();
   }

   public String toString() {
      return "TagContext";
   }

   public final int hashCode() {
      Iterator<TagEntry> tags = this.getTags();
      if(tags == null) {
         return 0;
      } else {
         int hash = 0;

         while(tags.hasNext()) {
            TagEntry tag = tags.next();
            // Null tags add nothing to the sum, and an overflowing sum wraps around as int
            // arithmetic does.
            if(tag != null) {
               int tagHash = tag.hashCode();
               hash += tagHash;
            }
         }

         return hash;
      }
   }
}
