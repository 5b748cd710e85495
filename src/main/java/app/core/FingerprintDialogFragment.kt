/*
 * Shows a dialog that runs biometric login through stages and reports the outcome to the host
 * activity. newInstance stores the info message and the password-link flag as arguments.
 * onCreateView binds the views, builds a FingerprintManager with this fragment as its callback and
 * renders the current stage. Scanning starts in onResume only in FINGERPRINT and stops in onPause.
 * Scan results, the cancel button and the second button in FINGERPRINT report through the host's
 * FingerprintResultListener and close the dialog. In FIRST_ACCESS the second button instead moves
 * to FINGERPRINT and starts scanning.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allato.rci.rciinvestidor.R

class FingerprintDialogFragment : DialogFragment(), FingerprintManager.FingerprintCallback {
    interface FingerprintResultListener {
        fun onAuthSucceeded(cryptoObject: BiometricCrypto.CryptoObject)
        fun onAuthFailed(stage: Stage)
        fun onCancelled(stage: Stage)
    }

    /**
     * Set from the host context in onAttach. The scan callbacks dereference it with !!, so they
     * rely on attach having happened.
     */
    private var listener: FingerprintResultListener? = null
    /**
     * Defaults to FINGERPRINT. It decides which views are shown and what the second button does.
     */
    private var stage = Stage.FINGERPRINT
    /**
     * Passed to startListening. It stays null unless setCryptoObject is called before scanning
     * begins.
     */
    private var cryptoObject: BiometricCrypto.CryptoObject? = null

    /**
     * Created in onCreateView, so it is null before the view exists. onPause and onResume check
     * for null, but switchToPassword and advanceStage assume it is set.
     */
    private var fingerprintHelper: FingerprintManager? = null

    /**
     * Read from the arguments in onCreateView. It only affects the second button's visibility in
     * the FINGERPRINT stage.
     */
    private var showUsePassword = false
    private var infoMessage: String? = null
    private var cancelButton: Button? = null
    private var secondButton: Button? = null
    private var fingerprintContainer: View? = null
    private var fingerprintDescription: TextView? = null
    private var infoText: TextView? = null
    private var fingerprintIcon: ImageView? = null
    private var titleText: TextView? = null

    /**
     * A failed scan moves to PASSWORD, stops the scanner and reports failure with stage PASSWORD
     * before closing.
     */
    override fun onFingerprintFailed() {
        switchToPassword()
        listener!!.onAuthFailed(stage)
        if (!isDetached) {
            dismiss()
        }
    }

    /**
     * Renders the PASSWORD views before stopping the scanner. It needs the views and
     * fingerprintHelper that onCreateView creates.
     */
    private fun switchToPassword() {
        stage = Stage.PASSWORD
        updateStageViews()
        fingerprintHelper!!.stopListening()
        dismiss()
    }

    /**
     * Every close goes through dismissAllowingStateLoss, so the dialog can close after the host
     * has saved its state. Nothing happens once the fragment is detached.
     */
    override fun dismiss() {
        if (!isDetached) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Passes the crypto object from the scanner on to the host, then closes.
     */
    override fun onFingerprintSucceeded(cryptoObject: BiometricCrypto.CryptoObject) {
        listener!!.onAuthSucceeded(cryptoObject)
        if (!isDetached) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * FIRST_ACCESS and FINGERPRINT each have their own layout. NEW_FINGERPRINT_ENROLLED and
     * PASSWORD share one.
     */
    enum class Stage {
        FIRST_ACCESS,
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }


    // Container Activity must implement this interface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        if (context !is FingerprintResultListener) {
            // A host without the interface fails here at attach time rather than at the first
            // callback.
            throw IllegalArgumentException("Activity deve implementar FingerprintResultListener")
        }
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its stage and crypto object, across configuration changes.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomAlertDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.setTitle("asd")

        val view =
            inflater.inflate(R.layout.fragment_fingerprint_dialog, container, false)
        cancelButton = view.findViewById(R.id.cancel_button)
        secondButton = view.findViewById(R.id.second_dialog_button)
        fingerprintContainer = view.findViewById(R.id.fingerprint_container)
        fingerprintDescription =
            view.findViewById(R.id.fingerprint_description)
        infoText = view.findViewById(R.id.text_info)
        fingerprintIcon = view.findViewById(R.id.fingerprint_icon_top)
        titleText = view.findViewById(R.id.text_title)

        // Requires arguments, so the dialog must be built with newInstance.
        infoMessage = arguments!!.getString(INFO_MESSAGE)
        showUsePassword = arguments!!.getBoolean(SHOW_USE_PASSWORD)

        // The cancel button always cancels. The second button advances according to the current
        // stage.
        cancelButton!!.setOnClickListener { v: View? ->
            handleCancelClick(this, v)
        }
        secondButton!!.setOnClickListener { v: View? ->
            handleSecondClick(
                this,
                v
            )
        }

        val crypto = BiometricCrypto.from(context!!)
        val icon = view.findViewById<View>(R.id.fingerprint_icon) as ImageView
        val status = view.findViewById<View>(R.id.fingerprint_status) as TextView
        // The helper receives the crypto source, the status icon and text views, and this fragment
        // as its callback.
        fingerprintHelper = FingerprintManager(
            crypto, icon, status, this
        )
        // Renders any stage set before the view existed, such as one from setStage.
        updateStageViews()
        return view
    }


    override fun onPause() {
        super.onPause()
        if (fingerprintHelper != null) {
            fingerprintHelper!!.stopListening()
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning runs only in FINGERPRINT. The other stages wait for a button press.
        if (stage == Stage.FINGERPRINT) {
            if (fingerprintHelper != null) {
                fingerprintHelper!!.startListening(cryptoObject)
            }
        }
    }

    private fun noOp() {}

    /**
     * Every branch dereferences the views, so this must run only after onCreateView has bound
     * them.
     */
    private fun updateStageViews() {
        when (stage) {
            Stage.FIRST_ACCESS -> {
                titleText!!.setVisibility(View.GONE)
                fingerprintIcon!!.setVisibility(View.VISIBLE)
                cancelButton!!.setVisibility(View.VISIBLE)
                cancelButton!!.setText(R.string.no)
                secondButton!!.setVisibility(View.VISIBLE)
                secondButton!!.setText(R.string.yes)
                fingerprintContainer!!.setVisibility(View.GONE)
                // FIRST_ACCESS is the only stage that shows the info message, at 16sp. FINGERPRINT
                // hides it and resets the size to 14sp.
                infoText!!.setText(infoMessage)
                infoText!!.setVisibility(View.VISIBLE)
                infoText!!.setTextSize(16f)
                fingerprintDescription!!.setText(R.string.fingerprint_first_access_description)
            }
            Stage.FINGERPRINT -> {
                titleText!!.setVisibility(View.VISIBLE)
                fingerprintIcon!!.setVisibility(View.GONE)
                cancelButton!!.setText(R.string.bt_cancel)
                secondButton!!.setVisibility(if (showUsePassword) View.VISIBLE else View.GONE)
                secondButton!!.setText(R.string.fingerprint_use_password)
                fingerprintContainer!!.setVisibility(View.VISIBLE)
                infoText!!.setVisibility(View.GONE)
                infoText!!.setTextSize(14f)
                fingerprintDescription!!.setText(R.string.fingerprint_description)
            }
            // These stages only relabel the buttons and hide the scanner area. Other views keep
            // whatever the previous stage set.
            Stage.NEW_FINGERPRINT_ENROLLED, Stage.PASSWORD -> {
                cancelButton!!.setText(R.string.bt_cancel)
                secondButton!!.setText(R.string.ok)
                fingerprintContainer!!.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Reports cancellation with the current stage, then closes. The report is skipped when no
     * listener is set.
     */
    private fun cancelAuthentication() {
        listener?.onCancelled(stage)
        dismiss()
    }

    /**
     * From FINGERPRINT, the stage changes first, so the listener hears onCancelled(PASSWORD)
     * before the dialog closes. From FIRST_ACCESS the dialog stays open and starts scanning. In
     * any other stage nothing happens.
     */
    private fun advanceStage() {
        if (stage == Stage.FINGERPRINT) {
            setStage(Stage.PASSWORD)
            listener?.onCancelled(stage)
            switchToPassword()
            dismiss()
        } else if (stage == Stage.FIRST_ACCESS) {
            stage = Stage.FINGERPRINT
            updateStageViews()
            fingerprintHelper!!.startListening(cryptoObject)
        } else {
            noOp()
        }
    }

    fun setCryptoObject(cryptoObject: BiometricCrypto.CryptoObject) {
        this.cryptoObject = cryptoObject
    }

    /**
     * Only stores the stage. The views change at the next onCreateView, and onResume reads it to
     * decide whether to scan.
     */
    fun setStage(stage: Stage) {
        this.stage = stage
    }

    /**
     * Adds the dialog in a fragment transaction. Nothing happens when the manager is null.
     */
    fun showDialog(fragmentManager: FragmentManager?, tag: String) {
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(this, tag)
        transaction?.commit()
    }

    companion object {
        private const val INFO_MESSAGE = "info_message"
        private const val SHOW_USE_PASSWORD = "show_use_password"

        /**
         * Cria o dialog com os argumentos informados.
         *
         * @param infoMessage     messagem de Informação do dialog
         * @param showUsePassword true para mostrar link da tela, false para não mostrar
         */
        fun newInstance(infoMessage: String, showUsePassword: Boolean): FingerprintDialogFragment {
            // Arguments survive fragment recreation, which is why onCreateView reads its settings
            // from them.
            val args = Bundle()
            args.putString(INFO_MESSAGE, infoMessage)
            args.putBoolean(SHOW_USE_PASSWORD, showUsePassword)
            val fragment = FingerprintDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private fun handleCancelClick(fragment: FingerprintDialogFragment, v: View?) {
            fragment.cancelAuthentication()
        }

        private fun handleSecondClick(fragment: FingerprintDialogFragment, v: View?) {
            fragment.advanceStage()
        }
    }
}
