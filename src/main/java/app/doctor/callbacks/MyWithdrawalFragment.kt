/*
 * Collects the doctor's withdrawal account as either a bank account (bank, branch, account number,
 * beneficiary name) or a mobile-banking number, and two tab buttons switch between the two forms.
 * onViewReady requests the bank list, and BanksCallback fills the bank picker and only then loads
 * the saved account. Picking a bank in BankSelectListener clears the branch and calls getBranches,
 * whose BranchesObserver fills the branch picker that BranchSelectListener reads. The nested
 * listeners write the fragment's private fields directly (bankId, branchId, the parallel bank and
 * branch lists). addPaymentAccount and updatePaymentAccount send those values as a JSON body to
 * doctors/bank-accounts.
 */
package app.doctor.callbacks

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.AddBankAccountResponseHandler
import app.api.ApplicationPresenter
import api.BanksResponseHandler
import app.api.DoctorApi
import api.UpdateBankAccountResponseHandler
import api2.BaseFragmentNewViewBinding
import app.audiocall.ClickHandler
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import app.common.HintTextStyler
import app.common.ItemListBuilder
import androidx.core.content.ContextCompat
import app.databinding.DialogActionsBinding
import dialogs.LoadingDialog
import app.doctor.home.DoctorHomeFragment
import input.InputType
import items.BranchItem
import links.LinkTextBuilder
import listeners.IndexedClickListener
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelBranch
import net.lorvabex.professionals.models.ModelBranchesResponse
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance
import net.lorvabex.professionals.networking.retrofit_latest.api.doctor_withdrawal.DoctorWithdrawalApi
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment
import net.lorvabex.professionals.ui.fragments.doctor.WithdrawFragment
import org.json.JSONException
import org.json.JSONObject
import patientqueue.PatientQueueFragment
import api2.BaseApiClient
import listeners.SpinnerItemListener
import org.json.JSONArray
import app.util.ToastUtils

/**
 * Holds the withdrawal screen's state, and its binding is DialogActionsBinding bound onto the
 * fragment_my_withdrawal layout.
 */
@SuppressLint("NonConstantResourceId")
class MyWithdrawalFragment : BaseFragmentNewViewBinding<DialogActionsBinding>() {

    /**
     * Set from the "ff" argument and read only by onClickBackButton; it stays 0 without arguments,
     * and 0 matches no case there, so back then does nothing.
     */
    private var source = 0
    /**
     * The branch request now in flight; getBranches replaces it on every bank pick.
     */
    private var branchesRequest: NetworkRequestHelper<ModelBranchesResponse?>? = null
    /**
     * Null until onViewReady, so the null-safe show and dismiss calls in BranchesObserver and
     * onDestroyView do nothing before then.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Read from the "tok" argument and sent as "token" in both request bodies; when null,
     * JSONObject.put with a null value drops the key from the body.
     */
    @JvmField var token: String? = null
    @JvmField var paymentMethod: String? = null
    /**
     * String id of the picked bank, set by BankSelectListener.
     */
    private var bankId: String? = null
    @JvmField var bankName: String? = null
    @JvmField var branchName: String? = null
    /**
     * String form of the picked branch's id; it is reset to null whenever a different bank is
     * picked.
     */
    private var branchId: String? = null
    @JvmField var accountNumber: String? = null
    /**
     * True on start and on the bank tab, false after selectMobileTab.
     */
    @JvmField var isBankSelected: Boolean = true
    /**
     * Despite the name, this holds the picked bank's numeric id rather than its picker position;
     * -1 means none. BankSelectListener compares against it to ignore a repeat pick.
     */
    @JvmField var selectedBankIndex: Int = -1
    @JvmField var selectedBranchId: Int = -1
    /**
     * Filled by BanksCallback in the server's order, so a bank picker position indexes straight
     * into it.
     */
    @JvmField val branches = ArrayList<BranchItem>()

    /** The banks of the bank picker: [branches] under the name the saved-account pre-fill reads. */
    @JvmField val banks: ArrayList<BranchItem> = branches

    /** The saved account's name (its id is kept in selectedBranchId), null until one is loaded. */
    @JvmField var accountName: String? = null
    /**
     * Kept parallel to branches: entry i is the name of branches[i].
     */
    @JvmField val bankNames = ArrayList<String?>()
    /**
     * Holds the picked branch's id (not its position), and -1 when none is picked or after the
     * bank changes.
     */
    @JvmField var selectedBranchIndex: Int = -1
    /**
     * Parallel to branchList, both filled by BranchesObserver; a branch picker position indexes
     * branchList.
     */
    private val branchNames = ArrayList<String?>()
    private val branchList = ArrayList<ModelBranch?>()


