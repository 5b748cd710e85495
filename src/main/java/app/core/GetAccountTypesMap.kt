package app.core

/**
 * Gives the account types a transfer account can have: display label to type code, in display
 * order.
 */
class GetAccountTypesMap(private val repository: AccountRepository) {

    operator fun invoke(): LinkedHashMap<String, String> = repository.getAccountsMap()
}
