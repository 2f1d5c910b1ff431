/*
 * Builds and shows the app's full-screen, translucent, non-cancelable dialogs: a two-button
 * prompt, a listener-driven action prompt, a dialog driven by a layout id, a generic drug details
 * list, an emergency notice and legal text in a WebView. Several public entry points first read
 * localized labels from DatabaseProvider on an IO coroutine into this object's mutable string
 * fields, then switch to Main to build the view. The builders therefore read those shared fields
 * rather than parameters, and an empty field falls back to a string resource or leaves the
 * layout's own text. Each builder replaces currentDialog and adds it to openDialogs, and
 * dismissCurrent closes currentDialog and pops the last list entry. Callers' callbacks are kept in
 * dialogCallback or dialogListener so the click listeners built here can reach them.
 */
package dialogs

import app.adapters3.ClickActionListener
import app.adapters3.GenericDetailsAdapter
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import database.DatabaseProvider
import app.ui.actions.PdfItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ChoiceListener
import druginfo.GenericDetail
import net.lorvabex.professionals.R
import org.json.JSONObject
import app.core.PreferenceStore
import app.common.GlideImageLoader
import app.common.TextBinder
import java.util.ArrayList

object Dialogs {
    // global dialog operations
    @JvmField var currentDialog: Dialog? = null
    /**
     * Set by showBasicDialogView only when a non-null callback is passed, so a null argument
     * leaves the previous dialog's callback in place.
     */
    @JvmField var dialogCallback: DialogCallback? = null
    /**
     * Set by showDialog only when a non-null listener is passed; a null keeps whatever listener an
     * earlier layout dialog stored.
     */
    @JvmField var dialogListener: ChoiceListener? = null
    @JvmField var medicineDeliveryPartner: String? = ""
    @JvmField var btnBackToDashboard: String? = ""
    @JvmField var insuranceActivated: String? = ""
    @JvmField var appointmentWithDoctor: String? = ""
    @JvmField var btnGotIt: String? = ""
    @JvmField var thankYouForSubscription: String? = ""
    @JvmField var enjoyBenefits: String? = ""
    @JvmField var amountPaidLabel: String? = ""
    @JvmField var startingDateLabel: String? = ""
    @JvmField var validTill: String? = ""
    @JvmField var btnExploreBenefits: String? = ""
    @JvmField var specialFeeTitle: String? = ""
    @JvmField var specialFeeDescription: String? = ""
    @JvmField var consultationLabel: String? = ""
    @JvmField var vatLabel: String? = ""
    @JvmField var btnPay: String? = ""
    @JvmField var weNeedMoreInfo: String? = ""
    @JvmField var thisWillTakeFewMinutes: String? = ""
    /**
     * Read only for dialog_activate_insurance_alert, together with weNeedMoreInfo and
     * thisWillTakeFewMinutes.
     */
    @JvmField var messageText: String? =
        ""
    @JvmField var btnLater: String? = ""
    @JvmField var areYouSure: String? = ""
    @JvmField var ifYouDoNotProvide: String? = ""
    @JvmField var btnSkipForNow: String? = ""
    @JvmField var btnSetupInsurance: String? = ""
    @JvmField var btnActivate: String? = ""
    /**
     * The reminder layout fills the same view ids as the alert layout (txt_we_need_more_info,
     * txt_this_will_take_few_minutes), but from these separate reminder fields, so setting one set
     * does not change the other dialog.
     */
    @JvmField var reminderMoreInfo: String? = ""
    @JvmField var reminderFewMinutes: String? = ""
    @JvmField var reminderActivateInsurance: String? = ""

    /**
     * Labels for the message_unable_to_load layout only.
     */
    @JvmField var unableToLoadVat: String? = ""
    @JvmField var unableToLoadDescription: String? = ""
    @JvmField var unableToLoadOk: String? = ""

    @JvmField var ourMedicinePartner: String? = ""
    @JvmField var orderPlacedText: String? = ""
    @JvmField var whatHappensNext: String? = ""
    // general
    @JvmField var btnViewPrescription: String? = ""
    @JvmField var btnCancel: String? = ""
    @JvmField var btnOk: String? = ""
    @JvmField var btnView: String? = ""
    @JvmField var btnCallCustomerSupport: String? = ""
    @JvmField var btnViewLabel: String? = ""
    @JvmField var btnLogout: String? = ""
    @JvmField var btnDismiss: String? = ""
    @JvmField var btnUpdate: String? = ""
    @JvmField var btnExit: String? = ""
    @JvmField var btnClose: String? = ""
    // for legals dialog
    @JvmField var signUpTermsAndCondition: String? = ""
    @JvmField var signUpPrivacyPolicy: String? = ""
    @JvmField var labelPaymentTerms: String? = ""
    // for dialog emergency
    @JvmField var emergencyCheckItsNot: String? = ""
    @JvmField var emergencyTripleNine: String? = ""
    @JvmField var emergencyNowIf: String? = ""
    @JvmField var emergencyIUnderstand: String? = ""
    // for basic with listener
    @JvmField var btnConfirmDelete: String? = ""
    // track open dialogs here
    @JvmField var openDialogs: ArrayList<Dialog?>? = null
    // Button handlers the show methods wire: close buttons only dismiss; the layout dialog's
    // confirm and cancel buttons dismiss and then report TRUE or FALSE to dialogListener.
    private val onCloseIconClick: View.OnClickListener = DismissClickListener.FIRST
    private val onCloseClick: View.OnClickListener = DismissClickListener.SECOND
    /**
     * Attached by showEmergencyDialog, to its close image and to its btn_none_of_these button.
     */
    private val onImageCloseClick: View.OnClickListener = DismissOrNavigateClickListener.FIRST
    private val onNoneOfTheseClick: View.OnClickListener = DismissOrNavigateClickListener.SECOND
    private val onDismissClick: View.OnClickListener = AcceptClickListener.INSTANCE
    private val onCancelClick: View.OnClickListener = RejectClickListener.INSTANCE

