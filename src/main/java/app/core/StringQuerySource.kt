package app.core

import io.reactivex.Single

class StringQuerySource(private val repository: OpenAccountRepository) : SingleUseCase<String?, List<ForumCommentBoundaryRequest>>() {
    override fun invoke(param: String?): Single<List<ForumCommentBoundaryRequest>> {
        // param must not be null; null throws NullPointerException before any request.
        return repository.fetchAccountInfo(param!!)
    }
}
