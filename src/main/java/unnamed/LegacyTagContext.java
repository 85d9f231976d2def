/*
 * Empty package-private subclass; every behaviour it has is inherited from LegacyTagContextBase.
 */
package unnamed;

class LegacyTagContext extends LegacyTagContextBase {
}