    /**
     * attachToRoot is false because the caller adds the returned root; the layout must contain
     * every view DialogActionsBinding binds, or bind throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): DialogActionsBinding {
        val view = inflater.inflate(R.layout.fragment_my_withdrawal, group, false)
        return DialogActionsBinding.bind(view)
    }

    /**
     * Delegates to inflateBinding so both overrides give the same binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogActionsBinding =
        inflateBinding(inflater, container)

    /**
     * Sets up the screen in dependency order: dialog, arguments, bank request, pickers, input
     * fields, labels, then click listeners.
     */
    @SuppressLint("ResourceType")
    override fun onViewReady() {
        // Throws if the fragment has no context yet.
        val dialogContext = fragmentContext!!
        progressDialog = LoadingDialog(dialogContext, false, dialogContext.getString(R.string.label_loading))
        binding.primaryButton.setBackgroundResource(R.drawable.bg_button_enable)
        binding.secondaryButton.setBackgroundResource(R.drawable.bg_button_secondary_enable)

        // Without arguments the token stays null and source stays 0.
        if (arguments != null) {
            token = requireArguments().getString("tok")
            source = requireArguments().getInt("ff")
        }

        Log.d(TAG, "getBanks: called")
        //Bank Name API call

        val presenterContext = fragmentContext!!
        // updateContext runs first so that buildHeaders below reads this fragment's context.
        val applicationPresenter = ApplicationPresenter.getInstance(presenterContext)!!
        applicationPresenter.updateContext(presenterContext)
        // The reply goes to BanksCallback, so the bank picker stays empty until it arrives.
        applicationPresenter.sendStringRequest(
            applicationPresenter.buildUrl("configs/banks"),
            0,
            "CQ",
            applicationPresenter.buildHeaders(applicationPresenter.context),
            true,
            BanksResponseHandler(BanksCallback(this))
        )
        // The bank picker gets its three texts now, but its items only arrive later from
        // BanksCallback.
        binding.includedLayout.thirdView.configure(
            fragmentContext!!.getString(R.string.hint_bank_name), fragmentContext!!.getString(R.string.enter_bank_name),
            fragmentContext!!.getString(R.string.select_your_bank),
            BankSelectListener(this)
        )


        // The branch picker uses the same string for all three texts, and BranchesObserver fills
        // its items after a bank is picked.
        binding.includedLayout.fourthView.configure(
            fragmentContext!!.getString(R.string.branch_name), fragmentContext!!.getString(R.string.branch_name),
            fragmentContext!!.getString(R.string.branch_name),
            BranchSelectListener(this)
        )

        // The bank form's account number, which takes digits only.
        binding.includedLayout.firstView.applyDigitHint(
            resources.getString(R.string.account_number),
            true, InputType.DIGIT_NUMBER
        )
        binding.includedLayout.beneficiaryNameInputView.applyDigitHint(
            resources.getString(R.string.beneficaiary_name),
            true, InputType.DIGIT_NAME
        )
        // The mobile form has its own account number field, separate from the bank form's
        // firstView.
        binding.contentBinding.inputField.applyDigitHint(
            resources.getString(R.string.account_number),
            true, InputType.DIGIT_NUMBER
        )

        // Both labels get the required mark appended to their text.
        binding.messageText.text = HintTextStyler.appendRequiredMark(
            getString(
                R.string.preferred_pay_sysmtem
            )
        )
        binding.includedLayout.paymentInformationView.text =
            HintTextStyler.appendRequiredMark(getString(R.string.label_payment_information))

        val attentionText = binding.titleText
        // context, textView and text must all be set before build() styles the support_ticket item
        // inside the title.
        val linkBuilder = LinkTextBuilder()
        linkBuilder.context = attentionText.context
        linkBuilder.textView = attentionText
        linkBuilder.text = attentionText.text
        linkBuilder.addItems(
            ItemListBuilder.buildItems(
                fragmentContext,
                resources.getString(R.string.support_ticket),
                resources.getColor(R.color.color_gery_ash),
                false, 0
            )
        )
        linkBuilder.build()

        // Starts with the same value that selectMobileTab sets.
        paymentMethod = "bkash"
        // Each clickable gets a different listener class, each given this fragment and a numeric
        // code.
        binding.primaryButton.setOnClickListener(
            DispatchClickListener(
                this,
                 13
            )
        )
        binding.secondaryButton.setOnClickListener(
            ClickDispatcher(
                this,
                 6
            )
        )
        binding.tertiaryButton.setOnClickListener(
            ClickHandler(
                this,
                 15
            )
        )
        binding.closeIcon.setOnClickListener(
            IndexedClickListener(
                this,
                 14
            )
        )
    }



