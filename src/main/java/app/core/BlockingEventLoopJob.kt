package app.core

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine whose result is awaited by parking [thread], which runs [eventLoop] events in the meantime.
 */
internal class BlockingEventLoopJob(
	context: CoroutineContext,
	private val thread: Thread,
	private val eventLoop: EventLoop?
) : CoroutineJob(context, true, true) {

	/**
	 * Blocks the calling thread until the job completes, running event-loop work meanwhile;
	 * returns the result or rethrows a handled failure cause.
	 */
	fun awaitResult(): Any? {
		ParkingHooks.notifyEvent()
		try {
			eventLoop?.acquire()
			try {
				while (true) {
					// Interruption clears the flag, cancels the job with the same exception and
					// rethrows it.
					if (Thread.interrupted()) {
						val cause = InterruptedException().also { cancelWith(it) }
						throw cause
					}
					// Without an event loop, parks with no timeout until unparkWaiter wakes the
					// thread.
					val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
					if (isCompleted()) break
					ParkingHooks.notifyEvent()
					LockSupport.parkNanos(this, parkNanos)
				}
			} finally {
				// Released even when interruption or an exception leaves the loop.
				eventLoop?.release()
			}
		} finally {
			ParkingHooks.notifyEvent()
		}
		val state = getState().unwrap()
		(state as? HandledCause)?.let { throw it.cause }
		return state
	}

	override fun unparkWaiter(state: Any?) {

		// Do not unpark if called from the thread
		if (Thread.currentThread() != thread) {
			ParkingHooks.notifyEvent()
			LockSupport.unpark(thread)
		}
	}

	override val isScoped: Boolean get() = true
}
