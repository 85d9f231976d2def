/*
 * A base for view models that store their arguments through init and publish one outcome at a time
 * on a LiveData. Subclasses read getArguments and call setResult.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** A view model running one operation with arguments of type T and publishing its outcome R. */
public abstract class OperationViewModel<T, R> extends AndroidViewModel {
    private final MutableLiveData<R> operation = new MutableLiveData<>();
    private T arguments;

    protected OperationViewModel(Application app) {
        super(app);
    }

    public void init(T arguments) {
        this.arguments = arguments;
    }

    protected T getArguments() {
        return arguments;
    }

    public MutableLiveData<R> getOperation() {
        return operation;
    }

    protected void setResult(R result) {
        // LiveData's setValue must be called on the main thread.
        operation.setValue(result);
    }
}