    //addPaymentAccount
    fun addPaymentAccount(
        serviceType: String, accountNumber: String, accountName: String,
        bankId: String, branchName: String, branchId: String
    ) {
        // The body is built from the arguments plus this fragment's token.
        val presenter = DoctorApi.getInstance(fragmentContext)
        val token = this.token
        val callback = AddAccountCallback(this)
        Log.d(
            "",
            "addPaymentAccount: branch ID:" + branchId + " branch name:" + branchName
        )

        Log.d(
            "Q#_DoctorPresenter",
            "addPaymentAccount: bank ID:$bankId"
        )
        // Creating an account posts to the collection URL, and updatePaymentAccount appends the
        // account id to the same URL.
        val url = presenter.buildUrl("doctors/bank-accounts")
        val body = JSONObject()
        try {
            // Bank accounts also carry the account name, branch and bank; other services only the number
            if (serviceType == "bank") {
                body.put("service_type", serviceType)
                body.put("account_number", accountNumber)
                body.put("account_name", accountName)
                body.put("branch_name", branchName)
                body.put("branch_id", branchId)
                // routing_number is always sent as an empty string.
                body.put("routing_number", "")
                body.put("token", token)
                body.put("bank_id", bankId)
            } else {
                body.put("service_type", serviceType)
                body.put("account_number", accountNumber)
                body.put("token", token)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply reaches AddAccountCallback through AddBankAccountResponseHandler.
        presenter.sendJsonRequest(
            url, 1, "AR", body, presenter.buildHeaders(presenter.context), true,
            AddBankAccountResponseHandler(callback)
        )
    }


    //Branches
    fun getBranches(bankId: String) {
        Log.d(TAG, "getBranches: selected bank id=$bankId")
        // Removing the previous request's observers first means only the reply for the latest bank
        // can refill the branch picker.
        branchesRequest?.liveData?.removeObservers(this)
        branchesRequest = NetworkRequestHelper(requireActivity().application)
        val search = RetroFitInstance.getInstance(requireActivity().application).create(
            DoctorWithdrawalApi::class.java
        )
        // Starts the call to the bank's branches endpoint; results arrive through the helper's
        // liveData.
        branchesRequest!!.execute(search.getBankBranches(bankId))
        // The observer is tied to this fragment's lifecycle and stops receiving once the fragment
        // is destroyed.
        branchesRequest!!.liveData.observe(this, BranchesObserver(this))
    }

    /**
     * The primary (bank) button's click under the name DispatchClickListener (13) calls: it shows
     * the bank form, as the secondary button's click shows the mobile one.
     */
    fun submitWithdrawal() = selectBankTab()

    /**
     * Gives the primary button the filled look and the secondary the outlined look, then swaps the
     * two forms' visibility.
     */
    fun selectBankTab() {
        binding.primaryButton.apply {
            setBackgroundResource(R.drawable.bg_button_enable)
            setTextColor(ContextCompat.getColor(fragmentContext!!, R.color.color_white))
        }
        binding.secondaryButton.apply {
            setBackgroundResource(R.drawable.bg_button_secondary_enable)
            setTextColor(ContextCompat.getColor(fragmentContext!!, R.color.color_blue_crayola))
        }
        isBankSelected = true

        // Show the bank layout and hide the mobile banking layout
        binding.includedLayout.rootLayout.setVisibility(View.VISIBLE)
        binding.contentBinding.rootLayout.setVisibility(View.GONE)
    }

    /**
     * Mirrors selectBankTab with the two button styles swapped and the mobile form shown.
     */
    fun selectMobileTab() {
        binding.primaryButton.apply {
            setBackgroundResource(R.drawable.bg_button_secondary_enable)
            setTextColor(ContextCompat.getColor(fragmentContext!!, R.color.color_blue_crayola))
        }
        binding.secondaryButton.apply {
            setBackgroundResource(R.drawable.bg_button_enable)
            setTextColor(ContextCompat.getColor(fragmentContext!!, R.color.color_white))
        }
        isBankSelected = false
        // Every switch to the mobile tab resets the method to "bkash".
        paymentMethod = "bkash"

        // Show the mobile banking layout and hide the bank layout
        binding.includedLayout.rootLayout.setVisibility(View.GONE)
        binding.contentBinding.rootLayout.setVisibility(View.VISIBLE)
    }


    /**
     * Builds the same body as addPaymentAccount, but sends backendId as bank_id to the URL of one
     * existing account.
     */
    fun updatePaymentAccount(
        serviceType: String, accountNumber: String, accountName: String,
        backendId: String, branchName: String, branchId: String, accountId: Int
    ) {
        val presenter = DoctorApi.getInstance(fragmentContext)
        val token = this.token
        val callback = UpdateAccountCallback(this)
        // For example, accountId 42 gives buildUrl("doctors/bank-accounts") + "/42".
        val url = presenter.buildUrl("doctors/bank-accounts") + "/" + accountId
        val body = JSONObject()
        try {
            if (serviceType == "bank") {
                body.put("service_type", serviceType)
                body.put("account_number", accountNumber)
                body.put("account_name", accountName)
                body.put("branch_name", branchName)
                body.put("branch_id", branchId)
                body.put("routing_number", "")
                body.put("token", token)
                body.put("bank_id", backendId)
            } else {
                body.put("service_type", serviceType)
                body.put("account_number", accountNumber)
                body.put("token", token)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply reaches UpdateAccountCallback through UpdateBankAccountResponseHandler.
        presenter.sendJsonRequest(
            url, 2, "CM", body, presenter.buildHeaders(presenter.context), true,
            UpdateBankAccountResponseHandler(callback)
        )
    }


    /**
     * Chooses the back target from source: 3 home, 4 withdraw, 2 patient queue, 1 prescription
     * upload, 7 pop this fragment; nothing happens without a fragment manager.
     */
    fun onClickBackButton() {
        if (fragmentManager != null) {
            // This check stands apart from the chain below, and no branch of that chain matches 3,
            // so only the home replace runs.
            if (source == 3) {
                val bundle = Bundle()
                val friend: Fragment = DoctorHomeFragment()
                friend.arguments = bundle
                replaceFragment(friend, "W")
            }
            if (source == 4) {
                val bundle = Bundle()
                val friend: Fragment = WithdrawFragment()
                friend.arguments = bundle
                replaceFragment(friend, "AN")
            } else if (source == 2) {
                val bundle = Bundle()
                val friend: Fragment = PatientQueueFragment()
                friend.arguments = bundle
                replaceFragment(friend, "X")
            } else if (source == 1) {
                // Rebuilds the upload screen with the arguments -1, "" and 5.
                replaceFragment(UploadPrescriptionFragment.newInstance(-1, "", 5), "AY")
            } else if (source == 7) {
                // Only acts while the fragment is attached, since requireActivity would throw
                // otherwise.
                if (isAdded) {
                    val manager = requireActivity().supportFragmentManager
                    val transaction = androidx.fragment.app.b_2(manager)
                    transaction.m(this)
                    transaction.d()
                    // Pops the activity's back stack through the R() extension, which calls
                    // popBackStack.
                    manager.R()
                }
            }
        }
    }

    /**
     * Dismisses the progress dialog so its window does not outlive the view.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
    }


    /**
     * This hook does nothing here; all setup happens in onViewReady.
     */
    override fun onDataReady() {}

    override fun initViews() {}

    /**
     * configs/banks reply: data is the array of banks [{id, name}]. They fill branches (the bank
     * models) and bankNames in the same order, and bankNames becomes the bank picker's list.
     * Nested, like the two pickers' listeners, because it fills this fragment's private state.
     */
    class BanksCallback(private val fragment: MyWithdrawalFragment) : BaseApiClient.ApiCallback {
        /**
         * toastMessage is ignored, and data must be a JSON array. Both lists are cleared first so
         * a repeated reply does not add duplicates.
         */
        override fun onSuccess2(toastMessage: String, data: String) {
            try {
                val rows = JSONArray(data)
                fragment.branches.clear()
                fragment.bankNames.clear()
                for (i in 0 until rows.length()) {
                    val row = rows.getJSONObject(i)
                    // id is required, and a row without it throws JSONException, which skips the
                    // picker update and the saved-account load; name falls back to "". For
                    // example, {"id":"5","name":"A"} adds BranchItem("5","A") and "A" at the same
                    // index.
                    val bank = BranchItem(row.getString("id"), row.optString("name"))
                    fragment.branches.add(bank)
                    fragment.bankNames.add(bank.name)
                }
                // The picker gets a fresh copy of the names in the same order as branches, which
                // keeps positions aligned.
                fragment.binding.includedLayout.thirdView.setItems(ArrayList(fragment.branches.map { it.name }))
                // The saved account (if any) is loaded once the banks it is picked from are known.
                val api = DoctorApi.getInstance(fragment.fragmentContext)
                // Loading the saved account here guarantees the bank list exists when
                // BankDetailsLoadCallback pre-fills from it.
                api.sendStringRequest(api.buildUrl("doctors/bank-accounts"), 0, "CS", api.buildHeaders(api.context), false,
                    BankDetailsLoadCallback(fragment))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Only the failure title is shown, and nothing happens once the fragment has no context.
         */
        override fun onFailure(failureTitle: String, failureMessage: String) {
            val context = fragment.fragmentContext ?: return
            ToastUtils.showErrorToast(context, failureTitle)
        }
    }

    /**
     * A bank picked in the bank picker: its id (what the submit sends as bank_id) and name are
     * kept, the branch chosen for the previous bank is dropped, and the bank's branches are asked
     * for.
     */
    class BankSelectListener(private val fragment: MyWithdrawalFragment) : SpinnerItemListener {
        override fun onSpinnerItemSelected(position: Int) {
            // The position is valid only because the picker items were built from branches in the
            // same order.
            val bank = fragment.branches[position]
            // The bank already held (the saved account's, selected as it loads) keeps its branch.
            if (bank.id.toInt() == fragment.selectedBankIndex) return
            // For example, picking the bank with id "7" stores 7 and loads its branches, and
            // picking "7" again returns at the check above.
            fragment.selectedBankIndex = bank.id.toInt()
            fragment.bankId = bank.id
            fragment.bankName = bank.name
            // Any branch of the old bank is cleared so it cannot be sent with the new bank.
            fragment.selectedBranchIndex = -1
            fragment.branchId = null
            fragment.branchName = null
            fragment.getBranches(bank.id)
        }
    }

    /** A branch picked in the branch picker: its id (what the submit sends as branch_id) and name are kept. */
    class BranchSelectListener(private val fragment: MyWithdrawalFragment) : SpinnerItemListener {
        override fun onSpinnerItemSelected(position: Int) {
            // A null entry resets the id to -1 and the name and id strings to null.
            val branch = fragment.branchList[position]
            fragment.selectedBranchIndex = branch?.id ?: -1
            fragment.branchId = branch?.id?.toString()
            fragment.branchName = branch?.name
        }
    }

    /**
     * Observer of the branch request (configs/banks/{id}/branches) started by getBranches: the
     * loader shows while it runs; on success the branches fill branchList and branchNames in the
     * same order and become the branch picker's list; on failure the message is shown. Meant for
     * `branchesRequest!!.liveData.observe(this, BranchesObserver(this))` in getBranches, whose
     * observer is still written with library-internal names there.
     */
    class BranchesObserver(private val fragment: MyWithdrawalFragment) :
        androidx.lifecycle.Observer<resource.ApiResource<ModelBranchesResponse?>> {
        override fun onChanged(value: resource.ApiResource<ModelBranchesResponse?>) {
            // While loading, the dialog shows and the lists are left untouched.
            if (value.status == resource.ApiResource.Status.LOADING) {
                fragment.progressDialog?.show()
                return
            }
            // Any final status, success or not, dismisses the dialog.
            fragment.progressDialog?.dismiss()
            if (value.status == resource.ApiResource.Status.SUCCESS) {
                fragment.branchList.clear()
                fragment.branchNames.clear()
                // Null data or a null branch list gives an empty picker.
                for (branch in value.data?.branch.orEmpty()) {
                    fragment.branchList.add(branch)
                    fragment.branchNames.add(branch.name)
                }
                // Null names become "" so the picker list has no nulls.
                fragment.binding.includedLayout.fourthView.setItems(ArrayList(fragment.branchNames.map { it.orEmpty() }))
            } else {
                val context = fragment.fragmentContext ?: return
                // Any status other than loading or success shows the resource's message.
                ToastUtils.showErrorToast(context, value.message)
            }
        }
    }

    companion object {
        /**
         * Shares the "Q#_" prefix with the tag used in addPaymentAccount.
         */
        private val TAG = "Q#_" + MyWithdrawalFragment::class.java.simpleName
    }
}

/** FragmentManager.popBackStack under the name the decompiled screens call (R). */
private fun androidx.fragment.app.FragmentManager.R() = popBackStack()

/** The bank form's beneficiary name field (FormBinding variant 2; its secondView is variant 1's). */
private val app.databinding.FormBinding.beneficiaryNameInputView: net.lorvabex.professionals.customs.MaterialEditText
    get() = editText2 as net.lorvabex.professionals.customs.MaterialEditText

/** The bank form's payment information label (FormBinding variant 2; its fifthView is variant 1's). */
private val app.databinding.FormBinding.paymentInformationView: android.widget.TextView
    get() = message as android.widget.TextView
