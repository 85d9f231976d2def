/*
 * A listFiles filter that accepts every name, so nothing in the directory is left out.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Takes every file of the directory. */
final class DefaultFilenameFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return true;
    }
}
