/*
 * Shows a list of Gift items in a RecyclerView, styling each row by whether the gift is unlocked
 * and by its place in the list. setAchievements replaces the backing list. onCreateViewHolder
 * inflates a row binding and wraps it in AchievementViewHolder, which caches the row's views.
 * onBindViewHolder fills those views and sends row taps to the listener given at construction.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

class AchievementAdapter(
    private val context: Context,
    private val listener: AchievementClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Own copy of the items, so later adds or removes on the caller's list do not change the rows.
     */
    private val achievements = ArrayList<Gift>()
    /**
     * Holds only the most recently inflated binding; each row reads its views from its own holder.
     */
    private var binding: EasyCarAchievementItemBinding? = null

    interface AchievementClickListener {
        fun onAchievementClick(gift: Gift)
    }

    /**
     * Clears, then appends: duplicates in the input are kept, and an empty input leaves no rows.
     */
    fun setAchievements(list: ArrayList<Gift>) {
        achievements.clear()
        achievements.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.binding = EasyCarAchievementItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return AchievementViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val achievement = achievements[position]
        // The cast holds because onCreateViewHolder only ever returns AchievementViewHolder.
        val achievementViewHolder = holder as AchievementViewHolder

        // The click handler captures this position's gift, and rebinding a recycled row replaces
        // it.
        achievementViewHolder.container.setOnClickListener { view: View ->
            listener.onAchievementClick(achievement)
        }

        if (achievement.unlocked) {
            achievementViewHolder.lockIcon.visibility = View.GONE
            achievementViewHolder.checkIcon.visibility = View.VISIBLE
            achievementViewHolder.lockedBadge.visibility = View.GONE
        } else {
            achievementViewHolder.lockIcon.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the check icon's space, so locked rows keep the
            // same layout.
            achievementViewHolder.checkIcon.visibility = View.INVISIBLE
            achievementViewHolder.lockedBadge.visibility = View.VISIBLE
        }

        // Both branches must be set because holders are recycled; with one item, position 0 is
        // both first and last, so both dividers are hidden.
        if (position == achievements.size - 1) {
            achievementViewHolder.bottomDivider.visibility = View.INVISIBLE
        } else {
            achievementViewHolder.bottomDivider.visibility = View.VISIBLE
        }

        if (position == 0) {
            achievementViewHolder.topDivider.visibility = View.INVISIBLE
        } else {
            achievementViewHolder.topDivider.visibility = View.VISIBLE
        }

        achievementViewHolder.nameText.text = achievement.name.lowercase()
        // For example, months 12 yields "12" plus a space plus the string resource text.
        achievementViewHolder.monthsText.text =
            achievement.months.toString() + " " + context.getString(R.string.easy_car_parcel_title)
    }

    override fun getItemCount(): Int {
        return achievements.size
    }

    inner class AchievementViewHolder(binding: EasyCarAchievementItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val container: ConstraintLayout = binding.rootLayout
        val nameText: TextView = binding.giftName
        val monthsText: TextView = binding.months
        val lockIcon: ImageView = binding.locked
        val lockedBadge: ImageView = binding.giftLocked
        val checkIcon: ImageView = binding.gift
        val bottomDivider: FrameLayout = binding.line
        val topDivider: FrameLayout = binding.lineStart
    }
}
