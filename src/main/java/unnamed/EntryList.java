/*
 * Declares only the Entry contract; each entry answers one int and one boolean.
 */
package unnamed;

/** A list of entries holding an int and a boolean value. */
final class EntryList {
    interface Entry {
        int getIntValue();

        boolean getBooleanValue();
    }
}
