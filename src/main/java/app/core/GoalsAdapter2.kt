/*
 * Shows a list of goal titles in a RecyclerView, one row per title, and reports taps back by row
 * position. The adapter keeps its own copy of the titles, filled by setGoals. Each row's label and
 * clickable wrapper come from a GoalItemBinding held by GoalViewHolder.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class GoalsAdapter2(private val context: Context, private val listener: OnGoalClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val goalsTitles = ArrayList<String>()

    /**
     * Copies the contents into the adapter's own list, so later changes to the caller's list do
     * not reach the rows.
     */
    fun setGoals(goals: ArrayList<String>) {
        goalsTitles.clear()
        goalsTitles.addAll(goals)
    }


    interface OnGoalClickListener {
        fun onGoalSelected(position: Int)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        goalsTitles[position].let {
            (holder as GoalViewHolder).label.text = it
        }
        (holder as GoalViewHolder).wrapper.setOnClickListener { listener.onGoalSelected(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: GoalItemBinding = GoalItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return GoalViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return goalsTitles.size
    }

    class GoalViewHolder(binding: GoalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val label: TextView = binding.tvLabel
        val wrapper: ConstraintLayout = binding.wrapper
    }
}
