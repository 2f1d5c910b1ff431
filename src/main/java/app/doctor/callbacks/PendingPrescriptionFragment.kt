/*
 * Lists visits that are waiting for a prescription and opens the matching prescription screen when
 * one is tapped. createBinding checks each required view in turn. onViewReady sets up the top bar,
 * back button, list, title, user avatar and online icon. It also reads two service flags from the
 * local database on an IO thread and requests the pending list from DoctorApi through
 * PrescriptionsLoadCallback. onVisitClick reads the visits list and the two flags, so its result
 * depends on what those loads have filled in by the time of the click.
 */
package app.doctor.callbacks

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import api2.BaseFragmentNewViewBinding
import app.adapters.ActiveNowAdapter
import app.api.DoctorApi
import app.audiocall.ClickHandler
import app.core.AppConfig
import app.core.PreferenceStore
import app.databinding.PrescriptionPendingBinding
import app.patient.dialog.EPrescriptionTabFragment
import avatar.LetterAvatar
import database.DatabaseProvider
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lorvabex.professionals.R
import net.lorvabex.professionals.models.ModelVisit
import net.lorvabex.professionals.ui.activities.DashboardActivity
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment

@SuppressLint("NonConstantResourceId")
class PendingPrescriptionFragment : BaseFragmentNewViewBinding<ViewBinding>(), ActiveNowAdapter.OnVisitClickListener {
    @JvmField var adapter: ActiveNowAdapter? = null
    @JvmField var visits: ArrayList<ModelVisit>? = null
    @JvmField var isOnlineVisit = false
    @JvmField var isPrescriptionUpload = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_prescription_pending, container, false)
        // missingId always holds the id being checked, so the exception names the first view that
        // is absent. The order is back button, online image, user image, recycler view, title.
        var missingId = R.id.img_back_button
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.img_back_button)
        if (backButton != null) {
            missingId = R.id.img_online
            val onlineImage = ViewBindings.findChildViewById<ImageView>(view, R.id.img_online)
            if (onlineImage != null) {
                missingId = R.id.img_user
                val userImage = ViewBindings.findChildViewById<CircleImageView>(view, R.id.img_user)
                if (userImage != null) {
                    missingId = R.id.rv_pending_pres
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_pending_pres)
                    if (recyclerView != null) {
                        missingId = R.id.txt_title
                        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                        if (titleText != null) {
                            return PrescriptionPendingBinding(
                                view as ConstraintLayout,
                                backButton,
                                onlineImage,
                                userImage,
                                recyclerView,
                                titleText
                            )
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {}

    override fun onDataReady() {}

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewReady() {
        // The top bar is prepared only while the fragment is attached to an activity, which is
        // cast to DashboardActivity.
        if (activity != null) {
            (activity as DashboardActivity?)!!.prepareTopBar()
            (activity as DashboardActivity?)!!.showBottomNavLayout()
        }

        showLoading()
        hideLoading()
        val b = binding as PrescriptionPendingBinding

        b.backButton.setOnClickListener(ClickHandler(this, 17))

        // visits starts empty. onVisitClick indexes it by adapter position, so it must hold the
        // visits in the same order as the adapter.
        visits = ArrayList<ModelVisit>()
        // The database reads run on the IO dispatcher inside lifecycleScope. Both flags stay false
        // until they finish, and a click before then matches no branch in onVisitClick.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                loadPendingPrescriptions(this@PendingPrescriptionFragment)
            }
        }

        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        adapter = ActiveNowAdapter(mContext, this)
        b.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        b.recyclerView.setHasFixedSize(true)
        b.recyclerView.layoutManager = layoutManager
        b.recyclerView.adapter = adapter

        // The title shows a count of "0" until something updates it.
        b.titleText.text = mContext!!.getString(R.string.fmt_pending_prescription, "0")

        val api = DoctorApi.getInstance(mContext)
        api.getPendingPrescriptions(PrescriptionsLoadCallback(this))

        val user = PreferenceStore.getUser(mContext)
        if (user != null) {
            val consultImageView = b.userImage
            val photoUrl = user.photo
            val userName = user.name
            // A null or empty user name falls back to "User", and the letter avatar is drawn from
            // that name.
            val name = if (userName != null && !userName.isEmpty()) userName else "User"
            val defaultIcon: BitmapDrawable = LetterAvatar.createDefaultLetterIcon(mContext!!, name)
            try {
                // Glide caches the fetched source data on disk and shows the letter avatar while
                // the photo loads.
                Glide.with(mContext!!)
                    .load(photoUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .placeholder(defaultIcon)
                    .into(consultImageView)
            } catch (e: Exception) {
                // A failure while setting up the Glide request is only printed, so the image view
                // keeps whatever it showed before.
                e.printStackTrace()
            }
        } else {
            b.userImage.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_user))
        }

        // The status icon is the online icon when AppConfig reports it is initialized, and the
        // offline icon otherwise.
        if (AppConfig.getInstance().isInitialized) {
            b.onlineImage.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_online_border_white))
        } else {
            b.onlineImage.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_offline))
        }
    }

    // Reads from the local database whether e-prescriptions and prescription uploads are enabled;
    // onVisitClick picks the screen from these two flags.
    private fun loadPendingPrescriptions(fragment: PendingPrescriptionFragment) {
        // The safe call compared with true means a service missing from the database counts as
        // disabled.
        fragment.isOnlineVisit = DatabaseProvider(fragment.mContext!!).getService("ePrescription")?.isEnabled == true
        fragment.isPrescriptionUpload = DatabaseProvider(fragment.mContext!!).getService("upload_prescription")?.isEnabled == true
    }

    override fun onVisitClick(position: Int) {
        // A position outside the visits list throws an index exception here.
        val visit = visits!![position]
        // With both services on, the stored prescription is cleared and the options screen
        // receives the whole visit, serialized under "visit".
        if (isOnlineVisit && isPrescriptionUpload) {
            PreferenceStore.clearPr(mContext)
            val newFragment: Fragment = PrescriptionOptionsFragment()
            val args = Bundle()
            args.putSerializable("visit", visit)
            newFragment.setArguments(args)
            showFragment(newFragment, "PO")
        } else if (isOnlineVisit) {
            // With only e-prescription on, the visit's prescription ref is saved first. The status
            // check ignores case: "Waiting" gives true and "done" gives false.
            PreferenceStore.savePr(mContext, visit.prescription.ref)
            showFragment(
                EPrescriptionTabFragment.newInstance(
                    "" + visit.id, "" + visit.patientId, visit.patientUserId, visit.personId,
                    visit.name, visit.photo, fromVideoCall = false, forChat = false, forPendingPrescription = true,
                    updatePrescriptionStatus = visit.status.equals("waiting", true) || visit.status.equals("visiting", true)
                ), "EPT"
            )
        } else if (isPrescriptionUpload) {
            // With only upload on, the stored prescription is cleared and the upload screen opens
            // with the visit id, an empty string and 0.
            PreferenceStore.clearPr(mContext)
            showFragment(UploadPrescriptionFragment.newInstance(visit.id, "", 0), "AY")
        }
    }

    companion object {
        /** The first page of the list, as the back click (ClickHandler, 17) reads it. */
        const val INITIAL_PAGE = 0
    }
}
