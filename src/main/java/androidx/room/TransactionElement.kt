/*
 * Kept in a coroutine context under its companion Key, so code running inside a transaction can
 * find it there. Every acquire must be matched by exactly one release, because the job is
 * cancelled when the count returns to zero.
 */
package androidx.room

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The transaction element of [withTransaction]: holds the dispatcher on the transaction's thread
 * and counts the nested transactions; the last release ends the job that holds the thread.
 */
internal class TransactionElement(
    private val transactionThreadControlJob: Job,
    val transactionDispatcher: ContinuationInterceptor
) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement>
        get() = Key

    private val referenceCount = AtomicInteger(0)

    fun acquire() {
        referenceCount.incrementAndGet()
    }

    fun release() {
        val count = referenceCount.decrementAndGet()
        // Example: acquire, acquire, release leaves 1 and keeps the job running. A second release
        // gives 0 and cancels the job. A third release gives -1 and throws, with the count left at
        // -1.
        if (count < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        } else if (count == 0) {
            transactionThreadControlJob.cancel()
        }
    }
}
