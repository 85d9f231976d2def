package androidx.room

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Calls the specified suspending [block] in a database transaction.
 *
 * The transaction is opened by [RoomDatabase.beginTransaction].
 * After successful execution, [RoomDatabase.setTransactionSuccessful] is called to commit the
 * result and [RoomDatabase.endTransaction].
 *
 * If the [block] throws an exception, the transaction is aborted,
 * [RoomDatabase.endTransaction] is invoked, and the exception is rethrown.
 */
suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R {
    // Use inherited transaction context if available, this allows nested suspending transactions.
    var transactionContext =
        coroutineContext[TransactionElement]?.transactionDispatcher ?: createTransactionContext(
            db
        )

    // Both the begin and end calls run inside this context, so they stay on the single thread held
    // by the dispatcher.
    return withContext(transactionContext) {
        val transactionElement = coroutineContext[TransactionElement]!!

        // Paired with release() in the outer finally, which runs even when beginTransaction or
        // block throws.
        transactionElement.acquire()
        try {
            db.beginTransaction()
            try {
                // Only reached when block returns normally; on an exception endTransaction runs
                // without it and the work is rolled back.
                block().also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
            }
        } finally {
            transactionElement.release()
        }
    }
}

private suspend fun createTransactionContext(db: RoomDatabase): CoroutineContext {
    // Completing or cancelling this job releases the executor thread that join() holds. The
    // caller's end cancels it too, in case the caller is cancelled before the block starts.
    val controlJob = SupervisorJob()
    coroutineContext[Job]?.invokeOnCompletion { controlJob.cancel() }
    val dispatcher = db.transactionExecutor
        .acquireTransactionThread(controlJob)

    val transactionElement = TransactionElement(controlJob, dispatcher)
    val threadLocalElement = db.getSuspendingTransactionId()
        .asContextElement(value = System.identityHashCode(controlJob))
    return dispatcher + transactionElement + threadLocalElement
}

private suspend fun Executor.acquireTransactionThread(job: CompletableJob): ContinuationInterceptor =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { job.cancel() } // Cancellation of coroutine cancels control job
        try {
            execute {
                runBlocking {
                    // Hand this thread's dispatcher to the waiting coroutine, then hold the thread until the job completes
                    continuation.resume(coroutineContext[ContinuationInterceptor]!!)
                    // Keeps the executor thread occupied, so all work dispatched to it runs on
                    // that one thread until the job ends.
                    job.join()
                }
            }
        } catch (e: RejectedExecutionException) {
            // A rejected task resumes the caller with this exception instead of leaving it
            // suspended.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform the database transaction.",
                    e
                )
            )
        }
    }
