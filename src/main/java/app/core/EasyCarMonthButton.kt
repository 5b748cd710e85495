/*
 * A checkable row that shows a month count and recolors that text white when selected and black
 * when not.
 */
package app.core

import androidx.core.content.ContextCompat

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.allato.rci.rciinvestidor.R

class EasyCarMonthButton(context: Context) : CheckableLinearLayout(context) {

    private val monthsText : TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the layout's children its own, so the lookup below finds
        // numberOfMonths.
        inflater.inflate(R.layout.view_button_easy_car_month_deadline, this, true)
        monthsText = findViewById(R.id.numberOfMonths)
        isClickable = true
    }

    fun setTextMonth(months: String) {
        monthsText.text = months
    }

    fun setItSelected() {
        // Posting defers the color change to the view's UI-thread queue.
        monthsText.post { monthsText.setTextColor(ContextCompat.getColor(context, R.color.white)) }

    }

    fun setItUnselected() {
        monthsText.post { monthsText.setTextColor(ContextCompat.getColor(context, android.R.color.black)) }
    }
}
