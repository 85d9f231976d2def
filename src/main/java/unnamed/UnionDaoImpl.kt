/*
 * Reads all rows on the IO dispatcher and maps each to a Union. saveUnions replaces the table's
 * whole contents in one transaction, so readers see either the old set or the new one.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.bridevel.fleeksoft.swmccitizen.Union
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** UnionDao over the "unions" table. */
class UnionDaoImpl(private val db: RoomDatabase) : UnionDao {

    override suspend fun getUnions(): List<Union> = withContext(Dispatchers.IO) {
        // use closes the cursor, even when mapping throws.
        db.query("SELECT * FROM `unions`", null).use { cursor ->
            generateSequence {
                // The sequence ends when moveToNext fails; toList reads it all while the cursor is
                // still open.
                if (!cursor.moveToNext()) null else Union().apply {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, rather than reading the wrong one.
                    id = cursor.getLong(cursor.getColumnIndexOrThrow("unionId"))
                    name = cursor.getString(cursor.getColumnIndexOrThrow("unionName"))
                    unionPolygon = cursor.getString(cursor.getColumnIndexOrThrow("unionPolygon"))
                    supervisorId = cursor.getLong(cursor.getColumnIndexOrThrow("supervisorId"))
                }
            }.toList()
        }
    }

    override suspend fun saveUnions(unions: List<Union>) {
        // A failure rolls back the delete too, leaving the old rows.
        withTransaction(db) {
            val sqlite = db.openHelper.writableDatabase
            // Deleting first drops councils missing from the new list.
            sqlite.execSQL("DELETE FROM `unions`")
            // Compiled once and rebound for each row; each bind overwrites the last row's value at
            // that index.
            val statement = db.compileStatement(
                "INSERT OR REPLACE INTO `unions` (`unionId`,`unionName`,`unionPolygon`,`supervisorId`) VALUES (?,?,?,?)")
            for (union in unions) {
                statement.bindLong(1, union.id)
                // bindString takes no null, so a null name is bound as SQL NULL.
                if (union.name == null) statement.bindNull(2) else statement.bindString(2, union.name)
                if (union.unionPolygon == null) statement.bindNull(3) else statement.bindString(3, union.unionPolygon)
                statement.bindLong(4, union.supervisorId)
                statement.executeInsert()
            }
        }
    }
}
