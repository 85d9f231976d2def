/*
 * Static helpers for string searching, replacing, matching and number parsing. Each one delegates
 * directly to StringOperations, StringMatching or kotlin.text.StringsKt with its arguments
 * unchanged and adds no logic of its own.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StringExtensions {

  public static int indexOfChar(CharSequence $this$indexOf, char c, int i, boolean z, int i2, Object obj) {
    return StringOperations.indexOfChar($this$indexOf, c, i, z, i2, obj);
  }

  /**
   * Returns null instead of throwing when the string is not a valid base-10 int, including values
   * that overflow an int.
   */
  public static Integer toIntOrNull(String $this$toIntOrNull) {
    return StringsKt.toIntOrNull($this$toIntOrNull);
  }

  public static String replaceChar(String $this$replace, char oldChar, String newValue, int i, Object obj) {
    return StringOperations.replaceChar($this$replace, oldChar, newValue, i, obj);
  }

  public static String replace(String $this$replace, String str, String str2, int i, Object obj) {
    return StringOperations.replace($this$replace, str, str2, i, obj);
  }

  public static String replaceIgnoreCase(String $this$replace, String str, String str2, boolean z, int i, Object obj) {
    return StringMatching.replaceIgnoreCase($this$replace, str, str2, z, i, obj);
  }

  /**
   * Writes element to the appendable, converted by function. An IOException from the appendable
   * propagates to the caller.
   */
  public static <T>void appendElement(Appendable $this$appendElement, T element, Function1<? super T, ? extends CharSequence> function) throws IOException {
    StringsKt.appendElement($this$appendElement, element, function);
  }

  /**
   * True for an empty sequence and for one made only of whitespace characters.
   */
  public static boolean isBlank(CharSequence $this$isBlank) {
    return StringsKt.isBlank($this$isBlank);
  }

  public static boolean startsWith(String $this$startsWith, String str, boolean z, int i, Object obj) {
    return StringMatching.startsWith($this$startsWith, str, z, i, obj);
  }

  public static int indexOf(CharSequence $this$indexOf, String str, int i, boolean z, int i2, Object obj) {
    return StringOperations.indexOf($this$indexOf, str, i, z, i2, obj);
  }

  /**
   * Returns null instead of throwing when the string is not a valid base-10 long, including values
   * that overflow a long.
   */
  public static Long toLongOrNull(String $this$toLongOrNull) {
    return StringsKt.toLongOrNull($this$toLongOrNull);
  }

  public static String replaceAll(String $this$replaceFirst, String str, String str2, int i, Object obj) {
    return StringOperations.replaceAll($this$replaceFirst, str, str2, i, obj);
  }

  /**
   * When the boolean is true, the suffix is compared ignoring case.
   */
  public static boolean endsWith(String $this$endsWith, String str, boolean z) {
    return StringsKt.endsWith($this$endsWith, str, z);
  }

  public static boolean endsWithIgnoreCase(String $this$endsWith, String str, boolean z, int i, Object obj) {
    return StringMatching.endsWithIgnoreCase($this$endsWith, str, z, i, obj);
  }

  /**
   * Removes trailing whitespace only; leading whitespace is kept.
   */
  public static CharSequence trimEnd(CharSequence $this$trimEnd) {
    return StringsKt.trimEnd($this$trimEnd);
  }
}
