/*
 * Bio editing screen. onViewReady copies the doctor bio from the AppConfig singleton into etBio
 * when it is non-empty, then attaches listeners to the save and back buttons. initViews,
 * onDataReady and clearCache do nothing.
 */
package app.profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api2.BaseFragmentNewViewBinding
import app.core.AppConfig
import app.databinding.FragmentEditBioBinding
import clicks.ClickDispatcher
import app.profile.edit.ClickDispatcher as EditBioClickListener

class EditBioFragment : BaseFragmentNewViewBinding<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FragmentEditBioBinding.inflate(inflater, container, false)
    override fun initViews() {
    }

    override fun onViewReady() {
        val strings = AppConfig.getInstance().user.doctor.bio
        // A null or empty bio leaves etBio with its layout text, and the bio is read from
        // AppConfig again for setText.
        if (strings != null) {
            if (strings.length > 0) {
                val binding = binding!! as FragmentEditBioBinding
                binding.etBio.setText(AppConfig.getInstance().user.doctor.bio)
            }
        }
        val binding = binding!! as FragmentEditBioBinding

        // Save uses this package's ClickDispatcher and back uses the one from clicks, each given
        // this fragment and its own integer code.
        binding.btnSave.setOnClickListener(EditBioClickListener(this, 0))
        binding.imgBackButton.setOnClickListener(ClickDispatcher(this, 23))

    }

    override fun onDataReady() {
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
