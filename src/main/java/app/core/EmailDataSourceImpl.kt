package app.core

import android.content.Context
import com.allato.rci.rciinvestidor.R

/**
 * The contact screen's [EmailDataSource]: the RCI contact address the "send e-mail" screen shows,
 * the same string resource the contact dialog mails to.
 */
class EmailDataSourceImpl(private val context: Context) : EmailDataSource {

    override fun getEmail(): String = context.getString(R.string.rci_contact_email)
}
