/*
 * Holds a found council's data.
 */
package unnamed

import com.bridevel.fleeksoft.swmccitizen.Supervisor
import com.bridevel.fleeksoft.swmccitizen.Union
import com.google.android.gms.maps.model.LatLng

/** The union council found for a spot. */
class UcResponse {
    /**
     * The council, its supervisor and the spot chosen.
     */
    class Data(val uc: Union, val supervisor: Supervisor, val location: LatLng)
}
