package unnamed;

/** The base of the sign-in flow's handlers; it adds no members of its own. */
public abstract class AuthHandler {
}
