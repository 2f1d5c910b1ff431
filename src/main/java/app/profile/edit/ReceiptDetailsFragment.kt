/*
 * Shows the receipt for one visit. onViewReady reads the patient and visit ids from the arguments
 * and fetches that patient's payments. It keeps the payment whose consultation matches the visit
 * and fills the date, time and amount views from it. initViews loads the label texts and
 * onDataReady applies them. Tapping the download link stores the receipt URL, shows the loading
 * dialog and runs a Dexter storage permission check. onPermissionsChecked then downloads the PDF
 * into a receipts folder and passes the folder and file name to FileDownloadListener.
 */
package app.profile.edit

import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.api.AppApiClient
import app.api.NonEmptyDataCallback4
import api2.BaseFragmentNewViewBinding
import models.PaymentModel
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import dialogs.LoadingDialog
import com.downloader.PRDownloader
import net.lorvabex.professionals.R
import app.databinding.FragmentReceiptDetailsBinding
import net.lorvabex.professionals.models.ModelSpecialty
import app.common.DateTimeUtil
import app.common.StringUtils
import api2.BaseApiClient
import app.core.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject
import app.common.TextBinder
import java.text.DecimalFormat

/**
 * The fragment is its own MultiplePermissionsListener, so Dexter results arrive in
 * onPermissionsChecked and onPermissionRationaleShouldBeShown below.
 */
class ReceiptDetailsFragment : BaseFragmentNewViewBinding<FragmentReceiptDetailsBinding>(), MultiplePermissionsListener {

    // The context this screen was attached to, under the name the receipt code uses.
    private val declaredContext get() = appContext

    /**
     * Created in onViewReady. The download click handler and onPermissionsChecked dereference it
     * with !!, so they rely on onViewReady having run first.
     */
    @JvmField var loadingDialog2: LoadingDialog? = null
    /**
     * Stays null until the payments response holds a consultation with id equal to visitId. Until
     * then payment?.receiptUrl is null, so tapping the download link does nothing.
     */
    @JvmField var payment: PaymentModel? = null
    /**
     * Copied from payment just before the permission check, because onPermissionsChecked has no
     * other access to the URL it must download.
     */
    @JvmField var receiptUrl: String? = null
    /**
     * Kept as a field so the snackbar's own View action can dismiss it.
     */
    @JvmField var snackbar: Snackbar? = null
    @JvmField var specialties: java.util.ArrayList<ModelSpecialty>? = null
    /**
     * Read from the "vid" argument. It also names the downloaded file, so visit 42 gives
     * Receipt_42.pdf.
     */
    @JvmField var visitId = 0
    /**
     * Read from the "pid" argument and appended to the payments endpoint. Bundle.getInt returns 0
     * for a missing key, the same value as DEFAULT_VALUE.
     */
    @JvmField var patientId = DEFAULT_VALUE

    /**
     * Each text stays empty until initViews runs. An empty text means the view keeps its layout
     * text, or the code falls back to a string resource.
     */
    var receiptDetailsLabel = ""
    var dateAndTimeLabel = ""
    var receiptNoLabel = ""
    var typeLabel = ""
    var consultationFeeLabel = ""
    var serviceFeeLabel = ""
    var vatLabel = ""
    var discountLabel = ""
    var totalLabel = ""
    var paymentMethodLabel = ""
    var downloadReceiptLabel = ""
    var amountLabel = ""
    var loadingMessage = ""
    var storagePermissionMessage = ""
    @JvmField var downloadFailedMessage = ""
    var savedOnFormat = ""
    var viewButtonLabel = ""

    override fun initViews() {
        // Each field is filled from a translation key. onDataReady and the fallbacks in
        // onViewReady and showSavedSnackbar read these fields later.
        receiptDetailsLabel = translate("label_receipt_details")
        dateAndTimeLabel = translate("date_and_time")
        receiptNoLabel = translate("receipt_no")
        typeLabel = translate("type")
        consultationFeeLabel = translate("label_consultation_fee")
        serviceFeeLabel = translate("service_fee")
        vatLabel = translate("label_vat")
        discountLabel = translate("label_discount")
        totalLabel = translate("total")
        paymentMethodLabel = translate("payment_method")
        downloadReceiptLabel = translate("download_receipt")
        amountLabel = translate("label_amount")
        loadingMessage = translate("label_loading")
        storagePermissionMessage = translate("message_storage_permission_for_pdf")
        downloadFailedMessage = translate("message_download_failed_try_again_later")
        savedOnFormat = translate("fmt_successfully_saved_on")
        viewButtonLabel = translate("btn_view")
    }

