/*
 * Shows a list of vouchers in a RecyclerView, using one of three row layouts chosen by each item's
 * runtime subtype. getItemViewType maps an item to a view-type code, onCreateViewHolder turns that
 * code into the matching holder, and onBindViewHolder casts the holder back and calls its bind,
 * which casts the item to its concrete subtype. All three methods rely on the same 0/1/2 numbering
 * staying in step. Only application rows get the click callback, which reports the row's
 * applicationDate.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

class TransferVoucherAdapter(
    private val context: Context,
    private val callback: VoucherClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position in every adapter method; any element outside the three known
     * subtypes makes getItemViewType throw.
     */
    var items: ArrayList<Voucher> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes come from getItemViewType; any other value throws with a localized message.
        return when (viewType) {
            0 -> TransferViewHolder(
                TransferItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> ApplicationViewHolder(
                InvestmentVoucherItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback
            )

            2 -> RedemptionViewHolder(
                RedemptionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException(context.getString(R.string.err_type_not_found))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a VoucherApplicationListItem at position 3 yields 1, so onCreateViewHolder
        // builds an ApplicationViewHolder for it.
        return when (items[position]) {
            is VoucherTransferListItem -> 0
            is VoucherApplicationListItem -> 1
            is VoucherRedemptionListItem -> 2
            else -> throw IllegalArgumentException(context.getString(R.string.err_type_not_found))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No else branch is reached in practice because getItemViewType has already thrown for
        // unknown subtypes; the holder casts hold only while that mapping matches
        // onCreateViewHolder.
        when (items[position]) {
            is VoucherTransferListItem -> (holder as TransferViewHolder).bind(items[position])
            is VoucherApplicationListItem -> (holder as ApplicationViewHolder).bind(items[position])
            is VoucherRedemptionListItem -> (holder as RedemptionViewHolder).bind(items[position])
        }

    }

    /**
     * Fills a transfer row with the title, formatted value, bank, account and agency numbers.
     */
    class TransferViewHolder(view: TransferItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val nameView = view.voucherName
        val valueView = view.voucherValue
        val bankView = view.bankName
        val accountView = view.accountNumber
        val agencyView = view.agencyNumber

        fun bind(transferVoucher: Voucher) {
            // Passing any other Voucher subtype here throws ClassCastException.
            val voucher = transferVoucher as VoucherTransferListItem
            nameView.text = voucher.titleType
            valueView.text = CurrencyFormatter.formatCurrency(voucher.transactionValue)
            bankView.text = voucher.bankName
            accountView.text = voucher.accountNumber
            agencyView.text = voucher.agencyNumber
        }
    }

    /**
     * Keeps the listener so the info button can report clicks for this row's voucher.
     */
    class ApplicationViewHolder(
        view: InvestmentVoucherItemBinding,
        private val callback: VoucherClickListener
    ) : RecyclerView.ViewHolder(view.rootView) {
        val nameView: TextView = view.applicationName
        val valueView: TextView = view.investedValue
        val productView: TextView = view.investmentProductName
        val percentageView: TextView = view.investmentProfitability
        val issuanceView: TextView = view.investmentEmissionDate
        val dueDateView: TextView = view.investmentDueDate
        val infoButton: ImageView = view.infoButton

        fun bind(applicationVoucher: Voucher) {
            val voucher = applicationVoucher as VoucherApplicationListItem
            nameView.text = voucher.titleType
            valueView.text = CurrencyFormatter.formatCurrency(voucher.transactionValue)
            productView.text = voucher.productName
            percentageView.text = voucher.percentage
            issuanceView.text = voucher.issuanceDate
            dueDateView.text = voucher.dueDate

            // Case-insensitive match; visibility is set on both branches because a recycled holder
            // keeps the state left by its previous row.
            if (voucher.productName.contains("escalonado", true)) {
                infoButton.visibility = View.VISIBLE
            } else {
                infoButton.visibility = View.GONE
            }

            // Set again on every bind so a recycled holder reports the voucher it now shows, not
            // the one it showed before.
            infoButton.setOnClickListener { onInfoClick(voucher, it) }
        }

        private fun onInfoClick(voucher: VoucherApplicationListItem, view: View) {
            // Only the voucher's applicationDate reaches the listener.
            callback.onVoucherClick(voucher.applicationDate)
        }
    }

    /**
     * Fills a redemption row; both transactionValue and investmentValue go through
     * CurrencyFormatter.
     */
    class RedemptionViewHolder(view: RedemptionItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val nameView: TextView = view.name
        val valueView: TextView = view.value
        val redemptionView: TextView = view.redemptionName
        val emissionView: TextView = view.emissionDate
        val redeemedView: TextView = view.redeemedDate
        val investmentView: TextView = view.investmentValue

        fun bind(redemptionVoucher: Voucher) {
            val voucher = redemptionVoucher as VoucherRedemptionListItem
            nameView.text = voucher.titleType
            valueView.text = CurrencyFormatter.formatCurrency(voucher.transactionValue)
            redemptionView.text = voucher.productName
            emissionView.text = voucher.issuanceDate
            redeemedView.text = voucher.redeemDate
            investmentView.text = CurrencyFormatter.formatCurrency(voucher.investmentValue)
        }
    }

    /**
     * Receives the applicationDate of the application voucher whose info button was tapped.
     */
    interface VoucherClickListener {
        fun onVoucherClick(applicationDate: String)
    }

    companion object
}
