/*
 * Checks AppRepository's cache-then-server loading of supervisors and unions against the local
 * backend server and the Room database behind it. An empty cache loads from the server and stores
 * the rows, and cached rows answer first while a background refresh replaces them. The schema must
 * survive a reopen, a transaction cancelled before its block must free the transaction thread, and
 * a server failure with an empty cache must come back as Result.Error. Suspend calls go through
 * Backend.await, which runs them on a worker thread while idling the main looper.
 */
package com.bridevel.fleeksoft.swmccitizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bridevel.fleeksoft.swmccitizen.local.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    @Test
    public void emptyCacheLoadsFromTheServerAndStoresTheRows() throws Exception {
        // Called for its reset: it starts the server if needed and clears all tables, so the cache
        // begins empty.
        Backend.server();
        AppRepository repo = App.getRepository();
        Result<List<Supervisor>> supervisors = Backend.await(c -> repo.loadSupervisors(c));
        // Cast straight to Success; a Result.Error here fails the test with ClassCastException.
        List<Supervisor> loaded = ((Result.Success<List<Supervisor>>) supervisors).getValue();
        assertEquals("Asif Khan", loaded.get(0).getName());
        // Two rows in the DAO show that the loaded list was also written to the cache.
        assertEquals(2, ((List<?>) Backend.await(c -> repo.getLocalDatabase().getSupervisorDao().getLocations(c))).size());

        Result<List<Union>> unions = Backend.await(c -> repo.loadUnions(c));
        Union union = ((Result.Success<List<Union>>) unions).getValue().get(0);
        assertEquals("UC-1 Saddar", union.getName());
        // The union carries its supervisor's id from the server data.
        assertEquals(11, union.getSupervisorId());
        assertEquals(2, ((List<?>) Backend.await(c -> repo.getLocalDatabase().getUnionDao().getUnions(c))).size());
    }

    @Test
    public void cachedRowsAnswerAtOnceAndTheRefreshReplacesThem() throws Exception {
        Backend.server();
        AppRepository repo = App.getRepository();
        Union old = new Union();
        old.setId(9);
        old.setName("UC-9 Old");
        // Seeds a single cached row before any load, so the first answer can only come from the
        // cache.
        Backend.await(c -> repo.getLocalDatabase().getUnionDao().saveUnions(List.of(old), c));
        Result<List<Union>> cached = Backend.await(c -> repo.loadUnions(c));
        // The first answer is the seeded row, not the server's list.
        assertEquals("UC-9 Old", ((Result.Success<List<Union>>) cached).getValue().get(0).getName());
        // The refresh runs in the background; this polls until the table holds exactly two rows,
        // the server's count from the first test, which the single seeded row alone cannot reach.
        Backend.until(() -> {
            try {
                return ((List<?>) Backend.await(c -> repo.getLocalDatabase().getUnionDao().getUnions(c))).size() == 2;
            } catch (Exception e) {
                // until takes a BooleanSupplier, which cannot throw checked exceptions, so await's
                // exception is wrapped.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void reopenedDatabasePassesTheSchemaCheck() throws Exception {
        Supervisor supervisor = new Supervisor();
        supervisor.setId(5);
        supervisor.setName("Asif Khan");
        // A named file database rather than an in-memory one, so the second builder opens the same
        // file and Room checks its schema on open.
        AppDatabase created = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "reopened").build();
        Backend.await(c -> created.getSupervisorDao().saveLocations(List.of(supervisor), c));
        created.close();
        AppDatabase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "reopened").build();
        List<Supervisor> rows = Backend.await(c -> reopened.getSupervisorDao().getLocations(c));
        assertEquals("Asif Khan", rows.get(0).getName());
        reopened.close();
    }

    @Test
    public void transactionCancelledBeforeItsBlockFreesItsThread() throws Exception {
        // A single thread as the transaction executor: if the cancelled transaction kept it, the
        // later submit could not run.
        ExecutorService transactions = Executors.newSingleThreadExecutor();
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "cancelled")
                .setTransactionExecutor(transactions).build();
        Job[] caller = new Job[1];
        // The caller is cancelled as the block's coroutine comes to the acquired transaction thread.
        Field transactionId = RoomDatabase.class.getDeclaredField("mSuspendingTransactionId");
        transactionId.setAccessible(true);
        transactionId.set(db, new ThreadLocal<Integer>() {
            @Override
            public void set(Integer value) {
                if (value != null) {
                    // Null sets clear the id; only a non-null set marks the moment the transaction
                    // thread is acquired.
                    caller[0].cancel(null);
                }
                super.set(value);
            }
        });
        // LAZY start lets caller[0] be assigned before the job runs, so the ThreadLocal never sees
        // a null caller.
        caller[0] = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.LAZY,
                (scope, c) -> db.getUnionDao().saveUnions(List.of(new Union()), c));
        caller[0].start();
        Backend.until(() -> caller[0].isCompleted());
        assertTrue(caller[0].isCancelled());
        // A trivial task finishing within five seconds shows the transaction thread is free again;
        // a thread still held would make get time out.
        assertEquals(1, (int) transactions.submit(() -> 1).get(5, TimeUnit.SECONDS));
        db.close();
    }

    @Test
    public void emptyCacheAndFailingServerGiveTheMessage() throws Exception {
        Backend.server().setFailure("Server is down");
        Result<List<Supervisor>> result = Backend.await(c -> App.getRepository().loadSupervisors(c));
        assertTrue(result instanceof Result.Error);
        // The repository's message is the HTTP status line, not the failure text the server was
        // given.
        assertEquals("HTTP 500 Internal Server Error", result.getMessage());
    }
}
