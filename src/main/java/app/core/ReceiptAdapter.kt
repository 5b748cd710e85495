/*
 * Binds a list of Receipt entries to rows that show the date, the formatted amount, an icon and a
 * description. The sign of operationValue picks the amount color, and for T operations it also
 * picks the icon and text. The operationType string is converted to OperationType by enum name.
 * Callers replace items and notify the adapter themselves, because nothing here signals changes.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import java.math.BigDecimal

class ReceiptAdapter(private val context: Context) : RecyclerView.Adapter<ReceiptAdapter.ViewHolder>() {
    /**
     * A mutable list read by getItemCount and onBindViewHolder; replacing it needs an external
     * notify call.
     */
    var items = ArrayList<Receipt>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ReceiptItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The icon tint is set on every bind, even when the amount is null.
        holder.icon.setColorFilter(ContextCompat.getColor(context, R.color.menu_icon_selected))
        holder.date.text = item.operationDate
        // With a null operationValue, only the tint and the date are bound; the color, icon and
        // description are skipped.
        item.operationValue?.let {
            holder.value.text = CurrencyFormatter.formatCurrency(it)

            // Zero counts as positive: 0.00 gets positive_receipt_value, while -10.00 gets
            // negative_receipt_value.
            when {
                it < BigDecimal.ZERO -> { holder.value.setTextColor(ContextCompat.getColor(context, R.color.negative_receipt_value)) }
                it >= BigDecimal.ZERO -> { holder.value.setTextColor(ContextCompat.getColor(context, R.color.positive_receipt_value)) }
            }

            // valueOf throws IllegalArgumentException when operationType matches no constant name
            // exactly, for example a lowercase "a".
            val operation = OperationType.valueOf(item.operationType)
            when (operation) {
                OperationType.A -> {
                    holder.icon.setImageResource(R.drawable.ic_investir)
                    holder.description.text = context.getString(R.string.tx_application)
                }
                OperationType.R -> {
                    holder.icon.setImageResource(R.drawable.ic_resgatar)
                    holder.description.text = context.getString(R.string.tx_redemption)
                }
                OperationType.T -> {
                    // The direction of a T operation comes from the sign: -50.00 shows ic_flecha
                    // with tx_ted, while 50.00 or 0 shows ic_transferir with tx_credit.
                    when {
                        it < BigDecimal.ZERO -> {
                            holder.icon.setImageResource(R.drawable.ic_flecha)
                            holder.description.text = context.getString(R.string.tx_ted)
                        }
                        it >= BigDecimal.ZERO -> {
                            holder.icon.setImageResource(R.drawable.ic_transferir)
                            holder.description.text = context.getString(R.string.tx_credit)
                        }
                    }
                }
                OperationType.D -> {
                    holder.icon.setImageResource(R.drawable.ic_resgatar)
                    holder.description.text = context.getString(R.string.tx_others)
                }
                else -> {}
            }
        }
    }

    /**
     * Caches the binding's views once per holder, so each bind avoids repeated lookups.
     */
    class ViewHolder(view: ReceiptItemBinding) : RecyclerView.ViewHolder(view.root) {
        val icon: ImageView = view.image
        val description: TextView = view.receiptDescription
        val value: TextView = view.receiptValue
        val date: TextView = view.receiptDate
    }
}
