package unnamed;

/** The marker type of the synthetic companion constructors in App and AppPrefs. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
