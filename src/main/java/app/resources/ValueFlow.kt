/*
 * Builds composable asynchronous value sources in which each wrapper delegates to an inner flow.
 * ChainedFlow shares one in-flight first() lookup among concurrent callers, and MapFlow converts
 * what its source yields. AndThenFlow reads the left flow and falls back to the right one, storing
 * the fallback in the left. ChainedFlow and MapFlow reuse their source's coroutine context while
 * AndThenFlow merges both contexts, so the async and launch calls inside them run in that scope.
 */
package app.resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

interface ValueFlow<Value> : CoroutineScope {
    suspend fun emit(value: Value)
    fun <MappedValue> map(transform: (Value) -> MappedValue): ValueFlow<MappedValue>

    fun wrap(): ValueFlow<Value>

    suspend fun test(value: Value?): Boolean

    suspend fun first(): Value?
    infix fun andThen(b: ValueFlow<Value>): ValueFlow<Value>

    class ChainedFlow<Value>(private val source: ValueFlow<Value>): ValueFlow<Value> {
        private val context = source.coroutineContext

        override val coroutineContext: CoroutineContext
            get() = context

        override suspend fun emit(value: Value) {
            source.emit(value)
        }

        override fun <MappedValue> map(transform: (Value) -> MappedValue): ValueFlow<MappedValue> = MapFlow(this, transform)

        // Holds the lookup started by the first caller; later callers await this same lookup until
        // the launched cleanup sets the field back to null.
        private var sharedJob: Deferred<Value?>? = null

        // Concurrent callers share one pending lookup; it is cleared once that lookup finishes.
        override suspend fun first(): Value? {
            val job = sharedJob ?: async {
                source.first()
            }
            if (sharedJob == null) {
                sharedJob = job
                // join() returns whether the lookup succeeds or fails, so the field is cleared
                // either way and the next call starts a fresh lookup.
                launch {
                    job.join()
                    sharedJob = null
                }
            }
            return job.await()
        }

        override suspend fun test(value: Value?): Boolean {
            return source.test(value)
        }

        override fun wrap(): ValueFlow<Value> = ChainedFlow(this)

        override infix fun andThen(b: ValueFlow<Value>): ValueFlow<Value> = AndThenFlow(this, b)
    }

    class MapFlow<Source, Mapped>(private val source: ValueFlow<Source>, private val transform: (Source) -> Mapped): ValueFlow<Mapped> {
        private val context = source.coroutineContext

        override val coroutineContext: CoroutineContext
            get() = context

        override suspend fun emit(value: Mapped) {
        }

        override fun <MappedValue> map(transform: (Mapped) -> MappedValue): ValueFlow<MappedValue> = MapFlow(this, transform)

        /**
         * A null from the source stays null and skips the transform.
         */
        override suspend fun first(): Mapped? = source.first()?.let(transform)

        /**
         * Any non-null value passes, so when this flow is the left side of andThen, a null result
         * triggers the fallback.
         */
        override suspend fun test(value: Mapped?): Boolean = value != null

        override fun wrap(): ValueFlow<Mapped> = ChainedFlow(this)

        override infix fun andThen(b: ValueFlow<Mapped>): ValueFlow<Mapped> = AndThenFlow(this, b)
    }

    class AndThenFlow<Value>(val leftFlow: ValueFlow<Value>, val rightFlow: ValueFlow<Value>): ValueFlow<Value> {
        /**
         * With plus, elements of the right context replace same-key elements of the left, so the
         * right flow's Job and dispatcher win when both contexts set them.
         */
        private val context = (leftFlow.coroutineContext + rightFlow.coroutineContext)

        override val coroutineContext: CoroutineContext
            get() = context

        override fun <MappedValue> map(transform: (Value) -> MappedValue): ValueFlow<MappedValue> = MapFlow(this, transform)

        /**
         * Both emits run concurrently, and this returns only after both finish; it fails if either
         * emit fails.
         */
        override suspend fun emit(value: Value) {
            awaitAll(
                async {
                    leftFlow.emit(value)
                },
                async {
                    rightFlow.emit(value)
                }
            )
        }

        /**
         * Only the left flow is tested, since first() stores accepted right values into it.
         */
        override suspend fun test(value: Value?): Boolean {
            return leftFlow.test(value)
        }

        // Uses the left value if it passes the test; otherwise takes the right value and stores it in the left flow.
        override suspend fun first(): Value? {
            val left = leftFlow.first()
            if (leftFlow.test(left)) {
                return left
            }

            // If the right flow also yields null, nothing is stored in the left flow and null is
            // returned.
            val right = rightFlow.first() ?: return null
            leftFlow.emit(right)
            return right
        }

        override fun wrap(): ValueFlow<Value> = ChainedFlow(this)

        override infix fun andThen(b: ValueFlow<Value>): ValueFlow<Value> = AndThenFlow(this, b)
    }
}
