package unnamed;

/**
 * Pairs an operation name with the task call it runs; copy returns another spec of the same type.
 */
public interface ApiCallSpec<A extends com.google.android.gms.common.api.a.b, ResultT> {
   String getOperationName();

   com.google.android.gms.common.api.internal.p<A, ResultT> getTaskApiCall();

   ApiCallSpec<A, ResultT> copy();
}
