/*
 * Compound view that shows three program checks (CPF, payments and documentation), each as a check
 * or red-close icon, with text for the first two. The init block inflates the layout into this
 * ConstraintLayout and looks up the child views. It then calls init(), so every check starts in
 * the negative state until a caller passes true to the matching setup method.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.allato.rci.rciinvestidor.R

/**
 * The constructor takes a non-null AttributeSet, so creating this view needs one, as XML inflation
 * supplies.
 */
class EasyCarUserProgramStatusView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {


    private val cpfStatusText: TextView
    private val cpfCheck: ImageView
    private val paymentsStatusText: TextView
    private val paymentsCheck: ImageView
    private val documentationCheck: ImageView

    init {
        View.inflate(context, R.layout.view_easy_car_program_status, this)

        cpfStatusText = findViewById(R.id.cpfTextStatus)
        cpfCheck = findViewById(R.id.cpfCheck)

        paymentsStatusText = findViewById(R.id.paymentsTextStatus)
        paymentsCheck = findViewById(R.id.paymentsCheck)

        documentationCheck = findViewById(R.id.ivStatusOk)
        // This call must follow the findViewById calls, because the setup methods write to the
        // fields assigned above.
        init()
    }

    private fun init(){
        this.setupCpfStatus(false)
        this.setupPaymentStatus(false)
        this.setupDocumentationStatus(false)
    }

    /**
     * All three setup methods use this helper: true gives the check drawable and false gives the
     * red close drawable.
     */
    private fun applyStatusIcon(isOk: Boolean, statusIcon: ImageView) {
        if(isOk){
            statusIcon.setImageResource(R.drawable.ic_easy_car_status_check)
        } else {
            statusIcon.setImageResource(R.drawable.ic_close_red)
        }
    }

    private fun setStatusText(statusText: TextView, text: String) {
        statusText.text = text
    }

    /**
     * Picks the positive or negative CPF string resource and the matching icon; setupPaymentStatus
     * follows the same pattern for payments.
     */
    fun setupCpfStatus(isOk: Boolean){
        val newText = if(isOk) context.getString(R.string.easy_car_program_status_view_cpf) else context.getString(R.string.easy_car_program_status_view_cpf_negative)
        this.setStatusText(cpfStatusText, newText)
        this.applyStatusIcon(isOk, cpfCheck)
    }

    fun setupPaymentStatus(isOk: Boolean){
        val newText = if(isOk) context.getString(R.string.easy_car_program_status_view_payments) else context.getString(R.string.easy_car_program_status_view_payments_negative)
        this.setStatusText(paymentsStatusText, newText)
        this.applyStatusIcon(isOk, paymentsCheck)
    }

    /**
     * Unlike the other two setup methods, this one has no status text and only changes
     * documentationCheck.
     */
    fun setupDocumentationStatus(isOk: Boolean){
        if(isOk){
            documentationCheck.setImageResource(R.drawable.ic_oval_select)
        } else {
            documentationCheck.setImageResource(R.drawable.ic_cdb_oval_select_error)
        }

        this.applyStatusIcon(isOk, documentationCheck)
    }
}
