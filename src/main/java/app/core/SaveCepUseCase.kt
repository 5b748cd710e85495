package app.core

class SaveCepUseCase(private val repository: OpenAccountRepository) {

	/**
	 * The CEP is cached as given, with no format check here.
	 */
	fun saveCep(cep: String) = repository.cacheZipCode(cep)
}
