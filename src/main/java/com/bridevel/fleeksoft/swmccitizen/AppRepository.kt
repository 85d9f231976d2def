/*
 * Loads supervisors and unions cache-first: each loader reads its Room table and, when rows exist,
 * returns them at once while a detached coroutine refreshes the table from the API. When the table
 * is empty the caller waits for the API, and a successful response is saved before it is returned.
 * Network exceptions are folded into an ApiResponse message, so callers see a Result and not a
 * thrown error.
 */
package com.bridevel.fleeksoft.swmccitizen

import android.content.Context
import androidx.room.Room
import com.bridevel.fleeksoft.swmccitizen.local.AppDatabase
import unnamed.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppRepository(ctx: Context) {

    val remoteSource = ApiClient(ctx)

    /**
     * Each AppRepository instance builds its own Room database over "app-localDataSource"; the
     * loaders below reach their DAOs and API through App.getRepository() rather than through these
     * fields.
     */
    val localDatabase = Room.databaseBuilder(
        ctx,
        AppDatabase::class.java, "app-localDataSource"
    ).build()

    suspend fun loadSupervisors(): Result<List<Supervisor>> {

        val datafromcache = App.getRepository().localDatabase.supervisorDao.getLocations()

        // A non-empty cache wins; the refresh runs in GlobalScope on Dispatchers.IO, so its data
        // reaches callers only on a later call and a failed refresh is silently dropped.
        if (datafromcache.isNotEmpty()) {
            // Get data from api for update the cache
            GlobalScope.launch(Dispatchers.IO) {
                // An exception becomes an ApiResponse holding only its message, leaving isSuccess
                // to decide whether the cache is overwritten.
                val result = try {
                    App.getRepository().remoteSource.apiService.getSupervisors()
                } catch (e: Exception) {
                    ApiResponse<List<Supervisor>>().apply {
                        msg = e.message
                    }
                }

                if (result.isSuccess()) {
                    App.getRepository().localDatabase.supervisorDao.saveLocations(result.data.toMutableList())
                }
            }

         return   Result.Success(datafromcache)

        } else {

            // With an empty cache the caller suspends on the network call itself.
            val result = try {
                App.getRepository().remoteSource.apiService.getSupervisors()
            } catch (e : Exception) {
                ApiResponse<List<Supervisor>>().apply {
                    msg = e.message
                }
            }

            if (result.isSuccess()) {

                // Save to local db
                App.getRepository().localDatabase.supervisorDao.saveLocations(result.data.toMutableList())
                return  Result.Success(result.data)

            } else {
                // The error carries the exception message or the response's own msg.
                return  Result.Error(result.msg, null)
            }

        }



    }


    suspend fun loadUnions(): Result<List<Union>> {

        val datafromcache = App.getRepository().localDatabase.unionDao.getUnions()

        // Same cache-first flow as loadSupervisors, applied to the union table.
        if (datafromcache.isNotEmpty()) {
            // Get data from api for update the cache
            GlobalScope.launch(Dispatchers.IO) {
                val result = try {
                    App.getRepository().remoteSource.apiService.getUnions()
                } catch (e : Exception) {
                    ApiResponse<List<Union>>().apply {
                        msg = e.message
                    }
                }

                if (result.isSuccess()) {
                    App.getRepository().localDatabase.unionDao.saveUnions(result.data.toMutableList())
                }
            }

            return Result.Success(datafromcache)

        } else {

            val result = try {
                App.getRepository().remoteSource.apiService.getUnions()
            } catch (e :Exception) {
                ApiResponse<List<Union>>().apply {
                    msg = e.message
                }
            }

            if (result.isSuccess()) {

                // Save to local db
                App.getRepository().localDatabase.unionDao.saveUnions(result.getData().toMutableList())

                return  Result.Success(result.getData())

            } else {
                return  Result.Error(result.msg, null)
            }

        }
    }
}
