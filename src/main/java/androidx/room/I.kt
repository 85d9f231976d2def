package androidx.room

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The transaction element of [withTransaction]: holds the dispatcher on the transaction's thread
 * and counts the nested transactions; the last release ends the job that holds the thread.
 */
internal class I(
    private val transactionThreadControlJob: Job,
    private val transactionDispatcher: ContinuationInterceptor
) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<I>

    override val key: CoroutineContext.Key<I>
        get() = Key

    private val referenceCount = AtomicInteger(0)

    fun c() {
        referenceCount.incrementAndGet()
    }

    fun d(): ContinuationInterceptor = transactionDispatcher

    fun e() {
        val count = referenceCount.decrementAndGet()
        if (count < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        } else if (count == 0) {
            transactionThreadControlJob.cancel()
        }
    }
}
