package app.core

/**
 * A receipt in the voucher list: a transfer, an application or a redemption. The JSON's "type" label picks
 * the kind (see NetworkModule.provideGson).
 */
interface Voucher
