/*
 * Room implementation of AppDatabase. It creates each DAO once on first request, using
 * double-checked locking on volatile fields. It builds an invalidation tracker over the unions and
 * supervisor tables. It wires SQLite open events through RoomOpenHelper to AppDatabaseCallback.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.bridevel.fleeksoft.swmccitizen.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.LocationRepositoryImpl;
import unnamed.LocationRepository;
import unnamed.UnionDao;
import unnamed.UnionDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
	@Override
	public LocationRepository getSupervisorDao() {
		// Fast path without locking. The check is repeated inside the synchronized block so two
		// threads racing here still create only one DAO.
		if(this.supervisorDaoInstance != null) {
			return this.supervisorDaoInstance;
		} else {
			synchronized(this) {
				if(this.supervisorDaoInstance == null) {
					this.supervisorDaoInstance = new LocationRepositoryImpl(this);
				}

				return this.supervisorDaoInstance;
			}
		}
	}

	/**
	 * volatile lets the unsynchronized fast path see a fully constructed DAO published by another
	 * thread.
	 */
	private volatile LocationRepository supervisorDaoInstance;

	@Override
	public UnionDao getUnionDao() {
		if(this.unionDaoInstance != null) {
			return this.unionDaoInstance;
		} else {
			synchronized(this) {
				if(this.unionDaoInstance == null) {
					this.unionDaoInstance = new UnionDaoImpl(this);
				}

				return this.unionDaoInstance;
			}
		}
	}

	private volatile UnionDao unionDaoInstance;

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<>(0);
		// Lists the two tables, which must match those created in
		// AppDatabaseCallback.createAllTables.
		return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"unions", "supervisor"});
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// The first hash must equal the identity_hash that AppDatabaseCallback.createAllTables
		// writes; the callback is built for version 1.
		RoomOpenHelper openHelper = new RoomOpenHelper(config, new AppDatabaseCallback(this, 1), "015fafc72d5eb239d3de88cb8e714710", "57e4e3f9683f19c9376b87de1d34509c");
		// The helper configuration carries the context, the database file name and the
		// RoomOpenHelper as callback. The factory's open events therefore reach
		// AppDatabaseCallback.
		SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
		builder.name(config.name);
		builder.callback(openHelper);
		SupportSQLiteOpenHelper.Configuration helperConfig = builder.build();
		return config.sqliteOpenHelperFactory.create(helperConfig);
	}

	@Override
	public void clearAllTables() {
		// Room throws here when called on the main thread, unless main-thread queries were allowed
		// when the database was built.
		super.assertNotMainThread();
		SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			// Both deletes share one transaction, so either both tables are emptied or, on
			// failure, neither is.
			db.execSQL("DELETE FROM `unions`");
			db.execSQL("DELETE FROM `supervisor`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs in finally, even if a delete failed. The WAL checkpoint flushes the log, and
			// VACUUM runs only outside a transaction because SQLite rejects VACUUM inside one.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	// AppDatabaseCallback, the open helper's delegate, reaches RoomDatabase's protected members
	// through these.
	List<RoomDatabase.Callback> getCallbacks() {
		return mCallbacks;
	}

	void setDatabase(SupportSQLiteDatabase db) {
		mDatabase = db;
	}

	void initInvalidationTracker(SupportSQLiteDatabase db) {
		internalInitInvalidationTracker(db);
	}
}
