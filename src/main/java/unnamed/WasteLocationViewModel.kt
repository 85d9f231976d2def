/*
 * loadMarkers runs loadData, then resolves any spot chosen earlier. selectLocation stores a spot
 * as pending until resultLiveData is Success. After that it finds the council whose polygon holds
 * the spot and the council's supervisor, publishes Error or Idle, and starts searchAddress. The
 * address comes back through onAddressFound on the main thread. applyAddressResult publishes
 * Success only while the spot is still the selected one and state is still Idle.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bridevel.fleeksoft.swmccitizen.Result
import com.bridevel.fleeksoft.swmccitizen.Supervisor
import com.bridevel.fleeksoft.swmccitizen.Union
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The location screen's data: the union councils and supervisors (loaded through loadData, with
 * resultLiveData following the load), a marker for each council, and the state of the chosen spot:
 * Success with its council, supervisor and address, or an Error when no council holds it.
 */
class WasteLocationViewModel : ViewModel() {
    /**
     * selectLocation resolves spots only while this holds Success.
     */
    val resultLiveData = MutableLiveData<Result<String>>()
    /**
     * Idle while waiting for the data or an address; Success or Error afterwards.
     */
    val state = MutableLiveData<Result<UcResponse.Data>>()
    val markers = MutableLiveData<MutableList<MarkerOptions>>()
    /**
     * The working list; markers receives a copy.
     */
    val markerOptions = ArrayList<MarkerOptions>()
    var supervisors: List<Supervisor> = emptyList()
    var unions: List<Union> = emptyList()
    val addressRepository = AddressRepository()
    /**
     * The spot awaiting its address, with its council and supervisor.
     */
    private var selected: Triple<Union, Supervisor, LatLng>? = null
    /** A spot chosen before the councils loaded, resolved once loadData has them. */
    private var pending: LatLng? = null

    fun loadMarkers() {
        viewModelScope.launch {
            loadData(this@WasteLocationViewModel)
            // The pending spot is rechecked; if resultLiveData is still not Success, it stays
            // pending.
            pending?.let { selectLocation(it) }
        }
    }

    /** A marker at the first boundary point of each union council, titled with its name. */
    fun notifyUnionsChanged() {
        markerOptions.clear()
        // A council without boundary points gets no marker.
        unions.filter { !it.latLngs.isNullOrEmpty() }
            .forEach { markerOptions.add(MarkerOptions().position(it.latLngs[0]).title(it.name)) }
        // A copy, so that the next clear of markerOptions leaves the published list alone.
        markers.value = ArrayList(markerOptions)
    }

    /** Empties the published list in place, once its markers are on the map. */
    fun clearMarkers() {
        // Clears in place without setValue, so observers are not told.
        markers.value?.clear()
    }

    /**
     * The council whose boundary holds the spot and its supervisor; then the spot's address. Before
     * the councils have loaded, the spot waits for them.
     */
    fun selectLocation(location: LatLng) {
        // A spot chosen before the load is kept, and replaces any earlier pending one.
        pending = if (resultLiveData.value is Result.Success) null else location
        if (pending != null) {
            state.value = Result.Idle(null)
            return
        }
        // Edges are geodesic; where boundaries overlap, the first council in the list wins.
        val union = unions.firstOrNull { !it.latLngs.isNullOrEmpty() && PolyUtil.containsLocation(location, it.latLngs, true) }
        // Matched by the council's supervisorId; a council with no matching supervisor also gives
        // Error.
        val supervisor = union?.let { u -> supervisors.firstOrNull { it.id == u.supervisorId } }
        if (union == null || supervisor == null) {
            // Clearing selected makes a late address for an earlier spot drop.
            selected = null
            state.value = Result.Error("No union council of the city covers this location", null)
            return
        }
        selected = Triple(union, supervisor, location)
        // Idle marks the wait, which applyAddressResult requires.
        state.value = Result.Idle(null)
        viewModelScope.launch { searchAddress(location) }
    }

    /**
     * Publishes the chosen spot with its address, or its coordinates when none was found; an
     * answer for a spot that another choice or a refusal has since replaced is dropped.
     */
    fun applyAddressResult(location: LatLng, success: Boolean, address: String?) {
        val (union, supervisor, chosen) = selected ?: return
        // LatLng compares by value: if A is chosen, then B, A's late answer finds B here and is
        // dropped.
        if (chosen != location || state.value !is Result.Idle) return
        // A failed or blank lookup shows coordinates, such as "24.86, 67.01".
        val text = if (success && !address.isNullOrBlank()) address else "${location.latitude}, ${location.longitude}"
        // The message is set before the value is published.
        state.value = Result.Success(UcResponse.Data(union, supervisor, location)).apply { message = text }
    }

    /** applyAddressResult on the main thread, for callers off it. */
    suspend fun onAddressFound(location: LatLng?, success: Boolean, address: String?) = withContext(Dispatchers.Main) {
        // A null location is ignored.
        if (location != null) applyAddressResult(location, success, address)
    }
}
