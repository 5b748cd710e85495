package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class InvestmentListAdapter(val context: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        private const val VIEW_TYPE_TREASURE = 0
        private const val VIEW_TYPE_WITH_LIQUIDITY = 1
        private const val VIEW_TYPE_WITHOUT_LIQUIDITY = 2
    }

    /**
     * Exposing a plain field means no property setter is generated, so the explicit setItems below
     * does not clash with a generated setItems on the JVM.
     */
    @JvmField
    var items = ArrayList<SimulationProduct>()

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list do not
     * reach the adapter.
     */
    fun setItems(items: ArrayList<SimulationProduct>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemViewType(position: Int): Int {
        // Treasure or savings wins over the liquidity flag, so such an item gets the treasure
        // layout even when hasLiquidity is true.
        return if (items[position].isTreasureOrSavings) {
            VIEW_TYPE_TREASURE
        } else if (items[position].hasLiquidity) {
            VIEW_TYPE_WITH_LIQUIDITY
        } else {
            VIEW_TYPE_WITHOUT_LIQUIDITY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is TreasureSavingsViewHolder) {
            holder.bind(item)
        } else if (holder is ProductViewHolder) {
            holder.bind(item)
            // The listener is reassigned on every bind, so a recycled holder always toggles the
            // item and position it currently shows.
            holder.detailsButton.setOnClickListener {
                toggleItemWithLiquidity(item, position, it)
            }
        } else if (holder is ProductWithoutLiquidityViewHolder) {
            holder.bind(item)
            holder.detailsButton.setOnClickListener {
                toggleItemWithoutLiquidity(item, position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_WITH_LIQUIDITY -> {
                // Cria o ViewHolder para produtos com liquidez
                ProductViewHolder(
                    ItemProductWithLiquidityBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_WITHOUT_LIQUIDITY -> {
                // Cria o ViewHolder para produtos sem liquidez
                ProductWithoutLiquidityViewHolder(
                    ItemProductWithoutLiquidityBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Cria o ViewHolder para tesouros e poupanças
                TreasureSavingsViewHolder(
                    ItemTreasureSavingsBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    // Método para alternar o estado expandido de um item com liquidez
    private fun toggleItemWithLiquidity(item: SimulationProduct, position: Int, view: View) {
        // Expanded state lives on the item, not the holder, so it survives recycling and the
        // rebind from notifyItemChanged redraws the row from it.
        item.expanded = !item.expanded
        notifyItemChanged(position)
    }

    // Método para alternar o estado expandido de um item sem liquidez
    private fun toggleItemWithoutLiquidity(item: SimulationProduct, position: Int, view: View) {
        item.expanded = !item.expanded
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // ViewHolder para tesouro ou poupança
    class TreasureSavingsViewHolder(view: ItemTreasureSavingsBinding) : RecyclerView.ViewHolder(view.root) {
        val titleView = view.treasureSavingsTitle
        val valueView = view.treasureSavingsValue
        val progressBar =  view.treasureSavingsProgressBar

        fun bind(item: SimulationProduct) {
            titleView.text = item.name
            // replaceAfter swaps everything after the first decimal separator of the default
            // locale for "00", so with a comma separator "1.234,56" shows as "1.234,00". If the
            // separator is absent, the text stays unchanged.
            valueView.text = item.simulation?.let { CurrencyFormatter.formatCurrency(it) }?.replaceAfter(
                DecimalFormatSymbols.getInstance().decimalSeparator,
                "00"
            )
        }
    }

    // ViewHolder para produtos com liquidez
    class ProductViewHolder(view: ItemProductWithLiquidityBinding) : RecyclerView.ViewHolder(view.root) {
        val titleView = view.productTitle
        val valueView = view.value
        val priceView = view.investmentPrize
        val progressBar = view.progressBar
        val incomeView = view.incomeValue
        val detailsButton = view.detailsButton
        val variableValueView = view.productVariableValue
        val liquidityInfoArea = view.productWithLiquidityInfoArea
        val arrowView = view.detailArrow
        val termTitleView = view.investmentTermTitle

        fun bind(item: SimulationProduct) {
            // Preencher os dados do item nos Views
            titleView.text = item.name?.trim()
            valueView.text = item.simulation?.let { CurrencyFormatter.formatCurrency(it) }?.replaceAfter(
                DecimalFormatSymbols.getInstance().decimalSeparator,
                "00"
            )
            priceView.text = item.deadlineText?.trim()
            termTitleView.text = item.deadlineText?.trim()
            incomeView.text = item.percentage

            // Definir o percentual comparado à poupança sem casas decimais
            val df = DecimalFormat("0")
            variableValueView.text = "${df.format(item.savingsComparisonPercentage)}%"
            // toInt truncates instead of rounding, so 99.7 fills the bar to 99 while the label
            // shows "100". ProgressBar clamps values outside its range.
            progressBar.setProgress(item.savingsComparisonPercentage.toInt()) // Atualizar a barra de progresso

            // Atualizar visibilidade da área expandida e ícone de seta
            if (item.expanded) {
                showLiquidityInfo()
            } else {
                hideLiquidityInfo()
            }

            rotateArrow(item.expanded) // Atualizar a rotação do ícone de seta
        }

        fun rotateArrow(expanded: Boolean) {
            // Animar a rotação da seta com base no estado expandido
            if (expanded) {
                // Rotation is animated to an absolute angle, so binding the same state again
                // leaves the arrow where it is.
                arrowView.animate().rotation(-180f).start()
            } else {
                arrowView.animate().rotation(0f).start()
            }
        }

        // Método para esconder a área com informações de liquidez
        fun hideLiquidityInfo() {
            // GONE removes the area from layout, so the row height shrinks along with it.
            liquidityInfoArea.visibility = View.GONE // Definir visibilidade da área como GONE (invisível)
        }

        // Método para mostrar a área com informações de liquidez
        fun showLiquidityInfo() {
            liquidityInfoArea.visibility = View.VISIBLE // Definir visibilidade da área como VISIBLE (visível)
        }
    }

    // ViewHolder para produtos sem liquidez
    class ProductWithoutLiquidityViewHolder(view: ItemProductWithoutLiquidityBinding) : RecyclerView.ViewHolder(view.root) {
        val titleView = view.productWithoutLiquidityTitle
        val valueView = view.withoutLiquidityValue
        val percentageView = view.withoutLiquidityPercentageTextValue
        val detailsButton = view.detailsWithoutLiquidityButton
        val infoArea = view.productWithoutLiquidityInfoArea
        val arrowView = view.detailWithoutLiquidityArrow
        val deadlineView = view.investmentWithoutLiquidityDeadline
        val deadlineTitleView = view.withoutLiquidityDeadlineTitle
        val progressBar = view.progressBarWithoutLiquidity
        val variableValueView = view.productWithoutLiquidityVariableValue

        fun bind(item: SimulationProduct) {
            // Preencher os dados do item nos Views
            titleView.text = item.name?.trim()
            // Same rounding to "00" cents as in the other holders. The text is left unchanged when
            // there is no decimal separator.
            valueView.text = item.simulation?.let { CurrencyFormatter.formatCurrency(it) }?.replaceAfter(
                DecimalFormatSymbols.getInstance().decimalSeparator,
                "00"
            )
            percentageView.text = item.percentage

            deadlineView.text = item.deadlineText?.trim()

            deadlineTitleView.text = item.deadlineText?.trim()

            // Atualizar visibilidade da área de informações
            if (item.expanded) {
                showInfoArea()
            } else {
                hideInfoArea()
            }

            // Definir o percentual comparado à poupança sem casas decimais
            val df = DecimalFormat("0")
            // Rounds half-even here as well, while the bar below truncates.
            variableValueView.text = "${df.format(item.savingsComparisonPercentage)}%"
            progressBar.setProgress(item.savingsComparisonPercentage.toInt()) // Atualizar a barra de progresso

            rotateArrow(item.expanded)
        }

        fun rotateArrow(expanded: Boolean) {
            // Animar a rotação da seta com base no estado expandido
            if (expanded) {
                arrowView.animate().rotation(-180f).start()
            } else {
                arrowView.animate().rotation(0f).start()
            }
        }

        // Métodos para esconder e mostrar a área de informações
        fun hideInfoArea() {
            infoArea.visibility = View.GONE
        }

        fun showInfoArea() {
            infoArea.visibility = View.VISIBLE
        }
    }

}
