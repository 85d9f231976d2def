/*
 * A request readied before it runs.
 */
package unnamed;

/** A request that a FallbackTaskClient runs, readied first for its other means. */
interface TaskRequest {
    void prepare();
}
