/*
 * Holds the suspended state of WasteLocationViewModel.onAddressFound between resumptions. The
 * fields keep the values it needs to continue, and label records where it resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bridevel.fleeksoft.swmccitizen.viewModel.WasteLocationViewModel", f = "WasteLocationViewModel.kt", l = {45}, m = "onAddressFound")
final class OnAddressFoundContinuation extends ContinuationImpl {
    boolean isFirst;
    Object result;
    Object context;
    Object callback;
    Object address;
    Object extra;
    int label;
    final WasteLocationViewModel this$0;

    OnAddressFoundContinuation(WasteLocationViewModel viewModel, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption. onAddressFound is then
        // re-entered with this continuation and restores its state from it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onAddressFound(null, false, null, this);
    }
}
