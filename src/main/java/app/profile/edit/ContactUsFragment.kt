/*
 * Contact form screen. initViews caches translated labels, hints and error texts in the string
 * fields. onViewReady prefills the name and email fields from the stored user and attaches the
 * click and text listeners. onDataReady applies the cached texts to the views and loads the
 * support phone number from the local database in a background coroutine. onDataReady reads the
 * fields that initViews fills, so if it ran first every field would still be empty and only the
 * fallbacks would apply.
 */
package app.profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.common.TextBinder
import app.core.PreferenceStore
import app.databinding.FragmentContactUsBinding
import database.DatabaseProvider
import input.InputType
import clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import app.ui.clicks.ClickDispatcher as FragmentClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R

class ContactUsFragment : BaseFragmentNewViewBinding<ViewBinding>(){
	
	/**
	 * Each field starts empty and is only overwritten in initViews, and onDataReady treats an
	 * empty value as having no translation.
	 */
	var titleText: String= ""; var submitText: String= ""; var messageLabel: String= ""
	var subjectHint: String= ""; var firstNameHint: String= ""; var lastNameHint: String= ""
	var emailHint: String= ""; var questionsText: String= ""; var firstNameError: String= ""
	var lastNameError: String= ""; var emailError: String= ""; var subjectError: String= ""
	var messageHint: String= ""
	
	override fun initViews() {
		titleText = translate("label_contact_us")
		submitText = translate("contact_submit")
		messageLabel = translate("label_message")
		subjectHint = translate("hint_subject")
		firstNameHint = translate("hint_first_name")
		lastNameHint = translate("hint_last_name")
		emailHint = translate("hint_email")
		questionsText = translate("label_if_you_have_any_questions_contact_with_us")
		firstNameError = translate("label_enter_your_first_name")
		lastNameError = translate("label_enter_your_last_name")
		emailError = translate("label_enter_your_email_address")
		subjectError = translate("error_enter_subject")
		messageHint = translate("label_write_your_message")
	}
	
	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
		return FragmentContactUsBinding.inflate(inflater, container, false)
	}

	override fun onViewReady() {
		// getUser may return null, and then the three fields stay blank while the listeners below
		// are still attached.
		val myUser = PreferenceStore.getUser(mContext)
		myUser?.let { user ->
			val binding = binding!! as FragmentContactUsBinding
			binding.metFirstName.setText(user.firstName)
			binding.metLastName.setText(user.lastName)
			binding.metEmail.setText(user.email)
		}
		val binding = binding!! as FragmentContactUsBinding

		// OR-ing the flag adds underlining without clearing any paint flags already set on the
		// view.
		binding.txtPhoneNumber.paintFlags = binding.txtPhoneNumber.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

		// Each of these three listener classes gets this fragment and its own integer code.
		binding.btnSubmit.setOnClickListener(ClickDispatcher(this, 22))
		binding.txtPhoneNumber.setOnClickListener(DispatchClickListener(this, 23))
		binding.imgBackButton.setOnClickListener(FragmentClickListener(this, 19))
		binding.etMessage.addTextChangedListener(ClearErrorTextWatcher(this))
	}

	override fun onDataReady() {
		// The lookup runs on Dispatchers.IO so the main thread is not blocked, and the launch is
		// tied to lifecycleScope, so it is cancelled when the fragment's lifecycle ends.
		lifecycleScope.launch(Dispatchers.IO) {
			// This instance is discarded; it is only constructed before the static
			// DatabaseProvider.database is read below.
			DatabaseProvider(mContext!!)

			// 1️⃣ Fetch phone number on IO thread
			val supportNumber: String? = DatabaseProvider.database!!.locationDao().findByName("doctor_support_phone")?.value?.toString()

			// 2️⃣ Update UI on Main thread
			withContext(Dispatchers.Main) {
				val binding = binding!! as FragmentContactUsBinding
				// If no row is named doctor_support_phone or its value is null, the
				// label_support_number resource is shown, and if mContext is also null the text is
				// cleared.
				binding.txtPhoneNumber.text =
					supportNumber ?: mContext?.getString(R.string.label_support_number)
			}
		}

		// These assignments run right after launch without waiting for the coroutine, so the phone
		// number can appear after the other texts.
		val binding = binding!! as FragmentContactUsBinding
		if (!titleText.isNullOrEmpty()) { binding.txtTitle.text = titleText }
		TextBinder.setHintIfNotEmpty(binding.tilMessage, messageLabel)
		if (!submitText.isNullOrEmpty()) { binding.btnSubmit.text = submitText }

		// For example, an empty firstNameHint falls back to R.string.hint_first_name, while a
		// non-empty translation is used as is.
		val fnHint = if (firstNameHint.isNullOrEmpty()) mContext!!.getString(R.string.hint_first_name) else firstNameHint
		binding.metFirstName.applyDigitHint(fnHint, true, InputType.DIGIT_NAME)

		val lnHint = if (lastNameHint.isNullOrEmpty()) mContext!!.getString(R.string.hint_last_name) else lastNameHint
		binding.metLastName.applyDigitHint(lnHint, true, InputType.DIGIT_NAME)

		val emHint = if (emailHint.isNullOrEmpty()) mContext!!.getString(R.string.hint_email) else emailHint
		binding.metEmail.applyDigitHint(emHint, true, InputType.DIGIT_EMAIL)

		// Unlike the three hints above, subjectHint has no resource fallback, so an empty
		// translation is passed through unchanged.
		binding.metSubject.applyDigitHint(subjectHint, true, InputType.DIGIT_FREE_TEXT)

		if (!questionsText.isNullOrEmpty()) { binding.txtIfYouHaveAnyQuestions.text = questionsText }
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
	
	override fun clearCache() {
	
	}
	
	

    companion object {
        /** The companion constant the Java click handlers read on reaching this screen; nothing more. */
        const val NONE = 0
    }
}
