/*
 * Deletes files in a directory beyond a maximum count, keeping the ones that sort last under the
 * given comparator.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

final class FileCleaner {

  private static final FilenameFilter DEFAULT_FILTER =
      new DefaultFilenameFilter();

  static int cleanFiles(File directory, int maximumFiles, Comparator<File> comparator) {
    return cleanFilesWithFilter(directory, DEFAULT_FILTER, maximumFiles, comparator);
  }

  static int cleanFilesWithFilter(
      File directory,
      FilenameFilter filter,
      int maximumFiles,
      Comparator<File> comparator) {
    File[] files = directory.listFiles(filter);

    // listFiles returns null when the directory does not exist or cannot be read. That case is
    // reported as zero files retained.
    if (files == null) {
      return 0;
    }

    int numRetained = files.length;

    Arrays.sort(files, comparator);

    // Scan the sorted files and delete the excess beyond the maximum.
    for (File file : files) {
      if (numRetained <= maximumFiles) {
        break;
      }

      // Files are deleted from the front of the sorted order. For example, 7 files with a maximum
      // of 5 delete the first 2 and return 5. The count drops by one per attempt, whatever delete
      // returns.
      file.delete();
      numRetained--;
    }

    return numRetained;
  }
}
