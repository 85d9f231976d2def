package com.bridevel.fleeksoft.swmccitizen.local;

import androidx.room.F;
import androidx.room.k;

import java.util.HashMap;
import java.util.Set;

import unnamed.FlowOwner;
import unnamed.LocationRepository;
import unnamed.Qd;
import unnamed.SupervisorDao;
import unnamed.SupervisorDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
	@Override
	public LocationRepository getUnionDao() {
		// Double-checked locking. The volatile field lets other threads see a fully built DAO, and
		// the second check inside the lock keeps one instance per database.
		if(this.unionDaoInstance != null) {
			return this.unionDaoInstance;
		} else {
			synchronized(this) {
				if(this.unionDaoInstance == null) {
					this.unionDaoInstance = new FlowOwner(this);
				}

				return this.unionDaoInstance;
			}
		}
	}

	private volatile LocationRepository unionDaoInstance;

	@Override
	public SupervisorDao getSupervisorDao() {
		if(this.supervisorDaoInstance != null) {
			return this.supervisorDaoInstance;
		} else {
			synchronized(this) {
				if(this.supervisorDaoInstance == null) {
					this.supervisorDaoInstance = new SupervisorDaoImpl(this);
				}

				return this.supervisorDaoInstance;
			}
		}
	}

	private volatile SupervisorDao supervisorDaoInstance;

	@Override
	protected k d() {
		HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<>(0);
		// Lists the two tables, which must match those created in AppDatabaseCallback.a.
		return new k(this, shadowTablesMap, viewTables, new String[]{"unions", "supervisor"});
	}

	@Override
	protected Qd a(androidx.room.d config) {
		// The first hash must equal the identity_hash that AppDatabaseCallback.a writes; the
		// callback is built for version 1.
		F openHelper = new F(config, new AppDatabaseCallback(this, 1), "015fafc72d5eb239d3de88cb8e714710", "57e4e3f9683f19c9376b87de1d34509c");
		Qd.b.a builder = Qd.b.a(config.b);
		builder.a(config.c);
		builder.a(openHelper);
		Qd.b helperConfig = builder.a();
		return config.a.a(helperConfig);
	}
}
