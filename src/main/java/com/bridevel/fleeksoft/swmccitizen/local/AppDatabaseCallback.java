/*
 * Room open-helper delegate for the two-table database of unions and supervisor. It creates and
 * drops the schema. After a migration it checks each table against the expected column set. It
 * forwards create and open events to the RoomDatabase.Callback list held by AppDatabase_Impl. On
 * open it first attaches the SQLite handle and starts invalidation tracking, and only then runs
 * the user callbacks.
 */
package com.bridevel.fleeksoft.swmccitizen.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;


class AppDatabaseCallback extends RoomOpenHelper.Delegate {
	@Override
	protected void onCreate(SupportSQLiteDatabase db) {
		// A null callback list is skipped. An empty list simply runs nothing.
		List callbacks = this.database.getCallbacks();
		if(database.getCallbacks() != null) {
			Iterator iterator = callbacks.iterator();

			while(iterator.hasNext()) {
				RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
				callback.onCreate(db);
			}
		}

	}

	@Override
	public void onOpen(SupportSQLiteDatabase db) {
		// The handle and tracker are set up before the callbacks run, so a callback that queries
		// through the database finds it attached.
		this.database.setDatabase(db);
		this.database.initInvalidationTracker(db);
		List callbacks = this.database.getCallbacks();
		if(database.getCallbacks() != null) {
			Iterator iterator = callbacks.iterator();

			while(iterator.hasNext()) {
				RoomDatabase.Callback callback = (RoomDatabase.Callback)iterator.next();
				callback.onOpen(db);
			}
		}

	}

	@Override
	public void onPreMigrate(SupportSQLiteDatabase db) {
	}

	@Override
	public void onPostMigrate(SupportSQLiteDatabase pDb) {
		// Room's utility removes full-text-search sync triggers once migration finishes.
		DBUtil.dropFtsSyncTriggers(pDb);
	}

	// checks that the stored schema matches the expected tables
	@Override
	protected void validateMigration(SupportSQLiteDatabase db) {
		// In TableInfo.Column the last argument is the primary-key position. A value of 1 makes
		// unionId the first key column, and 0 means the column is not part of the key.
		boolean notNull = true;
		HashMap columns = new HashMap(4);
		byte primaryKeyPosition = 1;
		columns.put("unionId", new TableInfo.Column("unionId", "INTEGER", notNull, primaryKeyPosition));
		columns.put("unionName", new TableInfo.Column("unionName", "TEXT", false, 0));
		columns.put("unionPolygon", new TableInfo.Column("unionPolygon", "TEXT", false, 0));
		columns.put("supervisorId", new TableInfo.Column("supervisorId", "INTEGER", notNull, 0));
		HashSet foreignKeys = new HashSet(0);
		HashSet indices = new HashSet(0);
		TableInfo _infoUnion = new TableInfo("unions", columns, foreignKeys, indices);
		TableInfo _existingUnion = TableInfo.read(db, "unions");
		// TableInfo equality compares table name, columns, foreign keys and indices. Any
		// difference throws IllegalStateException, with both the expected and found descriptions
		// in the message.
		if(!_infoUnion.equals(_existingUnion)) {
			throw new IllegalStateException("Migration didn't properly handle unions(com.bridevel.fleeksoft.swmccitizen.remote.model.UnionModel).\n Expected:\n" + _infoUnion + "\n Found:\n" + _existingUnion);
		} else {
			// Each supervisor column is expected NOT NULL, matching the CREATE statement in
			// createAllTables.
			columns = new HashMap(5);
			columns.put("supervisorId", new TableInfo.Column("supervisorId", "INTEGER", true, 1));
			columns.put("email", new TableInfo.Column("email", "TEXT", true, 0));
			columns.put("name", new TableInfo.Column("name", "TEXT", true, 0));
			columns.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
			columns.put("phone2", new TableInfo.Column("phone2", "TEXT", true, 0));
			HashSet supervisorForeignKeys = new HashSet(0);
			HashSet supervisorIndices = new HashSet(0);
			TableInfo _infoSupervisor = new TableInfo("supervisor", columns, supervisorForeignKeys, supervisorIndices);
			TableInfo _existingSupervisor = TableInfo.read(db, "supervisor");
			if(!_infoSupervisor.equals(_existingSupervisor)) {
				throw new IllegalStateException("Migration didn't properly handle supervisor(com.bridevel.fleeksoft.swmccitizen.remote.model.SupervisorModel).\n Expected:\n" + _infoSupervisor + "\n Found:\n" + _existingSupervisor);
			}
		}
	}

	@Override
	public void createAllTables(SupportSQLiteDatabase db) {
		// Column types, nullability and keys here must stay in step with validateMigration;
		// otherwise a migrated database fails that check.
		String sql = "CREATE TABLE IF NOT EXISTS `unions` (`unionId` INTEGER NOT NULL, `unionName` TEXT, `unionPolygon` TEXT, `supervisorId` INTEGER NOT NULL, PRIMARY KEY(`unionId`))";
		db.execSQL(sql);
		sql = "CREATE TABLE IF NOT EXISTS `supervisor` (`supervisorId` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `phone2` TEXT NOT NULL, PRIMARY KEY(`supervisorId`))";
		db.execSQL(sql);
		// Room stores the schema identity hash in this table and compares it on open with the hash
		// given to RoomOpenHelper.
		sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
		db.execSQL(sql);
		// This hash must equal the first hash passed to RoomOpenHelper in
		// AppDatabase_Impl.createOpenHelper, or opening the database fails the identity check.
		sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '015fafc72d5eb239d3de88cb8e714710')";
		db.execSQL(sql);
	}

	@Override
	public void dropAllTables(SupportSQLiteDatabase db) {
		// Only the two entity tables are dropped; room_master_table is left in place.
		db.execSQL("DROP TABLE IF EXISTS `unions`");
		db.execSQL("DROP TABLE IF EXISTS `supervisor`");
	}

	final AppDatabase_Impl database;

	/**
	 * The version goes to RoomOpenHelper.Delegate. The delegate keeps the implementation so it can
	 * reach its callbacks and attach the opened database.
	 */
	AppDatabaseCallback(AppDatabase_Impl database, int version) {
		super(version);
		this.database = database;
	}
}
