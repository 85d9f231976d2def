/*
 * Declares suspend read, delete and replace operations for stored locations on top of BaseDao.
 */
package unnamed

import com.bridevel.fleeksoft.swmccitizen.Supervisor as WasteLocation

interface LocationRepository : BaseDao<WasteLocation> {
    suspend fun getLocations(): List<WasteLocation>

    suspend fun getLocationById(id: Long): WasteLocation?

    suspend fun deleteAll()

    /**
     * Clears stored locations before inserting the given list, so a save replaces the set rather
     * than merging into it.
     */
    suspend fun saveLocations(locations: List<WasteLocation>) {
        deleteAll()
        insertAll(locations)
    }
}