    /**
     * Callback for showBasicDialog and showBasicDialogView, kept in dialogCallback so the option
     * click listeners can use it.
     */
    interface DialogCallback {
        fun onPrimaryClick(position: Int)
        fun onSecondaryClick(position: Int)
    }

    /**
     * Passed, together with optionType and payload, to the two click listeners that
     * showActionDialog attaches to its buttons.
     */
    interface DialogActionListener {
        fun onAction(payload: Any?)
        fun onConfirm()
    }

    /**
     * Loads the general button labels on IO, then shows the given layout on Main through
     * showDialog, with no images. clickId gets the confirm handler and cancelId, when not null,
     * gets the cancel handler.
     */
    @JvmStatic
    fun showCustomLayoutDialog(context: Context?, layout: Int, listener: ChoiceListener?, clickId: Int, cancelId: Int?, textInfoMap: Map<Int, String>?) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // get all texts here
                val dbProvider = DatabaseProvider(context!!.applicationContext as Application)
                // Each assignment overwrites the shared field at once, even while another dialog
                // built from these fields is open.
                btnViewPrescription = dbProvider.getText("btn_view_prescription")
                btnCancel = dbProvider.getText("btn_cancel")
                btnOk = dbProvider.getText("btn_ok")
                btnView = dbProvider.getText("btn_view")
                btnCallCustomerSupport = dbProvider.getText("btn_call_customer_support")
                btnViewLabel = dbProvider.getText("btn_view")
                btnLogout = dbProvider.getText("btn_logout")
                btnDismiss = dbProvider.getText("btn_dismiss")
                btnUpdate = dbProvider.getText("btn_update")
                btnExit = dbProvider.getText("btn_exit")
                btnClose = dbProvider.getText("btn_close")
                // The view is built only after every label above is assigned, and on the main
                // thread, so showDialog reads the fresh values.
                CoroutineScope(Dispatchers.Main).launch {
                    showDialog(context, layout, listener, clickId, cancelId, textInfoMap, null)
                }
            }

        } catch (e: Exception) {
            // Reached only if starting the coroutine throws; the dialog is then built with
            // whatever labels the fields already hold.
            showDialog(context, layout, listener, clickId, cancelId, textInfoMap, null)
        }
    }

    /**
     * Shows one list row per key of a JSON object string, skipping the key "ref" in any letter
     * case. Underscores in a key become spaces in the row title. For example,
     * {"ref":"x","film_coated":"10 mg","syrup":null} gives one row, "film coated" with "10 mg",
     * because a JSON null reads back as the text "null" and is dropped.
     */
    @JvmStatic
    fun showGenericDetailsDialog(context: Context?, jsonInfoObj: String) {
        currentDialog = Dialog(context!!, android.R.style.Theme_Translucent)
        currentDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(R.layout.dialog_generic_details)
        currentDialog!!.setCancelable(false)

        val rv = currentDialog!!.findViewById<RecyclerView>(R.id.rv_generic_type)
        val adapter = GenericDetailsAdapter(context)
        try {
            // An empty string skips parsing and never attaches the adapter, so the dialog opens
            // with an empty list and only its close icon.
            if (jsonInfoObj.count() > 0) {
                val json = JSONObject(jsonInfoObj)
                // Rows follow the order returned by json.keys().
                json.keys().forEach {
                    // A new model for each key, so every row the adapter holds is a separate
                    // object.
                    val model = GenericDetail()
                    if (!it.equals("ref", true)) {
                        model.dosage = json.getString(it)
                        model.genericType = it.replace("_", " ")
                        Log.d("logData", "model.name>>>${model.genericType}")
                        Log.d("logData", "model.value>>>${model.dosage}")
                        // Drops null, empty and literal "null" (any case) values, so only keys
                        // with a real dosage text become rows.
                        if (!model.dosage.isNullOrEmpty() && !model.dosage.equals("null", true)){
                            adapter.addItem(
                                model
                            )
                        }
                    }
                }
                // The list is laid out vertically and does not scroll on its own, so the dialog's
                // layout decides how the rows scroll.
                val llm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rv.overScrollMode = View.OVER_SCROLL_NEVER
                rv.isNestedScrollingEnabled = false
                rv.setHasFixedSize(true)
                rv.layoutManager = llm
                rv.adapter = adapter
            }
        } catch (e: Exception) {
            // Invalid JSON, or a failing getString, jumps here before the adapter is attached, so
            // no rows show even if some were already added. The dialog still opens.
            e.printStackTrace()
        }
        // The close icon is the only button this dialog gets, and setCancelable(false) blocks the
        // back key and outside taps.
        currentDialog!!.findViewById<View>(R.id.iv_close).setOnClickListener(onCloseIconClick)
        currentDialog!!.show()
        // Added after show(), like the other builders, so dismissCurrent can pop it later.
        trackOpenDialog()
    }

    /**
     * Loads the same general labels as showCustomLayoutDialog, then builds the two-button prompt
     * on Main through showBasicDialogView. The context must be an Activity, because that view
     * casts it.
     */
    @JvmStatic
    fun showBasicDialog(context: Context?, title: String?, body: String?, titleColor: Int, optionType: Int, callback: DialogCallback?) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // get all texts here
                val dbProvider = DatabaseProvider(context!!.applicationContext as Application)
                btnViewPrescription = dbProvider.getText("btn_view_prescription")
                btnCancel = dbProvider.getText("btn_cancel")
                btnOk = dbProvider.getText("btn_ok")
                btnView = dbProvider.getText("btn_view")
                btnCallCustomerSupport = dbProvider.getText("btn_call_customer_support")
                btnViewLabel = dbProvider.getText("btn_view")
                btnLogout = dbProvider.getText("btn_logout")
                btnDismiss = dbProvider.getText("btn_dismiss")
                btnUpdate = dbProvider.getText("btn_update")
                btnExit = dbProvider.getText("btn_exit")
                btnClose = dbProvider.getText("btn_close")
                CoroutineScope(Dispatchers.Main).launch {
                    showBasicDialogView(context, title, body, titleColor, optionType, callback)
                }
            }

        } catch (e: Exception) {
            // Reached only if starting the coroutine throws; the prompt then uses the label fields
            // as they stand.
            showBasicDialogView(context, title, body, titleColor, optionType, callback)
        }
    }

    /**
     * Loads the confirm-delete, cancel, close and ok labels, then builds showActionDialog on Main.
     * The listener gets payload back through the click listeners.
     */
    @JvmStatic
    fun showBasicDialogWithListener(
        context: Context, title: String?,
        body: String?, optionType: Int,
        listener: DialogActionListener, payload: Any?
    ) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // get all texts here
                val dbProvider = DatabaseProvider(context.applicationContext as Application)
                // Only these four fields are refreshed here; showActionDialog reads
                // btnConfirmDelete, btnCancel, btnClose and btnOk.
                btnConfirmDelete = dbProvider.getText("btn_confirm_delete")
                btnCancel = dbProvider.getText("btn_cancel")
                btnClose = dbProvider.getText("btn_close")
                btnOk = dbProvider.getText("btn_ok")
                CoroutineScope(Dispatchers.Main).launch {
                    showActionDialog(context, title, body, optionType, listener, payload)
                }
            }
        }catch (e: Exception) {
            showActionDialog(context, title, body, optionType, listener, payload)
        }
    }

    fun showEmergencyDialog(context: Context) {
        currentDialog = Dialog(context, android.R.style.Theme_Translucent)
        currentDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(R.layout.dialog_emergency)
        currentDialog!!.setCancelable(false)

        val llEmergenciesList = currentDialog!!.findViewById<LinearLayout>(R.id.ll_emergencies_list)
        val txtHeading: TextView = currentDialog!!.findViewById(R.id.txt_heading)
        val txt999: TextView = currentDialog!!.findViewById(R.id.txt_999)
        val txtNowIfYouHave: TextView = currentDialog!!.findViewById(R.id.txt_now_if_you_have)
        val btnNoneOfThese: Button = currentDialog!!.findViewById(R.id.btn_none_of_these)
        // Each view keeps its layout text when the matching emergency field is empty.
        TextBinder.setTextIfNotEmpty(txtHeading, emergencyCheckItsNot)
        TextBinder.setTextIfNotEmpty(txt999, emergencyTripleNine)
        TextBinder.setTextIfNotEmpty(txtNowIfYouHave, emergencyNowIf)
        TextBinder.setTextIfNotEmpty(btnNoneOfThese, emergencyIUnderstand)
        // Clears any rows already in the layout so the list holds exactly one row per emergency
        // item.
        llEmergenciesList.removeAllViews()
        val emergencyCodesData: Array<String> = context.resources.getStringArray(R.array.emergency_items)
        val emergencyCodesHeading: Array<String> = context.resources.getStringArray(R.array.emergency_heading)
        for (i in emergencyCodesData.indices) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemView: View = inflater.inflate(R.layout.row_headline, null)
            val txtNews = itemView.findViewById<View>(R.id.txt_news) as TextView
            // Every occurrence of the heading inside the item is wrapped in a black font tag
            // before the HTML is parsed. For item "Chest pain lasting" with heading "Chest pain",
            // the row renders "Chest pain" in black followed by " lasting". An item that does not
            // contain its heading shows unchanged.
            txtNews.text = Html.fromHtml(
                emergencyCodesData[i].replace(
                    emergencyCodesHeading[i],
                    "<font color='#000000'>" + emergencyCodesHeading[i] + "</font>"
                )
            )
            llEmergenciesList.addView(itemView)
        }
        // The close image and the none-of-these button share DismissOrNavigateClickListener but
        // get different instances.
        currentDialog!!.findViewById<View>(R.id.img_close).setOnClickListener(onImageCloseClick)
        currentDialog!!.findViewById<Button>(R.id.btn_none_of_these)
            .setOnClickListener(onNoneOfTheseClick)
        currentDialog!!.show()
        trackOpenDialog()
    }

    /**
     * Loads the three legal titles and the close label on IO, then builds the legal dialog on Main
     * through showLegalsDialogAsync.
     */
    @JvmStatic
    fun showLegalsDialog(context: Context?, legalVersion: Int, userType: Int) {

        try {
            CoroutineScope(Dispatchers.IO).launch {
                // get all texts here
                val dbProvider = DatabaseProvider(context!!.applicationContext as Application)
                signUpTermsAndCondition = dbProvider.getText("sign_up_terms_and_condition")
                signUpPrivacyPolicy = dbProvider.getText("sign_up_privacy_policy")
                labelPaymentTerms = dbProvider.getText("label_payment_terms")
                btnClose = dbProvider.getText("btn_close")
                CoroutineScope(Dispatchers.Main).launch {
                    showLegalsDialogAsync(context, legalVersion, userType)
                }
            }

        } catch (e: Exception) {
            // Reached only if starting the coroutine throws; the titles then fall back to the
            // string resources when the fields are empty.
            showLegalsDialogAsync(context, legalVersion, userType)
        }
    }

    // legalVer: 1 terms, 2 privacy policy, 3 payment terms; userType 0 is a doctor
    private suspend fun legalsDialogCoroutine(context: Context?, legalVer: Int, userType: Int) {
        // Builds the dialog on the main thread, then suspends in withContext(Dispatchers.IO) to
        // read the legal text from the database, and resumes on Main to load it into the WebView.
        // A legalVer other than 1, 2 or 3 matches no branch, so the title keeps the layout's text
        // and the WebView gets an empty page.
        currentDialog = Dialog(context!!, android.R.style.Theme_Translucent)
        currentDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(R.layout.fragment_dialog_legals)
        currentDialog!!.setCancelable(false)
        val txtTtile: TextView = currentDialog!!.findViewById(R.id.txt_dialog_title)
        val webView: WebView = currentDialog!!.findViewById(R.id.web_view)
        val dbProvider = DatabaseProvider(context)
        // Stays empty unless one of the three branches assigns it.
        var content = ""
        if (legalVer == 1) {
            txtTtile.text = if (!signUpTermsAndCondition.isNullOrEmpty()) signUpTermsAndCondition else context.getString(R.string.sign_up_terms_and_condition)
            withContext(Dispatchers.IO) {
                // Wrapper that sets the body font, a 12px size and black text; the legal text from
                // the database goes inside the body as it is.
                val htmlData = "<html>" +
                        "<head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {" +
                        "font-family: century-gothic; " +
                        "src: url('file:///android_res/font/century_gothic.ttf'); " +
                        "} " +
                        "body {" +
                        "font-family: century-gothic; " +
                        "font-size: 12px; " +
                        "color: #000000; " +
                        "}" +
                        "</style></head>" +
                        "<body>"
                // Any nonzero userType gets the patient terms; only 0 gets the doctor terms.
                if (userType != 0) {
                    content =
                        (htmlData + dbProvider.getLegal("terms_for_patient").content + "</body></html>")
                } else {
                    content =
                        (htmlData + dbProvider.getLegal("terms_for_doctor").content + "</body></html>")
                }
            }
        }
        if (legalVer == 2) {
            txtTtile.text = if (!signUpPrivacyPolicy.isNullOrEmpty()) signUpPrivacyPolicy else context.getString(R.string.sign_up_privacy_policy)
            withContext(Dispatchers.IO) {
                // The privacy policy has its own style block, and the same privacy_policy entry is
                // loaded for every userType.
                val htmlData = "<html>" +
                        "<head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {" +
                        "font-family: century; " +
                        "src: 2131296256; " +
                        "} " +
                        "body {" +
                        "font-family: 'century'; " +
                        "font-size: 12px; " +
                        "color: #000000; " +
                        "}" +
                        "</style></head>" +
                        "<body>"
                content =
                    (htmlData + dbProvider.getLegal("privacy_policy").content + "</body></html>")
            }
        }
        if (legalVer == 3) {
            txtTtile.text = if (!labelPaymentTerms.isNullOrEmpty()) labelPaymentTerms else context.getString(R.string.label_payment_terms)
            withContext(Dispatchers.IO) {
                val htmlData = "<html>" +
                        "<head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {" +
                        "font-family: century-gothic; " +
                        "src: url('file:///android_res/font/century_gothic.ttf'); " +
                        "} " +
                        "body {" +
                        "font-family: century-gothic; " +
                        "font-size: 12px; " +
                        "color: #000000; " +
                        "}" +
                        "</style></head>" +
                        "<body>"

                // Payment terms are chosen by the stored user's role, not by userType. Only a role
                // equal to "doctor" gets the doctor terms; any other value gets the patient terms.
                if (PreferenceStore.getUser(context).userRole != "doctor") {
                    content =
                        (htmlData + dbProvider.getLegal("payment_terms_for_patient").content + "</body></html>")
                } else {
                    content =
                        (htmlData + dbProvider.getLegal("payment_terms_for_doctor").content + "</body></html>")
                }
            }
        }
        webView.isScrollbarFadingEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // The HTML is passed as an inline string in UTF-8, with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        // This local name hides the object's btnClose field, so the field is reached as
        // Dialogs.btnClose below.
        val btnClose = currentDialog!!.findViewById<Button>(R.id.btn_close)
        // When the close label is empty, the button keeps its layout text.
        if (!Dialogs.btnClose.isNullOrEmpty()) {
            btnClose.text = Dialogs.btnClose
        }
        btnClose.setOnClickListener(onCloseClick)
        currentDialog!!.show()
        // Same steps as trackOpenDialog, written out here.
        if (openDialogs == null) {
            openDialogs = ArrayList()
        }
        openDialogs!!.add(currentDialog)
    }

    /**
     * Acts only while currentDialog is showing. It removes the last openDialogs entry, assuming
     * that entry is currentDialog, and then dismisses. currentDialog is not cleared, so a second
     * call finds it no longer showing and does nothing.
     */
    @JvmStatic
    fun dismissCurrent() {
        if (currentDialog != null && currentDialog!!.isShowing) {
            if (openDialogs != null && openDialogs!!.isNotEmpty()) {
                openDialogs!!.removeAt(openDialogs!!.size - 1)
            }
            currentDialog!!.dismiss()
        }
    }

    /**
     * Appends currentDialog as it is now, so the caller must have built and assigned the dialog
     * first. Each call adds an entry, so calling it twice for one dialog leaves two entries.
     */
    fun trackOpenDialog() {
        // to track this dialog to any ongoing dialogs which can be closed later
        if (openDialogs == null) {
            openDialogs = ArrayList()
        }
        openDialogs!!.add(currentDialog)
    }

    /**
     * titleColor picks the accent colour (101..105), optionType picks the button labels
     * */
    fun showBasicDialogView(context: Context?, title: String?, body: String?, titleColor: Int,
                                       optionType: Int, callback: DialogCallback?) {
        // Layout dialog_dt_basic with title and body as passed. titleColor 101 to 105 colours the
        // title and the primary button; 105 also gives the secondary button grey with black text,
        // and any other value keeps the layout's colours. optionType picks the button labels, and
        // a type not listed keeps the layout's labels.
        currentDialog = Dialog(context!!, android.R.style.Theme_Translucent)
        // A null callback keeps the callback of an earlier prompt.
        if (callback != null) {
            this.dialogCallback = callback
        }
        currentDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(R.layout.dialog_dt_basic)
        currentDialog!!.setCancelable(false)
        val txtTitle = currentDialog!!.findViewById<TextView>(R.id.txt_title)
        val txtBody = currentDialog!!.findViewById<TextView>(R.id.txt_body)
        val btnOne = currentDialog!!.findViewById<AppCompatButton>(R.id.btn_primary)
        val btnTwo = currentDialog!!.findViewById<AppCompatButton>(R.id.btn_secondary)
        txtTitle.text = title
        txtBody.text = body
        when (titleColor) {
            101 -> {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_green))
                btnOne.setBackgroundColor(ContextCompat.getColor(context, R.color.color_green))
            }
            102 -> {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_mustard_yellow))
                btnOne.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_mustard_yellow
                    )
                )
            }
            103 -> {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_red_light))
                btnOne.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red_light))
            }
            104 -> {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_blue_ribbon))
                btnOne.setBackgroundColor(ContextCompat.getColor(context, R.color.color_blue_ribbon))
            }
            105 -> {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_blue_ribbon))
                btnOne.setBackgroundColor(ContextCompat.getColor(context, R.color.color_blue_ribbon))
                btnTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.color_mid_grey))
                btnTwo.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            }
        }
        Log.i("TAG", "basicDialogExt: => $optionType")
        // Each label uses the loaded field when it is not empty, otherwise a string resource. For
        // example, type 18 with an empty btnCallCustomerSupport shows
        // R.string.btn_call_customer_support on the primary button and Close, loaded or from
        // resources, on the secondary.
        when (optionType) {
            11 -> {
                // view prescription
                btnOne.text = if (!btnViewPrescription.isNullOrEmpty()) btnViewPrescription else context.getString(R.string.btn_view_prescription)
                btnTwo.text = if (!btnCancel.isNullOrEmpty()) btnCancel else context.getString(R.string.btn_cancel)
            }
            12,17 -> {
                btnOne.text = if (!btnOk.isNullOrEmpty()) btnOk else context.getString(R.string.btn_ok)
                btnTwo.text = if (!btnCancel.isNullOrEmpty()) btnCancel else context.getString(R.string.btn_cancel)
            }
            13,14,16 -> {
                btnOne.text = if (!btnView.isNullOrEmpty()) btnView else context.getString(R.string.btn_view_small)
                btnTwo.text = if (!btnCancel.isNullOrEmpty()) btnCancel else context.getString(R.string.btn_cancel)
            }
            18 -> {
                btnOne.text = if (!btnCallCustomerSupport.isNullOrEmpty()) btnCallCustomerSupport else context.getString(R.string.btn_call_customer_support)
                btnTwo.text = if (!btnClose.isNullOrEmpty()) btnClose else context.getString(R.string.btn_close)
            }
            20 -> {
                btnOne.text = if (!btnViewLabel.isNullOrEmpty()) btnViewLabel else context.getString(R.string.btn_view)
                btnTwo.text = if (!btnDismiss.isNullOrEmpty()) btnDismiss else context.getString(R.string.btn_dismiss)
            }
            22 -> {
                btnOne.text = if (!btnCallCustomerSupport.isNullOrEmpty()) btnCallCustomerSupport else context.getString(R.string.btn_call_customer_support)
                btnTwo.text = if (!btnLogout.isNullOrEmpty()) btnLogout else context.getString(R.string.btn_logout)
            }
            23 -> {
                btnOne.text = if (!btnUpdate.isNullOrEmpty()) btnUpdate else context.getString(R.string.update_now)
                btnTwo.text = if (!btnExit.isNullOrEmpty()) btnExit else context.getString(R.string.btn_exit)
            }
            // Types 26 and 27 look the same, with one OK button; they differ only in the
            // optionType passed to the click listeners below.
            26 -> {
                btnTwo.visibility = View.GONE
                btnOne.text = if (!btnOk.isNullOrEmpty()) btnOk else context.getString(R.string.btn_ok)
            }
            27 -> {
                btnTwo.visibility = View.GONE
                btnOne.text = if (!btnOk.isNullOrEmpty()) btnOk else context.getString(R.string.btn_ok)
            }
        }

        // Both buttons get listeners built with optionType, even when the secondary button is
        // hidden by GONE.
        currentDialog!!.findViewById<View>(R.id.btn_primary)
            .setOnClickListener(OptionClickListener(optionType))
        currentDialog!!.findViewById<View>(R.id.btn_secondary)
            .setOnClickListener(OptionSecondaryClickListener(optionType))
        // Showing on a finishing activity would fail, so it is skipped; the cast requires an
        // Activity context. Only a shown dialog is tracked.
        if (!(context as Activity).isFinishing) {
            currentDialog!!.show()
            trackOpenDialog()
        }
    }

    /**
     * Same dialog_dt_basic layout as showBasicDialogView, but with no colour handling, and clicks
     * go to a DialogActionListener with payload instead of the shared dialogCallback. It loads no
     * labels itself, so it relies on the fields that showBasicDialogWithListener filled.
     */
    fun showActionDialog(context: Context, title: String?, body: String?, optionType: Int, listener: DialogActionListener, payload: Any?) {
        currentDialog = Dialog(context, android.R.style.Theme_Translucent)
        currentDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(R.layout.dialog_dt_basic)
        currentDialog!!.setCancelable(false)
        val txtTitle = currentDialog!!.findViewById<TextView>(R.id.txt_title)
        val txtBody = currentDialog!!.findViewById<TextView>(R.id.txt_body)
        val btnOne = currentDialog!!.findViewById<AppCompatButton>(R.id.btn_primary)
        val btnTwo = currentDialog!!.findViewById<AppCompatButton>(R.id.btn_secondary)
        txtTitle.text = title
        txtBody.text = body
        // Type 22 is a two-button prompt. Types 24 and 25 hide the secondary button and show one
        // button with close or ok.
        when (optionType) {
            22 -> {
                btnTwo.text = if (!btnCancel.isNullOrEmpty()) btnCancel else context.getString(R.string.btn_cancel)
                btnOne.text = if (!btnConfirmDelete.isNullOrEmpty()) btnConfirmDelete else context.getString(R.string.btn_confirm_delete)
            }
            24 -> {
                btnTwo.visibility = View.GONE
                btnOne.text = if (!btnClose.isNullOrEmpty()) btnClose else context.getString(R.string.btn_close)
            }
            25 -> {
                btnTwo.visibility = View.GONE
                // Type 25 has no resource fallback: an empty btnOk leaves the layout's own primary
                // label.
                if (!btnOk.isNullOrEmpty()){
                    btnOne.text = btnOk
                }
            }
        }
        // Both buttons get the listener, optionType and payload, each with its own fixed last
        // argument.
        currentDialog!!.findViewById<View>(R.id.btn_primary).setOnClickListener(PdfItemClickListener(listener, optionType, payload, 6))
        currentDialog!!.findViewById<View>(R.id.btn_secondary).setOnClickListener(ClickActionListener(listener, optionType, payload, 2))
        // The cast requires an Activity context; a finishing Activity does not show the dialog.
        if (!(context as Activity).isFinishing) {
            currentDialog!!.show()
        }
        trackOpenDialog()
    }

    /**
     * Fills a caller-chosen layout in three passes. First it sets texts by view id from
     * textInfoMap, then loads images by view id from imagesMap through GlideImageLoader, then
     * applies the shared label fields for known layouts. Because the last pass runs after the map,
     * a non-empty shared field replaces map text on the same view. clickId gets the confirm
     * handler and cancelId, when given, the cancel handler.
     */
    fun showDialog(context: Context?, layout: Int,
                   listener: ChoiceListener?, clickId: Int,
                   cancelId: Int?,
                   textInfoMap: Map<Int, String>?,
                   imagesMap: Map<Int, Any?>?) {
        currentDialog = Dialog(context!!, android.R.style.Theme_Translucent)
        if (listener != null) {
            this.dialogListener = listener
        }
        // Uses window!! here, unlike the other builders' window?., so a dialog without a window
        // throws.
        currentDialog!!.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        currentDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog!!.setContentView(layout)
        currentDialog!!.setCancelable(false)
        // An id missing from the layout finds null and matches neither type check, so it is
        // skipped. A Button is a TextView, so a button id matches both checks and gets the same
        // text twice.
        if (textInfoMap!=null && textInfoMap.isNotEmpty()) {
            for (id in textInfoMap.keys) {
                val viewId = id.toInt()
                val view = currentDialog!!.findViewById<View>(viewId)
                if (view is TextView) {
                    view.text = textInfoMap[viewId]
                }
                if (view is Button) {
                    view.text = textInfoMap[viewId]
                }
            }
        }
        if (imagesMap!=null && imagesMap.isNotEmpty()) {
            for (id in imagesMap.keys) {
                val viewId = id.toInt()
                // The cast throws when the id is missing from the layout or names a view that is
                // not an ImageView. The value is passed to the image loader as it is.
                val view = currentDialog!!.findViewById<View>(viewId) as ImageView
                GlideImageLoader.loadImage(context, view, imagesMap[viewId])
            }
        }
        // Layouts not listed here keep the text from textInfoMap or from the layout.
        when (layout) {
            R.layout.dialog_skip_insurance_activation -> {
                val txtAreYouSure = currentDialog!!.findViewById<TextView>(R.id.txt_are_you_sure)
                TextBinder.setTextIfNotEmpty(txtAreYouSure, areYouSure)

                val txtInfo = currentDialog!!.findViewById<TextView>(R.id.txt_if_you_do_not_provide)
                TextBinder.setTextIfNotEmpty(txtInfo, ifYouDoNotProvide)

                val btnSkip = currentDialog!!.findViewById<Button>(R.id.btn_skip_for_now)
                TextBinder.setTextIfNotEmpty(btnSkip, btnSkipForNow)

                val btnSetup = currentDialog!!.findViewById<Button>(R.id.btn_setup_insurance)
                TextBinder.setTextIfNotEmpty(btnSetup, btnSetupInsurance)
            }

            // Uses the reminder fields, not the weNeedMoreInfo and thisWillTakeFewMinutes fields
            // that the alert layout uses for the same view ids.
            R.layout.dialog_activate_insurance_reminder -> {
                val txtActivate =
                    currentDialog!!.findViewById<TextView>(R.id.tv_activate_insurance)

                TextBinder.setTextIfNotEmpty(txtActivate, reminderActivateInsurance)

                val txtInfo = currentDialog!!.findViewById<TextView>(R.id.txt_we_need_more_info)
                TextBinder.setTextIfNotEmpty(txtInfo, reminderMoreInfo)

                val txtFewMinutes =
                    currentDialog!!.findViewById<TextView>(R.id.txt_this_will_take_few_minutes)
                TextBinder.setTextIfNotEmpty(txtFewMinutes, reminderFewMinutes)

                val btnLater = currentDialog!!.findViewById<Button>(R.id.btn_later)
                TextBinder.setTextIfNotEmpty(btnLater, Dialogs.btnLater)

                val btnActivate = currentDialog!!.findViewById<Button>(R.id.btn_activate)
                TextBinder.setTextIfNotEmpty(btnActivate, Dialogs.btnActivate)
            }

            R.layout.dialog_activate_insurance_alert -> {
                val txtInfo = currentDialog!!.findViewById<TextView>(R.id.txt_we_need_more_info)
                TextBinder.setTextIfNotEmpty(txtInfo, weNeedMoreInfo)

                val txtFewMinutes =
                    currentDialog!!.findViewById<TextView>(R.id.txt_this_will_take_few_minutes)
                TextBinder.setTextIfNotEmpty(txtFewMinutes, thisWillTakeFewMinutes)

                val txtMsg = currentDialog!!.findViewById<TextView>(R.id.txt_message)
                TextBinder.setTextIfNotEmpty(txtMsg, messageText)

                val btnLater = currentDialog!!.findViewById<TextView>(R.id.btn_later)
                TextBinder.setTextIfNotEmpty(btnLater, Dialogs.btnLater)

                val btnGotIt = currentDialog!!.findViewById<TextView>(R.id.btn_got_it)
                TextBinder.setTextIfNotEmpty(btnGotIt, Dialogs.btnGotIt)
            }

            // Texts for the unable-to-load message; each view keeps its layout text when its field
            // is empty.
            R.layout.message_unable_to_load -> {
                val tvVat = currentDialog!!
                    .findViewById<TextView>(R.id.tv_vat)
                TextBinder.setTextIfNotEmpty(tvVat, unableToLoadVat)

                val tvDesc: TextView = currentDialog!!
                    .findViewById(R.id.tv_description)
                TextBinder.setTextIfNotEmpty(tvDesc, unableToLoadDescription)

                // This local btnOk hides the object's field of the same name only inside this
                // branch; the label comes from unableToLoadOk.
                val btnOk: Button = currentDialog!!
                    .findViewById(R.id.btn_ok)
                TextBinder.setTextIfNotEmpty(btnOk, unableToLoadOk)
            }

            R.layout.dialog_special_fee -> {
                val tvTitle = currentDialog!!.findViewById<TextView>(R.id.tv_title)

                TextBinder.setTextIfNotEmpty(tvTitle, specialFeeTitle)

                val txtInfo = currentDialog!!.findViewById<TextView>(R.id.tv_description)
                TextBinder.setTextIfNotEmpty(txtInfo, specialFeeDescription)

                val txtBtnLatr = currentDialog!!.findViewById<TextView>(R.id.tv_consultation_label)
                TextBinder.setTextIfNotEmpty(txtBtnLatr, consultationLabel)

                val btnVat = currentDialog!!.findViewById<TextView>(R.id.tv_vat)
                TextBinder.setTextIfNotEmpty(btnVat, vatLabel)

                val btnPay = currentDialog!!.findViewById<TextView>(R.id.btn_pay)
                TextBinder.setTextIfNotEmpty(btnPay, Dialogs.btnPay)

                val btnCancel = currentDialog!!.findViewById<TextView>(R.id.btn_cancel)
                TextBinder.setTextIfNotEmpty(btnCancel, Dialogs.btnCancel)
            }

            // Locals here share the fields' names, so the fields are read as Dialogs.x.
            R.layout.dialog_subscription_plan_success -> {
                val planSubscription = currentDialog!!.findViewById<TextView>(R.id.txt_thank_you_for_subscription)
                TextBinder.setTextIfNotEmpty(planSubscription, thankYouForSubscription)

                val enjoyBenefits = currentDialog!!.findViewById<TextView>(R.id.txt_enjoy_exclusive_benefits_on_doctime)
                TextBinder.setTextIfNotEmpty(enjoyBenefits, Dialogs.enjoyBenefits)

                val amountPaidLabel = currentDialog!!.findViewById<TextView>(R.id.txt_amount_paid_label)
                TextBinder.setTextIfNotEmpty(amountPaidLabel, Dialogs.amountPaidLabel)

                val startingDateLabel = currentDialog!!.findViewById<TextView>(R.id.txt_starting_date_label)
                TextBinder.setTextIfNotEmpty(startingDateLabel, Dialogs.startingDateLabel)

                val validTill = currentDialog!!.findViewById<TextView>(R.id.txt_valid_till)
                TextBinder.setTextIfNotEmpty(validTill, Dialogs.validTill)

                val exploreBenefits = currentDialog!!.findViewById<TextView>(R.id.btn_explore_benefits)
                TextBinder.setTextIfNotEmpty(exploreBenefits, btnExploreBenefits)
            }

            R.layout.dialog_insurance_activation_success -> {
                val txtActivate =
                    currentDialog!!.findViewById<TextView>(R.id.txt_insurance_activated)

                TextBinder.setTextIfNotEmpty(txtActivate, insuranceActivated)

                val txtInfo =
                    currentDialog!!.findViewById<TextView>(R.id.txt_your_appointment_with_doctor)
                TextBinder.setTextIfNotEmpty(txtInfo, appointmentWithDoctor)

                val btnGotIt: Button = currentDialog!!.findViewById(R.id.btn_got_it)
                TextBinder.setTextIfNotEmpty(btnGotIt, Dialogs.btnGotIt)
            }
            R.layout.dialog_order_success ->{
                val  txtOrderPlaced = currentDialog!!.findViewById<TextView>(R.id.txt_order_placed)
                TextBinder.setTextIfNotEmpty(txtOrderPlaced, orderPlacedText)

                val whatHappensNext = currentDialog!!.findViewById<TextView>(R.id.txt_what_happens_next)
                TextBinder.setTextIfNotEmpty(whatHappensNext, Dialogs.whatHappensNext)

                val ourMedicinePartner = currentDialog!!.findViewById<TextView>(R.id.txt_our_medicine_partner)
                TextBinder.setTextIfNotEmpty(ourMedicinePartner, Dialogs.ourMedicinePartner)

                val medicineDeliveryPartner = currentDialog!!.findViewById<TextView>(R.id.txt_medicine_delivery_partner)
                TextBinder.setTextIfNotEmpty(medicineDeliveryPartner, Dialogs.medicineDeliveryPartner)

                val backToDashboard = currentDialog!!.findViewById<TextView>(R.id.btn_back_to_dashboard)
                TextBinder.setTextIfNotEmpty(backToDashboard, btnBackToDashboard)
            }

        }
        // clickId must name a view in the layout, or setOnClickListener is called on null and
        // throws.
        currentDialog!!.findViewById<View>(clickId).setOnClickListener(onDismissClick)
        // Without a cancelId, only the clickId view has a handler set here.
        if (cancelId != null) {
            currentDialog!!.findViewById<View>(cancelId).setOnClickListener(onCancelClick)
        }
        currentDialog!!.show()
        trackOpenDialog()
    }

    /**
     * Starts a new Main-thread scope, not tied to any lifecycle, because legalsDialogCoroutine is
     * a suspend function that needs a coroutine to run in.
     */
    fun showLegalsDialogAsync(context: Context?, legalVersion: Int, userType: Int){
        CoroutineScope(Dispatchers.Main).launch {
            legalsDialogCoroutine(context, legalVersion, userType)
        }
    }
}
