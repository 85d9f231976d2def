package com.bridevel.fleeksoft.swmccitizen.local;

import androidx.room.RoomDatabase;

import unnamed.LocationRepository;
import unnamed.UnionDao;

/**
 * Room database that exposes the supervisors DAO as LocationRepository and the union councils DAO.
 */
public abstract class AppDatabase extends RoomDatabase {
	public abstract LocationRepository getSupervisorDao();
	public abstract UnionDao getUnionDao();
}
