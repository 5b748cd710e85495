package app.core

/**
 * Creates the cashback promotion screen MainActivity shows under the
 * "cashback_promotion_fragment" tag.
 */
class CashbackFragmentFactory : BaseFragment() {

    companion object {
        fun newInstance(): CashbackFragmentFactory = CashbackFragmentFactory()
    }
}
