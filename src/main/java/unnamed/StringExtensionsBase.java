package unnamed;

/** The base of the StringExtensions facade, as kotlin-stdlib's StringsKt parts chain up. */
public class StringExtensionsBase {
    StringExtensionsBase() {
    }
}
