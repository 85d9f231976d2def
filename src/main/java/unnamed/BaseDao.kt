/*
 * Offers one suspend bulk insert that each cached table's DAO shares.
 */
package unnamed

/** Inserts for a cached table; a row with a stored key replaces it. */
interface BaseDao<T> {
    suspend fun insertAll(items: List<T>)
}
