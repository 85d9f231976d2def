/*
 * Tests assorted helper classes with small inputs whose expected output can be worked by hand.
 * They cover a file cleaner, tag-context equality, a transcoder registry, descriptor name checks
 * and a match sequence driven by a custom finder. They also cover argument-check messages, a
 * persisted analytics flag and a crash-report task run with and without settings. Files go under
 * the Robolectric application's cache directory, and the helpers tags and split build inputs for
 * the tag and match-sequence tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The decompiled library pieces of crash reporting, tags, Glide, regex and utility internals. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fileCleanerDeletesTheFirstSortedFilesDownToTheMaximum() throws Exception {
        // Four empty files are made in unsorted order, so the comparator, not creation order,
        // decides which go.
        File folder = new File(context.getCacheDir(), "clean");
        folder.mkdirs();
        for (String name : new String[] {"c", "a", "d", "b"}) {
            new File(folder, name).createNewFile();
        }
        // Sorted by name the files are a, b, c, d; keeping at most 2 means deleting the first two,
        // a and b, and the return value counts them.
        assertEquals(2, FileCleaner.cleanFiles(folder, 2, (x, y) -> x.getName().compareTo(y.getName())));
        String[] left = folder.list();
        Arrays.sort(left);
        assertEquals(Arrays.asList("c", "d"), Arrays.asList(left));
        // A folder that does not exist yields 0 deletions instead of an error.
        assertEquals(0, FileCleaner.cleanFiles(new File(folder, "none"), 1, (x, y) -> 0));
    }

    private static TagContext tags(TagEntry... entries) {
        // An anonymous TagContext whose tags are exactly the given entries; equals and hashCode
        // are those of TagContext itself.
        return new TagContext() {
            @Override
            protected Iterator<TagEntry> getTags() {
                return Arrays.asList(entries).iterator();
            }
        };
    }

    @Test
    public void tagContextsAreEqualAsMultisets() {
        TagEntry a = new TagEntry("k", "a");
        TagEntry b = new TagEntry("k", "b");
        // Equality ignores order but counts repeats: {a, b, a} equals {a, a, b}, yet differs from
        // {a, b, b}, and {a, a} differs from {a}.
        assertEquals(tags(a, b, a), tags(a, a, b));
        assertEquals(tags(a, b, a).hashCode(), tags(b, a, a).hashCode());
        assertNotEquals(tags(a, b, a), tags(a, b, b));
        assertNotEquals(tags(a, a), tags(a));
        // An empty context is expected to equal a LegacyTagContext, so comparison goes by the
        // tags, not by the subclass.
        assertEquals(new LegacyTagContext(), tags());
    }

    @Test
    public void transcoderRegistryPassesThroughMatchesInOrderAndThrows() {
        TranscoderRegistry registry = new TranscoderRegistry();
        Transcoder<Object, String> first = Object::toString;
        Transcoder<Integer, String> second = value -> "#" + value;
        registry.register(Object.class, String.class, first);
        registry.register(Integer.class, String.class, second);
        // Integer already is a Number, so the pass-through instance comes back and returns its
        // input unchanged: 5 in, 5 out.
        assertSame(PassThroughTranscoder.instance(), registry.getTranscoder(Integer.class, Number.class));
        assertEquals(5, registry.getTranscoder(Integer.class, Number.class).transcode(5));
        // Both entries fit, since an Integer is an Object and a String is a CharSequence; the
        // first one registered is returned.
        assertSame(first, registry.getTranscoder(Integer.class, CharSequence.class));
        // Both entries can turn an Integer into a String, so two transcode classes are listed.
        assertEquals(2, registry.getTranscodeClasses(Integer.class, String.class).size());
        // No entry takes a String to an Integer, and a String is not an Integer, so the lookup
        // throws with both class names in the message.
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(String.class, Integer.class));
        assertEquals("No transcoder registered to transcode from class java.lang.String to class java.lang.Integer", thrown.getMessage());
    }

    @Test
    public void descriptorsRefuseNonAsciiOrTooLongNames() {
        assertEquals("latency", Descriptor.MetricDescriptor.create("latency", "Request time", "ms").getName());
        assertEquals(Descriptor.TagDescriptor.create("region", "", ""), Descriptor.TagDescriptor.create("region", "", ""));
        // A 256-character name, which the test expects to be refused as too long.
        char[] tooLong = new char[256];
        Arrays.fill(tooLong, 'x');
        assertThrows(IllegalArgumentException.class, () -> Descriptor.MetricDescriptor.create("zeit\u00e4", "", ""));
        assertThrows(IllegalArgumentException.class, () -> Descriptor.TagDescriptor.create(new String(tooLong), "", ""));
    }

    private static List<String> split(String input, int limit, String delimiter) {
        List<String> parts = new ArrayList<>();
        // The finder returns the next match at or after from as a start and length, or null when
        // there is none; split turns each range into a substring.
        RegexMatchSequence sequence = new RegexMatchSequence(input, 0, limit, (text, from) -> {
            int at = text.toString().indexOf(delimiter, from);
            return at < 0 ? null : new Pair<>(at, delimiter.length());
        });
        for (Iterator<IntRange> ranges = sequence.iterator(); ranges.hasNext(); ) {
            IntRange range = ranges.next();
            // IntRange is inclusive at both ends, so the substring ends at getLast() + 1; an empty
            // piece comes as a range whose last is first - 1.
            parts.add(input.substring(range.getFirst(), range.getLast() + 1));
        }
        return parts;
    }

    @Test
    public void regexRangesSplitWithAndWithoutALimitAndStepPastEmptyMatches() {
        // Limit 0 means no limit, and the empty piece between the two commas is kept.
        assertEquals(Arrays.asList("a", "b", "", "c"), split("a,b,,c", 0, ","));
        // Limit 2 stops after the first split and leaves the rest, commas included, as the last
        // piece.
        assertEquals(Arrays.asList("a", "b,,c"), split("a,b,,c", 2, ","));
        // An empty delimiter matches at positions 0, 1 and 2, and the sequence steps one past each
        // empty match, giving an empty piece at each end around a and b.
        assertEquals(Arrays.asList("", "a", "b", ""), split("ab", 0, ""));
    }

    @Test
    public void preconditionsFormatPlaceholdersAndBracketTheRest() {
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "a %s b %s", 1));
        // Arguments fill %s placeholders from left to right; a placeholder with no argument stays
        // as written.
        assertEquals("a 1 b %s", thrown.getMessage());
        thrown = assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "x %s", 1, 2, 3));
        // Arguments beyond the placeholders are appended in square brackets, separated by commas.
        assertEquals("x 1 [2, 3]", thrown.getMessage());
    }

    @Test
    public void analyticsFlagPersists() {
        // Each create call makes a new object, so the true on the third call shows the mark was
        // not held in just one object.
        assertFalse(AnalyticsPreferences.create(context).wasAnalyticsLaunched());
        AnalyticsPreferences.create(context).markAnalyticsLaunched();
        assertTrue(AnalyticsPreferences.create(context).wasAnalyticsLaunched());
    }

    private static File[] files(File folder, String suffix) {
        File[] found = folder.listFiles((dir, name) -> name.endsWith(suffix));
        // listFiles gives null for a missing folder; that becomes an empty array, so counts read
        // as zero.
        return found == null ? new File[0] : found;
    }

    @Test
    public void crashTaskRunsItsStepsAndSkipsSettingsStepsWithoutSettings() throws Exception {
        File folder = new File(context.getCacheDir(), "crashes");
        folder.mkdirs();
        CrashReportController controller = new CrashReportController(context, folder);
        // Settings with values 1 and false, which the first task is expected to write to
        // settings.txt as "1,false".
        SettingsData settings = new SettingsData(new SessionSettings(1), new FeatureSettings(false));
        // call() runs the task on this thread, so its files exist when it returns.
        new CrashReportTask(controller, new Date(1000), Thread.currentThread(), new IllegalStateException("boom"), () -> settings, false).call();
        assertFalse(new File(folder, "crash_marker").exists());
        assertEquals(1, files(folder, ".cls").length);
        assertFalse(new File(folder, "reports").exists());
        assertEquals("1,false", new String(java.nio.file.Files.readAllBytes(new File(folder, "settings.txt").toPath())));

        // The second run gets null settings; settings.txt must keep the first run's content, so
        // the settings steps are skipped, while the other steps still write report files under
        // reports.
        new CrashReportTask(controller, new Date(2000), Thread.currentThread(), new IllegalStateException("again"), () -> null, false).call();
        assertEquals("1,false", new String(java.nio.file.Files.readAllBytes(new File(folder, "settings.txt").toPath())));
        // Counts .fatal and .cls files under reports together, expecting two, without fixing how
        // they split between the two suffixes.
        assertEquals(2, files(new File(folder, "reports"), ".fatal").length + files(new File(folder, "reports"), ".cls").length);
    }
}
