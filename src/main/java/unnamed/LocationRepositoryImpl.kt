/*
 * Reads and writes Supervisor rows with hand-written SQL on a RoomDatabase, running reads on the
 * IO dispatcher. Writes go through io, which skips the dispatcher switch when already inside a
 * transaction. That lets saveLocations wrap the interface's default in one Room transaction.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.bridevel.fleeksoft.swmccitizen.Supervisor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** LocationRepository over the "supervisor" table. */
class LocationRepositoryImpl(private val db: RoomDatabase) : LocationRepository {

    override suspend fun getLocations(): List<Supervisor> = withContext(Dispatchers.IO) {
        db.query("SELECT * FROM `supervisor`", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        }
    }

    override suspend fun getLocationById(id: Long): Supervisor? = withContext(Dispatchers.IO) {
        db.query("SELECT * FROM `supervisor` WHERE `supervisorId` = ?", arrayOf<Any>(id)).use { cursor ->
            if (cursor.moveToFirst()) read(cursor) else null
        }
    }

    override suspend fun deleteAll() = io {
        db.openHelper.writableDatabase.execSQL("DELETE FROM `supervisor`")
    }

    override suspend fun insertAll(items: List<Supervisor>) = io {
        val statement = db.compileStatement(
            "INSERT OR REPLACE INTO `supervisor` (`supervisorId`,`email`,`name`,`phone`,`phone2`) VALUES (?,?,?,?,?)")
        for (item in items) {
            statement.bindLong(1, item.id)
            // Null text columns are stored as empty strings, so they read back as "" rather than
            // null.
            statement.bindString(2, item.email ?: "")
            statement.bindString(3, item.name ?: "")
            statement.bindString(4, item.phone ?: "")
            statement.bindString(5, item.phone2 ?: "")
            statement.executeInsert()
        }
    }

    override suspend fun saveLocations(locations: List<Supervisor>) {
        withTransaction(db) { super.saveLocations(locations) }
    }

    /** Inside saveLocations' transaction the work stays on the transaction's thread. */
    private suspend fun io(block: () -> Unit) {
        // inTransaction is true only on the thread holding the transaction, so calls from anywhere
        // else still move to Dispatchers.IO.
        if (db.inTransaction()) block() else withContext(Dispatchers.IO) { block() }
    }

    private fun read(cursor: Cursor) = Supervisor().apply {
        // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the column.
        id = cursor.getLong(cursor.getColumnIndexOrThrow("supervisorId"))
        email = cursor.getString(cursor.getColumnIndexOrThrow("email"))
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
        phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"))
        phone2 = cursor.getString(cursor.getColumnIndexOrThrow("phone2"))
    }
}