    override fun onViewReady() {
        // Without arguments both ids stay 0, and the request is sent for patient 0.
        arguments?.let {
            patientId = it.getInt("pid")
            visitId = it.getInt("vid")
        }

        binding.layoutReceiptDetails.visibility = View.VISIBLE

        binding.viewDoctorProfile.chatIcon.visibility = View.GONE

        // An empty translation falls back to the bundled R.string.label_loading text.
        val loadingText = if (loadingMessage.isNullOrEmpty()) declaredContext!!.getString(R.string.label_loading) else loadingMessage
        loadingDialog2 = LoadingDialog(
            declaredContext,
            false,
            loadingText
        )

        val permissionRationale = if (storagePermissionMessage.isNullOrEmpty())
            declaredContext?.getString(R.string.message_storage_permission_for_pdf)
        else
            storagePermissionMessage

        // Asks for storage permission as soon as the view is ready, with the rationale text. The
        // download tap checks again through Dexter.
        requestPermissions(binding.layoutReceiptDetails, this, permissionRationale!!)

        binding.txtDownloadReceipt.setOnClickListener {
            // Nothing happens when no payment is selected yet or its receipt URL is empty.
            if (!payment?.receiptUrl.isNullOrEmpty()) {
                // The URL is stored for onPermissionsChecked, which reads receiptUrl when it
                // builds the download request; the permission check then starts the download.
                receiptUrl = payment!!.receiptUrl
                loadingDialog2!!.show()
                // Starting the download is left to onPermissionsChecked; the tap itself only shows
                // the dialog and triggers the check.
                Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(this).check()
            }
        }

        binding.imgBackButton.setOnClickListener {
            activity?.onBackPressed()
        }

        val viewModel = AppApiClient.getInstance(declaredContext)
        // For patient 17 the endpoint is buildUrl("patients/payments") followed by "/17".
        val endpoint = viewModel.buildUrl("patients/payments") + "/" + patientId

        viewModel.sendStringRequest(
            endpoint,
            0,
            "BP",
            viewModel.buildHeaders(viewModel.context),
            false,
            NonEmptyDataCallback4(object : BaseApiClient.ApiCallback {
                override fun onFailure(failureTitle: String, failureMessage: String) {
                    // The failure message is shown only while the fragment still has a view.
                    view?.let { Snackbar.make(it, failureMessage, Snackbar.LENGTH_LONG).show() }
                }

                // The payments come as the "data" array of the response, one PaymentModel each.
                override fun onSuccess2(toastMessage: String, data: String) {
                // The body is parsed as an object, and its "data" field is read as a string and
                // parsed again as an array. A missing key or a non-array value throws
                // JSONException here.
                val jsonArray = JSONArray(JSONObject(data).getString("data"))
                val payments = ArrayList<PaymentModel>()
                for (i in 0 until jsonArray.length()) {
                    // Each element is turned back into a string and mapped by the shared JSON
                    // mapper into a PaymentModel.
                    payments.add(PreferenceStore.getJsonMapper().fromJson(jsonArray.getJSONObject(i).toString(), PaymentModel::class.java))
                }
                if (payments != null) {
                    val response = payments as ArrayList<PaymentModel>

                    // Keeps the first payment whose consultation id equals the visit id from the
                    // arguments. If none match, payment stays as it was, and bindPaymentDetails
                    // runs only when a payment is set.
                    for (payment in response) {
                        if (payment.consultation.id == visitId) {
                            this@ReceiptDetailsFragment.payment = payment
                            break
                        }
                    }

                    // Runs only when the callback delivers a non-null list and a payment is set.
                    // Labels set in onDataReady are independent of this binding.
                    if (this@ReceiptDetailsFragment.payment != null) bindPaymentDetails()
                }
            }
            })
        )
    }

