package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state machine base of a compiled suspend function (kotlin-stdlib's ContinuationImpl). */
public abstract class ContinuationStep extends ContinuationImpl {
    protected ContinuationStep(CompletionCallback completion) {
        super(completion);
    }
}
