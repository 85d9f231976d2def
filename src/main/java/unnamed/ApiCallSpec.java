/*
 * Contract for a Play services call: an operation name, the TaskApiCall that runs it, and a copy
 * of itself.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

public interface ApiCallSpec<A extends Api.AnyClient, ResultT> {
   String getOperationName();

   TaskApiCall<A, ResultT> getTaskApiCall();

   ApiCallSpec<A, ResultT> copy();
}
