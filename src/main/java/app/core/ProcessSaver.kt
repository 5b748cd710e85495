package app.core

import io.reactivex.Single

/**
 * Saves the cadastral update on the server: sends the process request and answers with the
 * server's process response. The response is not stored locally here.
 */
class ProcessSaver(private val repository: CadastralUpdateRepository) {

    @Suppress("UNCHECKED_CAST")
    fun execute(request: SaveCadastralProcessRequest): Single<SaveCadastralProcessResponse> {
        // A Single never emits null, so the response is always present.
        return repository.startCadastralProcess(request) as Single<SaveCadastralProcessResponse>
    }
}
