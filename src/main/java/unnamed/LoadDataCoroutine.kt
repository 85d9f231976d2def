/*
 * Loads supervisors and unions at the same time in the view model's scope, not the receiving
 * scope, and reports the outcome through resultLiveData. It posts Idle first and waits for both
 * loads. Only if both succeed does it store them, decode each union's polygon and notify listeners
 * before posting Success; otherwise it posts an Error.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.maps.android.PolyUtil
import com.bridevel.fleeksoft.swmccitizen.App
import com.bridevel.fleeksoft.swmccitizen.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadData(viewModel: WasteLocationViewModel) {
    viewModel.resultLiveData.value = Result.Idle(null)
    // Launch both loads concurrently
    val supervisorsDeferred = viewModel.viewModelScope.async { App.getRepository().loadSupervisors() }
    val unionsDeferred = viewModel.viewModelScope.async { App.getRepository().loadUnions() }

    // Await results
    val supervisorsResult = supervisorsDeferred.await()
    val unionsResult = unionsDeferred.await()

    // Handle both results
    when {
        supervisorsResult is Result.Success && unionsResult is Result.Success -> {
            // Both succeeded
            viewModel.supervisors = supervisorsResult.value
            viewModel.unions = unionsResult.value

            viewModel.unions.forEach { union ->
                Log.d("unionsLiveData", union.unionPolygon)

                // unionPolygon holds an encoded polyline string, decoded here into the LatLng list
                // kept on each union.
                union.latLngs = PolyUtil.decode(union.unionPolygon)
            }

            viewModel.notifyUnionsChanged()
            viewModel.resultLiveData.value = Result.Success("")

        }

        else -> {
            // At least one did not succeed
            val errorMessage = if (supervisorsResult is Result.Error) supervisorsResult.message else unionsResult.message
            // When both loads fail, the supervisors message is used; otherwise the message comes
            // from unionsResult.
            viewModel.resultLiveData.value = Result.Error(errorMessage, null)
        }
    }
}
