/*
 * Pairs a Config key with an extra value; Callback receives the ResultOutput of the written
 * fields.
 */
package unnamed;

/** Where a result comes from: its configuration's key and an extra value written with it. */
class ResultSource {
    final Config config;
    final Object extra;

    ResultSource(Config config, Object extra) {
        this.config = config;
        this.extra = extra;
    }

    static final class Config {
        final String key;

        Config(String key) {
            this.key = key;
        }
    }

    interface Callback {
        /**
         * May throw; the caller handles it.
         */
        void onResult(ResultOutput result) throws Exception;
    }
}
