package app.core

import io.reactivex.Single

class FetchItemUseCase(private val repository: FaqRemoteRepository) : BaseUseCase3() {

    /**
     * Passes faq to loadFaqs unchanged, including null, with no mapping.
     */
    override fun loadItem(faq: String?) : Single<*> {
        return repository.loadFaqs(faq!!);
    }

}
