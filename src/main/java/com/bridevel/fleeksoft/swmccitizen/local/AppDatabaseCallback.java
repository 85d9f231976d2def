package com.bridevel.fleeksoft.swmccitizen.local;

import androidx.room.F;
import androidx.room.w;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.Md;
import unnamed.Nd;
import unnamed.Pd;

/**
 * Creates, drops and validates the unions and supervisor tables for schema version 1.
 */
class AppDatabaseCallback extends F.a {
	@Override
	protected void c(Pd db) {
		List callbacks = (List)this.database.h;
		// h is null when no callbacks were registered, and then nothing runs.
		if(database.h != null) {
			Iterator iterator = callbacks.iterator();

			while(iterator.hasNext()) {
				w.b callback = (w.b)iterator.next();
				callback.a(db);
			}
		}

	}

	@Override
	public void d(Pd db) {
		// The handle is stored before the registered callbacks run.
		this.database.a = db;
		this.database.a(db);
		List callbacks = (List)this.database.h;
		if(database.h != null) {
			Iterator iterator = callbacks.iterator();

			while(iterator.hasNext()) {
				w.b callback = (w.b)iterator.next();
				callback.b(db);
			}
		}

	}

	@Override
	public void e(Pd db) {
	}

	@Override
	public void f(Pd pDb) {
		Md.a(pDb);
	}

	// checks that the stored schema matches the expected tables
	@Override
	protected void g(Pd db) {
		boolean notNull = true;
		HashMap columns = new HashMap(4);
		byte primaryKeyPosition = 1;
		// unionId is the primary key; unionName and unionPolygon may be null, matching the CREATE
		// TABLE in a.
		columns.put("unionId", new Nd.a("unionId", "INTEGER", notNull, primaryKeyPosition));
		columns.put("unionName", new Nd.a("unionName", "TEXT", false, 0));
		columns.put("unionPolygon", new Nd.a("unionPolygon", "TEXT", false, 0));
		columns.put("supervisorId", new Nd.a("supervisorId", "INTEGER", notNull, 0));
		HashSet foreignKeys = new HashSet(0);
		HashSet indices = new HashSet(0);
		Nd _infoUnion = new Nd("unions", columns, foreignKeys, indices);
		Nd _existingUnion = Nd.a(db, "unions");
		if(!_infoUnion.equals(_existingUnion)) {
			throw new IllegalStateException("Migration didn't properly handle unions(com.bridevel.fleeksoft.swmccitizen.remote.model.UnionModel).\n Expected:\n" + _infoUnion + "\n Found:\n" + _existingUnion);
		} else {
			columns = new HashMap(5);
			// Every supervisor column is NOT NULL, with supervisorId as the primary key at
			// position 1.
			columns.put("supervisorId", new Nd.a("supervisorId", "INTEGER", true, 1));
			columns.put("email", new Nd.a("email", "TEXT", true, 0));
			columns.put("name", new Nd.a("name", "TEXT", true, 0));
			columns.put("phone", new Nd.a("phone", "TEXT", true, 0));
			columns.put("phone2", new Nd.a("phone2", "TEXT", true, 0));
			HashSet supervisorForeignKeys = new HashSet(0);
			HashSet supervisorIndices = new HashSet(0);
			Nd _infoSupervisor = new Nd("supervisor", columns, supervisorForeignKeys, supervisorIndices);
			Nd _existingSupervisor = Nd.a(db, "supervisor");
			if(!_infoSupervisor.equals(_existingSupervisor)) {
				throw new IllegalStateException("Migration didn't properly handle supervisor(com.bridevel.fleeksoft.swmccitizen.remote.model.SupervisorModel).\n Expected:\n" + _infoSupervisor + "\n Found:\n" + _existingSupervisor);
			}
		}
	}

	@Override
	public void a(Pd db) {
		// Types and NOT NULL flags here must match the expectations in g, or a freshly created
		// database fails validation.
		String sql = "CREATE TABLE IF NOT EXISTS `unions` (`unionId` INTEGER NOT NULL, `unionName` TEXT, `unionPolygon` TEXT, `supervisorId` INTEGER NOT NULL, PRIMARY KEY(`unionId`))";
		db.b(sql);
		sql = "CREATE TABLE IF NOT EXISTS `supervisor` (`supervisorId` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `phone2` TEXT NOT NULL, PRIMARY KEY(`supervisorId`))";
		db.b(sql);
		sql = "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
		db.b(sql);
		// INSERT OR REPLACE keeps one row, id 42, holding the same hash that is passed to the open
		// helper.
		sql = "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '015fafc72d5eb239d3de88cb8e714710')";
		db.b(sql);
	}

	@Override
	public void b(Pd db) {
		// Drops only the two app tables and leaves room_master_table in place.
		db.b("DROP TABLE IF EXISTS `unions`");
		db.b("DROP TABLE IF EXISTS `supervisor`");
	}

	final AppDatabase_Impl database;

	AppDatabaseCallback(AppDatabase_Impl database, int version) {
		super(version);
		this.database = database;
	}
}
