/*
 * Concrete subclass of AuthHandler that adds no members of its own and relies entirely on
 * inherited behavior.
 */
package unnamed;

public class DefaultAuthHandler extends AuthHandler {

}
