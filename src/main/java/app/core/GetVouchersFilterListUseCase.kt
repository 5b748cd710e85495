package app.core

/**
 * Gives the vouchers filter options: label to period in days.
 */
class GetVouchersFilterListUseCase(private val repository: VoucherRepository) {

    fun getFilterMap(): LinkedHashMap<String, Int> = repository.getVoucherMap()
}
