/*
 * Reads and replaces the cached councils.
 */
package unnamed

import com.bridevel.fleeksoft.swmccitizen.Union

/** The cached union councils. */
interface UnionDao {
    suspend fun getUnions(): List<Union>

    /** Replaces every stored union council in one transaction. */
    suspend fun saveUnions(unions: List<Union>)
}
