package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class ChannelDeferredJob(private val channel: ValueChannel<Any> = ValueChannel(), val deferred: CompletableDeferred<Boolean> = CompletableDeferred()): Job by deferred {

    // Completes the deferred before handing the value to the channel
    suspend fun send(value: Any) {
        // Because Job delegates to deferred, the job reads as completed on the first send. Later
        // completes have no effect.
        deferred.complete(true)
        channel.send(value)
    }
}
