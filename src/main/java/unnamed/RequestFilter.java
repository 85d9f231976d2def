/*
 * Predicate that decides whether a model is accepted, given an options object.
 */
package unnamed;

public interface RequestFilter<R> {

    boolean accept(R model, RequestFilter.Options options);

    interface Options {
    }
}
