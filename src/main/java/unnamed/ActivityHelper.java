package unnamed;

/** The base of the test support's activity helper; it adds no members of its own. */
abstract class ActivityHelper {
}