    /**
     * setTextIfNotEmpty leaves the layout text in place for any label that translated to an empty
     * string.
     */
    override fun onDataReady() {
        TextBinder.setTextIfNotEmpty(binding.txtTitle, receiptDetailsLabel)
        TextBinder.setTextIfNotEmpty(binding.txtDateAndTime, dateAndTimeLabel)
        TextBinder.setTextIfNotEmpty(binding.txtReceiptNo, receiptNoLabel)
        TextBinder.setTextIfNotEmpty(binding.txtType, typeLabel)
        TextBinder.setTextIfNotEmpty(binding.txtConsultationFee, consultationFeeLabel)
        TextBinder.setTextIfNotEmpty(binding.txtServiceFee, serviceFeeLabel)
        TextBinder.setTextIfNotEmpty(binding.tvVat, vatLabel)
        TextBinder.setTextIfNotEmpty(binding.txtDiscount, discountLabel)
        TextBinder.setTextIfNotEmpty(binding.txtTotal, totalLabel)
        TextBinder.setTextIfNotEmpty(binding.txtAmount, amountLabel)
        TextBinder.setTextIfNotEmpty(binding.txtPaymentMethod, paymentMethodLabel)
        TextBinder.setTextIfNotEmpty(binding.txtDownloadReceipt, downloadReceiptLabel)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReceiptDetailsBinding {
        return FragmentReceiptDetailsBinding.inflate(inflater, container, false)
    }

    /**
     * Bind all the payment and visit information to the different views.
     * if the date value is there then it will show that otherwise it will show the prescription date.
     */
    fun bindPaymentDetails() {
        // For a date made of a date part, a space and a time part, only the text before the first
        // space is formatted as the full date.
        if (payment!!.date != null && payment!!.date.length > 0) {
            val date = payment!!.date.substring(0, payment!!.date.indexOf(" "))
            binding.txtDate.text =
                DateTimeUtil.formatFullDate(date, declaredContext)
        } else {
            // The consultation's prescription upload date is used only when the payment has no
            // date.
            if (payment!!.consultation.prescriptionUploadedDate != null && payment!!.consultation.prescriptionUploadedDate.length > 0) {
                binding.txtDate.text = DateTimeUtil.formatFullDate(payment!!.consultation.prescriptionUploadedDate.substring(0, payment!!.consultation.prescriptionUploadedDate.indexOf(" ")), declaredContext)
            }
        }
        // Reads the same date the branch above used, and skips the time when neither is set.
        // Index 1 of the returned parts is taken as the time text.
        val timeSource = if (!payment!!.date.isNullOrEmpty()) payment!!.date else payment!!.consultation.prescriptionUploadedDate
        if (!timeSource.isNullOrEmpty()) {
            val timeParts = DateTimeUtil.getRelativeTimeParts(timeSource)
            binding.txtTime.text = timeParts[1]
        }
        binding.txtReceiptNoValue.text = payment!!.receiptNo.toString()
        // Each amount starts at 0.0, so a null field on the payment shows as 0.
        var billedAmount = 0.0
        var discount = 0.0
        var albCharge = 0.0
        var vat = 0.0
        var consultationAmount = 0.0
        if (payment!!.amount != null) billedAmount = payment!!.amount.toDouble()
        if (payment!!.discount != null) discount = payment!!.discount.toDouble()
        if (payment!!.doctimeServiceCharge != null) albCharge = payment!!.doctimeServiceCharge.toDouble()
        if (payment!!.vatAmount != null) vat = payment!!.vatAmount.toDouble()
        // The consultation fee is read without a null check, unlike the amounts above.
        consultationAmount = payment!!.consultation.fee.toDouble()
        // The total adds only the billed amount and the service charge. For example, 500.0 plus
        // 20.0 shows 520, while VAT and discount are shown but not added.
        val totalPayable = billedAmount + albCharge
        // A default DecimalFormat groups thousands and keeps up to three fraction digits, so
        // 1500.5 prints as "1,500.5" in an English locale.
        var formatter = DecimalFormat()
        binding.txtConsultationFeeValue.text = formatter.format(consultationAmount)
        // setBengaliText receives the current language after each value is formatted, so it sees
        // the formatted text.
        TextBinder.setBengaliText(binding.txtConsultationFeeValue, language)
        formatter = DecimalFormat()
        binding.txtServiceFeeValue.text = formatter.format(albCharge)
        TextBinder.setBengaliText(binding.txtServiceFeeValue, language)
        formatter = DecimalFormat()
        binding.tvVatValue.text = formatter.format(vat)
        TextBinder.setBengaliText(binding.tvVatValue, language)
        formatter = DecimalFormat()
        binding.txtDiscountValue.text = formatter.format(discount)
        TextBinder.setBengaliText(binding.txtDiscountValue, language)
        formatter = DecimalFormat()
        binding.txtTotalValue.text = formatter.format(totalPayable)
        TextBinder.setBengaliText(binding.txtTotalValue, language)
        binding.txtPaymentMethodValue.text = payment!!.paymentMethod
    }

    fun showSavedSnackbar(filePath: String, fileName: String) {
        // The format takes the file name first and the folder second, both for the translated text
        // and for the resource fallback.
        val msg = if (savedOnFormat.isNullOrEmpty())
            declaredContext!!.getString(R.string.fmt_successfully_saved_on, fileName, filePath)
        else
            StringUtils.formatString(savedOnFormat, fileName, filePath)!!
        // LENGTH_INDEFINITE keeps the message up until its action is tapped or it is dismissed.
        snackbar = Snackbar.make(binding.layoutReceiptDetails, msg, Snackbar.LENGTH_INDEFINITE)
        val viewLabel = if (viewButtonLabel.isNullOrEmpty())
            declaredContext!!.getString(R.string.btn_view)
        else
            viewButtonLabel

        // The View action only dismisses the snackbar; it does not open the file.
        snackbar?.setAction(viewLabel) {
            snackbar?.dismiss()
        }
        // The background and action text colours come from app colour resources and need a
        // non-null context.
        ContextCompat.getColor(declaredContext!!, R.color.color_blue)
            .let { snackbar!!.view.setBackgroundColor(it) }
        ContextCompat.getColor(declaredContext!!, R.color.color_white)
            .let { snackbar!!.setActionTextColor(it) }
        snackbar!!.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // From API 29 the file goes to the app-specific external folder, which needs no storage
        // permission, so the download proceeds even if the request was denied.
        if (report.areAllPermissionsGranted() || Build.VERSION.SDK_INT >= 29) {
            try {
                // Named after the visit, so downloading the same visit again uses the same file
                // name.
                val fileName = "Receipt_$visitId.pdf"

                // Both branches end in the same relative folder path. Only the base directory
                // differs between the app-specific external directory and the shared external
                // storage root.
                val filePath = if (Build.VERSION.SDK_INT >= 29) {
                    activity?.getExternalFilesDir(null).toString() + "/DocTime/" +
                            "Receipts/"
                } else {
                    Environment.getExternalStorageDirectory()
                        .toString() + "/DocTime/Receipts/"
                }

                // PRDownloader takes the URL, the target folder and the file name. build() creates
                // the request and start() runs it with the listener.
                val downloadRequest = PRDownloader.download(
                    receiptUrl,
                    filePath,
                    fileName
                )
                val downloadManager = downloadRequest.build()
                downloadManager.start(
                    FileDownloadListener(
                        this@ReceiptDetailsFragment,
                        filePath,
                        fileName
                    )
                )

            } catch (ex: java.lang.Exception) {
                // If building or starting the download throws, the stack trace is printed and the
                // loading dialog is closed so it does not stay up.
                ex.printStackTrace()
                if (loadingDialog2!!.isShowing())
                    loadingDialog2!!.dismiss()
            }

        } else {
            // When permissions are refused below API 29, the dialog is closed and no message is
            // shown.
            if (loadingDialog2!!.isShowing())
                loadingDialog2!!.dismiss()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: List<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues the request straight to the system prompt without showing a rationale first.
        token.continuePermissionRequest()
    }

    companion object {
        /**
         * Starting value of patientId before the arguments are read.
         */
        const val DEFAULT_VALUE = 0
    }
}
