/*
 * Shows a searchable FAQ list in a RecyclerView, where each row has a theme header, a question and
 * an answer that expands on tap. Tapping a row flips its item's expanded flag, tells the listener
 * when the row opens, and rebinds that row. Binding sets the answer's visibility and the arrow
 * icon from that flag. When a search query is set, binding also highlights every accent- and
 * case-insensitive match in the question and answer.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import java.util.ArrayList

class FaqAdapter2(
        private val context: Context,
        private val listener: QuestionListener
) : RecyclerView.Adapter<FaqAdapter2.QuestionViewHolder>() {
    /**
     * Callers replace this list directly, and assigning it does not notify the adapter.
     */
    var items: ArrayList<FaqItem> = arrayListOf()
    /**
     * When empty, binding applies no highlighting.
     */
    var query: String = ""

    interface QuestionListener {
        fun onQuestionSelected(question: String)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = items[position]
        bindItem(item, holder)
        // The expanded flag lives on the FaqItem, so the state survives view recycling; the
        // position used is the one captured at bind time.
        holder.questionWrapper.setOnClickListener { it ->
            item.expanded = !item.expanded
            if (item.expanded) {
                listener.onQuestionSelected(item.question)
            }
            notifyItemChanged(position)
        }
    }

    fun bindItem(item: FaqItem, holder: QuestionViewHolder) {
        val itemExpanded = item.expanded
        holder.themeView.text = item.theme
        // The theme header is shown only on the first item of each theme, which groups the rows
        // under their theme.
        holder.themeView.visibility = if (item.firstItemOfTheme) View.VISIBLE else View.GONE
        holder.questionView.text = item.question
        holder.answerView.text = item.answer
        holder.answerView.visibility =
                if (itemExpanded) View.VISIBLE
                else View.GONE
        if (itemExpanded) {
            holder.arrowView.setImageDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_up
                    )
            )
        } else {
            holder.arrowView.setImageDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_arrow_down
                    )
            )
        }
        // Highlighting runs after the texts are set, so the spans apply to this bind's fresh text.
        if (query.isNotEmpty()) {
            highlightMatches(holder.answerView, query)
            highlightMatches(holder.questionView, query)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding =
                FaqItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false,
                )

        return QuestionViewHolder(binding)
    }

    class QuestionViewHolder(binding: FaqItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val themeView: TextView = binding.tvThemeName
        val questionView: TextView = binding.tvQuestion
        val answerView: TextView = binding.tvAnswer
        val arrowView: ImageView = binding.ivArrow
        val questionWrapper: LinearLayout = binding.llQuestionWrapper
    }

    /**
     * Both strings are stripped of diacritics and lowercased so matches ignore accents and case;
     * offsets found in the stripped text are applied to the original text.
     */
    fun highlightMatches(view: TextView, query: String) {
        val text = view.text.toString()
        val lowerText = DiacriticsStripper.stripDiacritics(text).lowercase()
        val lowerQuery = DiacriticsStripper.stripDiacritics(query).lowercase()
        var start = lowerText.indexOf(lowerQuery, 0)
        val spannableText = SpannableString(view.text)
        var i = 0
        while ((i < text.length) && (start != -1)) {
            val lowerTextLoop = DiacriticsStripper.stripDiacritics(text).lowercase()
            val lowerQueryLoop = DiacriticsStripper.stripDiacritics(query).lowercase()

            start = lowerTextLoop.indexOf(lowerQueryLoop, i)
            if (start == -1) {
                break
            }
            spannableText.setSpan(
                    BackgroundColorSpan(Color.YELLOW),
                    start,
                    start + query.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.setText(spannableText, TextView.BufferType.SPANNABLE)

            // Advancing by one rather than by the query length lets matches overlap: query "aa" in
            // "aaa" is highlighted at 0 and at 1.
            i = start + 1
        }
    }
}
