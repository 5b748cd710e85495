/*
 * Displays a savings goal and its investment positions in a RecyclerView, optionally with the goal
 * as a header row at position 0 followed by one expandable card per investment. setInvestments
 * replaces the adapter's own list and refreshes every row, while setGoal swaps the header data
 * without refreshing. onCreateViewHolder and onBindViewHolder both branch on getItemViewType: type
 * 0 builds and fills the goal header, and any other type fills an investment card whose list index
 * is shifted by one when the header is present. Each card's expanded flag lives on its
 * InvestmentPosition, so expansion survives view recycling, and user taps leave the adapter
 * through InvestmentActionListener.
 */
package app.core

import androidx.core.content.ContextCompat
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

/**
 * The hasHeader flag is fixed at construction and decides both the item count and the
 * position-to-index offset, so it cannot change for the adapter's lifetime.
 */
class InvestmentAdapter2(
    val context: Context,
    private var goal: Goal?,
    private val hasHeader: Boolean,
    private val listener: InvestmentActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for the three tappable areas: the header's redeem view, a card's info button and a
     * card's goal button.
     */
    interface InvestmentActionListener {
        fun onGoalClick(goal: Goal)

        /**
         * Receives the investment date of the card whose info button was tapped, which may be
         * null.
         */
        fun onDateSelected(date: String?)

        fun onInvestmentGoalClick(investmentPosition: InvestmentPosition)
    }

    /**
     * Cached emptiness of investments, recomputed only in setInvestments and read when the header
     * binds to choose between the content and the empty view.
     */
    private var hasInvestments: Boolean = false
    /**
     * Adapter-owned copy, so later changes to the list passed to setInvestments are not seen until
     * it is called again.
     */
    private val investments: ArrayList<InvestmentPosition> = arrayListOf()

    /**
     * Animates from whatever rotation the arrow has now, so calling it again with the same state
     * on a rebind leaves the arrow where it is.
     */
    private fun rotateArrow(isExpanded: Boolean, arrowIcon: ImageView) {

        if (isExpanded) {
            arrowIcon.animate().rotation(-180F).start()
        } else {
            arrowIcon.animate().rotation(0F).start()
        }
    }

    /**
     * Copies the contents rather than keeping the caller's list, then refreshes every row,
     * including the header, whose empty-state views depend on hasInvestments.
     */
    fun setInvestments(investments: ArrayList<InvestmentPosition>) {
        this.investments.clear()
        this.investments.addAll(investments)

        this.hasInvestments = this.investments.isNotEmpty()

        notifyDataSetChanged()
    }

    /**
     * Header rows are filled from the goal field and card rows from investments; the cast in each
     * branch holds only because onCreateViewHolder uses the same view-type rule.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val goalViewHolder = holder as GoalViewHolder

            // A null or empty title falls back to the goal's category for the header name.
            if (this.goal?.title.isNullOrEmpty()) {
                goalViewHolder.goalName.text = this.goal?.category
            } else {
                goalViewHolder.goalName.text = this.goal?.title
            }

            goal?.goalValuePosition?.let {
                goalViewHolder.currentBalance.showBalance(it, R.dimen.my_investments_balance_center_size)
            }

            goalViewHolder.goalValue.text = this.goal?.goalValue?.let {
                CurrencyFormatter.formatCurrency(it)
            }

            // Runs the bar from 0 up to the goal's percentage over 800 ms every time the header
            // binds; a null goal or percentage animates to 0.
            val progressAnimator = ObjectAnimator.ofInt(
                goalViewHolder.goalProgressBar,
                "progress",
                0,
                this.goal?.percentage ?: 0
            )
            progressAnimator.duration = 800
            progressAnimator.start()

            goalViewHolder.redeemGoalView.setOnClickListener {
                // Precondition: goal must be set before the redeem view is tapped, because the
                // non-null assertion throws otherwise.
                this.listener.onGoalClick(this.goal!!)
            }

            // With investments, the header shows its title and redeem view; without them, only the
            // empty view is shown.
            if (hasInvestments) {
                goalViewHolder.redeemGoalView.visibility = View.VISIBLE
                goalViewHolder.firstItemTitle.visibility = View.VISIBLE
                goalViewHolder.emptyView.visibility = View.GONE
                goalViewHolder.redeemGoalView.visibility = View.VISIBLE
            } else {
                goalViewHolder.firstItemTitle.visibility = View.GONE
                goalViewHolder.redeemGoalView.visibility = View.GONE
                goalViewHolder.emptyView.visibility = View.VISIBLE
            }

            val type = this.goal?.color

            // The when has no else branch, so a colour matching no GoalColor type leaves the
            // drawable and text colours the recycled view already had.
            when (type) {
                GoalColor.PURPLE.type -> {
                    goalViewHolder.goalProgressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.goal_progress_background_purple
                    )
                    goalViewHolder.goalName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_purple
                        )
                    )
                    goalViewHolder.goalValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_purple
                        )
                    )
                }
                GoalColor.YELLOW.type -> {
                    goalViewHolder.goalProgressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.goal_background_progression_yellow
                    )
                    goalViewHolder.goalName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_yellow
                        )
                    )
                    goalViewHolder.goalValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_yellow
                        )
                    )
                }
                GoalColor.BLUE.type -> {
                    goalViewHolder.goalProgressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.goal_background_progression_blue
                    )
                    goalViewHolder.goalName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_blue
                        )
                    )
                    goalViewHolder.goalValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_blue
                        )
                    )
                }
                GoalColor.PINK.type -> {
                    goalViewHolder.goalProgressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.goal_background_progression_pink
                    )
                    goalViewHolder.goalName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_pink
                        )
                    )
                    goalViewHolder.goalValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_pink
                        )
                    )
                }
                GoalColor.GREEN.type -> {
                    goalViewHolder.goalProgressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.goal_progress_background_green
                    )
                    goalViewHolder.goalName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_green
                        )
                    )
                    goalViewHolder.goalValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_green
                        )
                    )
                }
                GoalColor.ORANGE.type -> {
                    goalViewHolder.goalProgressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.goal_background_progress_orange
                    )
                    goalViewHolder.goalName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_orange
                        )
                    )
                    goalViewHolder.goalValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.goal_orange
                        )
                    )
                }
            }
        } else {
            // Converts the adapter position to a list index; with a header, position 3 reads
            // investments[2], and without one it reads investments[3].
            val adjustedPosition = position - if (hasHeader) 1 else 0
            val investment = investments[adjustedPosition]
            val investmentViewHolder = holder as InvestmentViewHolder

            // The listener captures this binding's investment and position, so it must be set on
            // every bind to follow recycling.
            investmentViewHolder.topWrapper.setOnClickListener  {
                val newExpansionState = investment.expanded.not()
                // The flag is stored on the model object, so the next bind of this row, whichever
                // holder it gets, restores the same state.
                investment.expanded = newExpansionState

                rotateArrow(newExpansionState, investmentViewHolder.arrowIcon)

                // Rebinding this row re-applies the expansion-area visibility and calls
                // rotateArrow with the new state again.
                notifyItemChanged(position)
            }

            investmentViewHolder.liquidityType.text = investment.name
            // netValue, investmentValue, grossValue, percentual, yield, iofValue and irValue must
            // all be non-null, or the assertions throw while binding.
            investmentViewHolder.netValue.showBalance(investment.netValue!!, R.dimen.home_balance_center)
            investmentViewHolder.investmentDate.text = investment.investmentDate
            investmentViewHolder.dueDate.text = investment.dueDate
            investmentViewHolder.investedValue.text = CurrencyFormatter.formatCurrency(investment.investmentValue!!)
            investmentViewHolder.grossValue.text = CurrencyFormatter.formatCurrency(investment.grossValue!!)
            investmentViewHolder.profitability.text = investment.percentual!!
            investmentViewHolder.income.text = CurrencyFormatter.formatCurrency(investment.yield!!)
            investmentViewHolder.iof.text = CurrencyFormatter.formatCurrency(investment.iofValue!!)
            investmentViewHolder.ir.text = CurrencyFormatter.formatCurrency(investment.irValue!!)

            // Visibility is set in both branches so a recycled holder never keeps the previous
            // card's expanded state.
            if (investment.expanded) {
                investmentViewHolder.expansionArea.visibility = View.VISIBLE
            } else {
                investmentViewHolder.expansionArea.visibility = View.GONE
            }

            rotateArrow(investment.expanded, investmentViewHolder.arrowIcon)

            // hasLiquidity must be non-null. It picks the card background and the net-value colour.
            val cardBackground: Int = if (investment.hasLiquidity!!) {
                investmentViewHolder.netValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.investment_available_products_with_liquidity
                    )
                )

                // The info button's click listener is assigned in both branches.
                investmentViewHolder.infoButton.setOnClickListener {
                    listener.onDateSelected(investment.investmentDate)
                }

                R.drawable.card_blue

            } else {
                investmentViewHolder.netValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.investment_available_products_without_liquidity
                    )
                )

                investmentViewHolder.infoButton.setOnClickListener {
                    listener.onDateSelected(investment.investmentDate)
                }

                R.drawable.card_purple
            }

            // Staggered-profitability products are recognised by their name
            val isYellow = investment.name?.contains("escalonado", ignoreCase = true)

            // The name must be non-null, because contains on null gives null and the assertion
            // throws; a name such as "CDB ESCALONADO" matches because case is ignored.
            if (isYellow!!) {
                // The info button is visible only for these products, so its listener, set in both
                // liquidity branches, is reachable only here.
                investmentViewHolder.infoButton.visibility = View.VISIBLE
                investmentViewHolder.profitabilityLabel.text =
                    this.context.getString(R.string.staggered_profitability_title)
            } else {
                investmentViewHolder.infoButton.visibility = View.GONE
                investmentViewHolder.profitabilityLabel.text =
                    this.context.getString(R.string.tx_tax)
            }

            // Cards with no goal show the no-goal text and the add action; cards with a goal show
            // its title or category and the change action.
            if (investment.goal == null) {
                investmentViewHolder.goalNameButton.text = this.context.getString(R.string.my_investment_detail_wihtout_goal)
                investmentViewHolder.actionButtonTitle.text = this.context.getString(R.string.my_investments_goal_add)
            } else {
                if (investment.goal?.title.isNullOrEmpty()) {
                    investmentViewHolder.goalNameButton.text = investment.goal?.category!!
                } else {
                    investmentViewHolder.goalNameButton.text = investment.goal?.title!!
                }

                // The goal's color string is parsed with Color.parseColor, which throws
                // IllegalArgumentException for a string it cannot parse.
                investmentViewHolder.goalNameButton.setTextColor(Color.parseColor(investment.goal?.color))
                investmentViewHolder.actionButtonTitle.text = this.context.getString(R.string.my_investments_goal_change)
            }

            // The whole investment, not its index, is handed to the listener, so the callback
            // stays valid if the list is later replaced.
            investmentViewHolder.goalButton.setOnClickListener {
                listener.onInvestmentGoalClick(investment)
            }

            // Applied last, from the drawable id chosen by hasLiquidity: blue card with liquidity,
            // purple without.
            investmentViewHolder.cardRoot.background = ContextCompat.getDrawable(context, cardBackground)
        }
    }

    /**
     * View type 0 inflates the goal header; every other value, which includes every position past
     * 0 when hasHeader is true, inflates an investment card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val goalBinding = GoalListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                GoalViewHolder(goalBinding)
            }
            else -> {
                val investmentItemBinding = InvestmentListItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                InvestmentViewHolder(investmentItemBinding)
            }
        }
    }

    /**
     * Caches the card's views from the binding so onBindViewHolder does not look them up on every
     * bind.
     */
    inner class InvestmentViewHolder(binding: InvestmentListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val expansionArea: LinearLayout = binding.llExpansionAreaWrapper
        val liquidityType = binding.tvLiquidityType
        val netValue = binding.tvNetValue
        val investmentDate = binding.tvInvestmentDate
        val dueDate = binding.tvInvestmentDueDate
        val profitability = binding.tvProfitability
        val investedValue = binding.tvInvestedValue
        val grossValue = binding.tvGrossBalance
        val income = binding.tvIncome
        val iof = binding.tvIof
        val ir = binding.tvIr
        val arrowIcon = binding.ivArrow
        val topWrapper = binding.llTopWrapper
        val cardRoot = binding.rootContainer
        val netBalanceLabel = binding.netBalanceLabel
        val profitabilityLabel = binding.tvProfitabilityLabel
        val infoButton = binding.infoButton
        val goalButton = binding.goalButton
        val goalNameButton = binding.goalNameButton
        val actionButtonTitle = binding.actionButtonTitle
    }

    /**
     * Caches the header's views; only one such holder is created, for position 0 when hasHeader is
     * true.
     */
    inner class GoalViewHolder(binding: GoalListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val goalName = binding.goalName
        val goalValue = binding.goalValue
        val goalProgressBar = binding.goalProgressionBar
        val currentBalance = binding.currentBalance
        val redeemGoalView = binding.viewRedeemGoal
        val emptyView = binding.emptyView
        val firstItemTitle = binding.titleFirstItem
    }

    /**
     * With a header and three investments the count is 4; with an empty list and a header it is 1,
     * so only the header, showing its empty view, appears.
     */
    override fun getItemCount() = if(hasHeader) investments.size + 1 else investments.size

    // With a header, only position 0 has view type 0 (the goal header)
    override fun getItemViewType(position: Int): Int {
        // Without a header every position returns 1, so every row is an investment card.
        return if (!hasHeader) 1 else position
    }

    /**
     * Does not notify the adapter, so the header shows the new goal only after its next rebind,
     * such as the one setInvestments triggers.
     */
    fun setGoal(goal: Goal?) {
        this.goal = goal
    }

}
