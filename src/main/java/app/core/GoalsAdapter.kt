/*
 * Feeds a RecyclerView with one balance header row followed by one card per goal. getItemViewType
 * marks position 0 as the header and every later position as a goal, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder maps positions back to items with an offset of
 * one. Both holders forward clicks to the shared InvestmentsAdapterListener. items and
 * currentBalance are public vars read at bind time, so changes to them show only after the adapter
 * is notified.
 */
package app.core

import androidx.core.content.ContextCompat

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allato.rci.rciinvestidor.R

import java.math.BigDecimal


/**
 * context is used both to inflate rows and to resolve drawables and colors in GoalViewHolder.
 */
class GoalsAdapter(
    private val context: Context,
    var items: ArrayList<Goal>,
    var currentBalance: BigDecimal,
    private val callback: InvestmentsAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val INVESTMENT_BALANCE = 0
        private const val GOAL = 1
    }

    class BalanceViewHolder(binding: BalanceItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val currentBalanceView = binding.currentBalance
        private val allInvestmentsButton = binding.btAllInvestments

        private fun handleAllInvestmentsClick(listener: InvestmentsAdapterListener, view: View) {
            listener.onAllInvestmentsClick()
        }

        /**
         * Shows the total balance and sets the all-investments button listener. It runs for
         * position 0 on every bind, so the listener is replaced each time.
         */
        fun bindBalance(listener: InvestmentsAdapterListener, currentBalance: BigDecimal) {

            currentBalanceView.showBalance(currentBalance, R.dimen.home_balance_center)
            allInvestmentsButton.setOnClickListener { handleAllInvestmentsClick(listener, it) }
        }
    }

    class GoalViewHolder(binding: GoalListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Views are looked up once from the binding and reused on every bind of this holder.
         */
        private val cardLayout = binding.itemCard
        private val goalNameView = binding.goalName
        private val currentBalanceView = binding.currentBalance
        private val goalValueView = binding.goalValue
        private val progressBar = binding.goalProgressionBar
        private val backgroundImage = binding.backgroundCard

        private fun handleGoalClick(listener: InvestmentsAdapterListener, goal: Goal, view: View) {
            listener.onGoalClick(goal)
        }

        /**
         * Silences the lint check on the "progress" property name, which is passed to
         * ObjectAnimator as a string.
         */
        @SuppressLint("ObjectAnimatorBinding")
        fun bindGoal(context: Context, listener: InvestmentsAdapterListener, goal: Goal) {
            cardLayout.setOnClickListener { handleGoalClick(listener, goal, cardLayout) }
            // A null or empty title falls back to goal.category; otherwise the title itself is
            // shown.
            goal.title.let { title ->
                if (title.isNullOrEmpty()) {
                    goalNameView.text = goal.category
                } else {
                    goalNameView.text = goal.title
                }
            }
            // The current amount shown is goal.goalValuePosition, while goalValueView below shows
            // the target goal.goalValue as formatted currency.
            currentBalanceView.showBalance(goal.goalValuePosition, R.dimen.my_investments_balance_center_size)
            goalValueView.text = CurrencyFormatter.formatCurrency(goal.goalValue)

            // Each GoalColor type sets the card background, the progress drawable and the text
            // color of both the name and the target. A color that matches none of them runs no
            // branch and leaves these views styled as before.
            when (goal.color) {
                GoalColor.BLUE.type -> {
                    backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.ic_card_blue)
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.goal_background_progression_blue)
                    goalValueView.setTextColor(ContextCompat.getColor(context, R.color.goal_blue))
                    goalNameView.setTextColor(ContextCompat.getColor(context, R.color.goal_blue))
                }

                GoalColor.GREEN.type -> {
                    backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.ic_card_green)
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.goal_progress_background_green)
                    goalValueView.setTextColor(ContextCompat.getColor(context, R.color.goal_green))
                    goalNameView.setTextColor(ContextCompat.getColor(context, R.color.goal_green))
                }

                GoalColor.ORANGE.type -> {
                    backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.ic_card_orange)
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.goal_background_progress_orange)
                    goalValueView.setTextColor(ContextCompat.getColor(context, R.color.goal_orange))
                    goalNameView.setTextColor(ContextCompat.getColor(context, R.color.goal_orange))
                }

                GoalColor.PINK.type -> {
                    backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.ic_card_pink)
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.goal_background_progression_pink)
                    goalValueView.setTextColor(ContextCompat.getColor(context, R.color.goal_pink))
                    goalNameView.setTextColor(ContextCompat.getColor(context,R.color.goal_pink))
                }

                GoalColor.PURPLE.type -> {
                    backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.ic_card_purple)
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.goal_progress_background_purple)
                    goalValueView.setTextColor(ContextCompat.getColor(context, R.color.goal_purple))
                    goalNameView.setTextColor(ContextCompat.getColor(context,R.color.goal_purple))
                }

                GoalColor.YELLOW.type -> {
                    backgroundImage.background = ContextCompat.getDrawable(context, R.drawable.ic_card_yellow)
                    progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.goal_background_progression_yellow)
                    goalValueView.setTextColor(ContextCompat.getColor(context, R.color.goal_yellow))
                    goalNameView.setTextColor(ContextCompat.getColor(context,R.color.goal_yellow))
                }
            }

            // Animates the bar from 0 up to the percentage over 1000 ms and starts again from 0 on
            // each bind. A null percentage animates 0 to 0, so the bar stays empty.
            ObjectAnimator.ofInt(progressBar, "progress", 0, goal.percentage ?: 0).setDuration(1_000).start()
        }
    }

    /**
     * Goals are read at position - 1; for example, with 3 goals, position 3 binds items[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the balance header, so goals are shifted by one.
        when (holder) {
            is BalanceViewHolder -> holder.bindBalance(callback, currentBalance)
            is GoalViewHolder -> {
                holder.bindGoal(context, callback, items[position - 1])
            }
        }
    }

    /**
     * Any view type other than the two known ids also gets a GoalViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INVESTMENT_BALANCE -> {
                val view = BalanceItemBinding.inflate(LayoutInflater.from(context), parent, false)
                BalanceViewHolder(view)
            }
            GOAL -> {
                val view = GoalListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                GoalViewHolder(view)
            }
            else -> {
                val view = GoalListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                GoalViewHolder(view)
            }
        }
    }

    /**
     * One extra row for the balance header, so an empty list still shows the header: 0 goals give
     * a count of 1.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            INVESTMENT_BALANCE
        } else {
            GOAL
        }
    }

    /**
     * Implemented by the adapter's owner to receive header-button and goal-card clicks.
     */
    interface InvestmentsAdapterListener {
        fun onAllInvestmentsClick()
        fun onGoalClick(goal: Goal)
    }
}
