/*
 * Subclasses inherit an empty tag iterator, so iterating their tags yields nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** A tag context without tags. */
abstract class LegacyTagContextBase extends TagContext {
    @Override
    protected Iterator<TagEntry> getTags() {
        return Collections.emptyIterator();
    }
}
