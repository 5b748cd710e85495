/*
 * Shows bank accounts in a RecyclerView, with one extra row before them and an add-account row
 * after them. getItemViewType picks a type code from the position alone. onCreateViewHolder
 * inflates the binding for that code. onBindViewHolder fills account rows from items, shifted by
 * one. Taps on a card or on the add button go to the AccountClickListener given at construction.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

class BankAccountAdapter(private val context: Context, private val clickListener: AccountClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every count and bind. Nothing in this class sends change notifications when the list
     * is replaced or mutated.
     */
    var items = ArrayList<BankAccount>()

    interface AccountClickListener {
        fun onAccountSelected(account: BankAccount)
        fun onAddAccountClick()
    }


    class FooterViewHolder(view: ItemFooterBinding): RecyclerView.ViewHolder(view.root)

    class AccountViewHolder(view: ItemBankAccountBinding): RecyclerView.ViewHolder(view.root) {

        val cardView: CardView = view.root
        val bankNameView = view.bankName
        val accountTypeView = view.accountType
        val accountNumberView = view.accountNumber
        val agencyNumberView = view.agencyNumber

    }

    class AddAccountViewHolder(view: ItemAddAccountBinding): RecyclerView.ViewHolder(view.root) {
        val addAccountButton = view.btAddAccount
    }




    /**
     * Type codes come from getItemViewType. 0 gives an account card and 1 the add-account row. Any
     * other code, here 2 for position 0, gives a FooterViewHolder with no bound fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val binding = ItemBankAccountBinding.inflate(LayoutInflater.from(context), parent, false)
                AccountViewHolder(binding)
            }
            1 -> {
                val binding = ItemAddAccountBinding.inflate(LayoutInflater.from(context), parent, false)
                AddAccountViewHolder(binding)
            }
            else -> {
                val binding = ItemFooterBinding.inflate(LayoutInflater.from(context), parent, false)
                FooterViewHolder(binding)
            }
        }

    }

    // One extra row at the top and one "add account" row at the bottom
    override fun getItemCount() = items.size + 2

    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) ->
                2
            isFooterPosition(position) ->
                1
            else -> 0
        }
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    private fun isFooterPosition(position: Int): Boolean {
        // The last position is items.size + 1. With 3 accounts, 0 is the top row, 1 to 3 are
        // accounts and 4 lands here. With no accounts, position 1 is already this row.
        return items.size .plus(1) == position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AccountViewHolder) {

            // Subtracting one skips the top row, so position 1 reads items[0].
            val item = items[position - 1]

            // The listener captures the item bound now, so a recycled card reports the account it
            // currently shows.
            holder.cardView.setOnClickListener {
                clickListener.onAccountSelected(item)
            }

            // Only the exact value CC shows the checking label; every other value falls through to
            // savings.
            if (item.type == "CC") {
                holder.accountTypeView.text = context.getString(R.string.tx_checking_account)
            }
            else {
                holder.accountTypeView.text = context.getString(R.string.tx_savings_account)
            }

            holder.bankNameView.text = item.name
            holder.agencyNumberView.text = item.agency
            holder.accountNumberView.text = item.number


        }
        else if (holder is AddAccountViewHolder) {
            // The add row holds no item data; binding only attaches its click listener.
            holder.addAccountButton.setOnClickListener {
                clickListener.onAddAccountClick()
            }
        }

    }

}
