/*
 * A stateless transcoder whose transcode returns its input unchanged; instance always returns the
 * same shared object.
 */
package unnamed;

/** Hands the decoded resource on unchanged, for a target type it already has. */
final class PassThroughTranscoder implements Transcoder<Object, Object> {
    private static final PassThroughTranscoder INSTANCE = new PassThroughTranscoder();

    static PassThroughTranscoder instance() {
        return INSTANCE;
    }

    @Override
    public Object transcode(Object decoded) {
        return decoded;
    }
}
