/*
 * Shows a bottom sheet telling the user that the privacy policy, the terms, or both have changed.
 * onAttach requires the host to implement Callbacks. onCreateView then reads the privacy and terms
 * flags from the arguments and picks the header and body text for that case. Text from the
 * translations map is used first, with string resources as the fallback. It then attaches link
 * listeners to the body text and click listeners to the confirm and logout buttons. translations
 * has to be assigned before the view is created, or only the fallback texts appear.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import clicks.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.CommonUtil
import app.databinding.PrivacyPolicyBottomSheetBinding
import listeners.ChoiceListener
import app.ui.clicks.DispatchClickListener
import net.lorvabex.professionals.R

@SuppressLint("NonConstantResourceId")
class PrivacyPolicyBottomSheet : BottomSheetDialogFragment(), ChoiceListener {


    lateinit var mContext: Context
    lateinit var binding: PrivacyPolicyBottomSheetBinding


    var showPrivacy = false
    var showTerms = false
    @JvmField var callbacks: Callbacks? = null
    @JvmField val cache = LinkedHashMap<Any, Any>()
    /**
     * Keys are resource-style labels; a missing or empty value means the default text is used.
     */
    var translations: Map<String, String> = HashMap()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is null or does not implement Callbacks fails here with AssertionError, so
        // callbacks is non-null after attach.
        callbacks =
            host as? Callbacks ?: throw AssertionError("Host does not implement Callbacks!")
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PrivacyPolicyBottomSheetBinding.inflate(inflater, container, false)


        // The role argument must be present, even though it is not used here
        arguments?.getInt("role")!!
        // Each flag defaults to false when its key is absent.
        showPrivacy = arguments?.getBoolean("privacy", false)!!
        showTerms = arguments?.getBoolean("terms", false)!!
        // When a translation is missing or empty, the button keeps the text from its layout.
        val logoutText = translations["btn_logout"]
        if (!logoutText.isNullOrEmpty()) {
            binding.logout.text = logoutText
        }

        val acceptText = translations["btn_accept"]
        if (!acceptText.isNullOrEmpty()) {
            binding.confirm.text = acceptText
        }
        // Both flags pick the combined texts, privacy alone picks the privacy texts, and any other
        // case, including both false, falls into the terms branch.
        if (showPrivacy && showTerms) {
            binding.header.text = translations["label_we_ve_updated_our_legal_terms_amp_privacy_policy"].let {
                // For example, an empty translation string gives the resource text, and "X" gives
                // "X".
                if (it.isNullOrEmpty())mContext.getString(R.string.label_we_ve_updated_our_legal_terms_amp_privacy_policy) else it
            }
            binding.info.text = translations["message_privacy_policy_terms_and_conditions_update_dialog"].let {
                if (it.isNullOrEmpty())mContext.getString(R.string.message_privacy_policy_terms_and_conditions_update_dialog) else it
            }
            // The two link labels are paired with different listener types, using codes 9 and 10.
            CommonUtil.makeLinks(
                binding.info,
                Pair(getString(R.string.label_terms_and_conditions), ClickDispatcher(this, 9)),
                Pair(getString(R.string.label_privacy_policy), DispatchClickListener(this, 10))
            )
        } else if (showPrivacy) {
            binding.header.text = translations["label_we_ve_updated_our_privacy_policy"].let {
                if (it.isNullOrEmpty())mContext.getString(R.string.label_we_ve_updated_our_privacy_policy) else it
            }
            binding.info.text = translations["message_privacy_policy_update_dialog"].let {
                if (it.isNullOrEmpty())mContext.getString(R.string.message_privacy_policy_update_dialog) else it
            }

            CommonUtil.makeLinks(
                binding.info,
                Pair(getString(R.string.label_privacy_policy), ConsentClickListener(this, 1))
            )
        } else {
            binding.header.text = translations["label_we_ve_updated_our_terms_amp_conditions"].let {
                if (it.isNullOrEmpty())mContext.getString(R.string.label_we_ve_updated_our_terms_amp_conditions) else it
            }
            binding.info.text = translations["message_terms_and_conditions_update_dialog"].let {
                if (it.isNullOrEmpty())mContext.getString(R.string.message_terms_and_conditions_update_dialog) else it
            }

            CommonUtil.makeLinks(
                binding.info,
                Pair(getString(R.string.label_terms_and_conditions), LogoutTermsClickListener(this, 1))
            )
        }

        // Both buttons pass code 0 to their listeners, and the type of listener tells the two
        // actions apart.
        binding.confirm.setOnClickListener(
            ConsentClickListener(
                this, 0
            )
        )
        binding.logout.setOnClickListener(
            LogoutTermsClickListener(
                this, 0
            )
        )
        return binding.root
    }

    /**
     * Does nothing, so choices delivered through ChoiceListener have no effect here.
     */
    override fun onChoice(choice: Any?) {

    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object

    /**
     * The host must implement this interface, or onAttach throws.
     */
    interface Callbacks {
        fun onActionSelected(action: ConsentAction)
    }

    enum class ConsentAction {
        PRIVACY_POLICY,
        TERMS_AND_CONDITIONS,
        CONFIRM,
        LOGOUT
    }
}
