/*
 * Concrete subclass of ActivityHelper that adds no members of its own and relies entirely on
 * inherited behavior.
 */
package unnamed;

class ActivityHelperImpl extends ActivityHelper {
}
