package com.bridevel.fleeksoft.swmccitizen.local;

import androidx.room.RoomDatabase;

import unnamed.LocationRepository;
import unnamed.SupervisorDao;

/**
 * Room database that exposes the unions DAO as LocationRepository and the supervisor DAO.
 */
public abstract class AppDatabase extends RoomDatabase {
	public abstract LocationRepository getUnionDao();
	public abstract SupervisorDao getSupervisorDao();
}
