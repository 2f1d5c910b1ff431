package kotlinx.android.synthetic.main.dialog_attachment

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import api2.BaseDialogFragmentWithPermissions
import net.lorvabex.professionals.R
import net.lorvabex.professionals.utilities.pdfviewer.CustomPdfView

// The view accessors of layout dialog_attachment, as the Kotlin Android Extensions plugin
// generated them for dialog fragments: each looks its view up once in the inflated layout.

val BaseDialogFragmentWithPermissions.cl_root: ConstraintLayout
    get() = findViewCached(R.id.cl_root) as ConstraintLayout

val BaseDialogFragmentWithPermissions.tv_title: TextView
    get() = findViewCached(R.id.tv_title) as TextView

val BaseDialogFragmentWithPermissions.tv_subtitle: TextView
    get() = findViewCached(R.id.tv_subtitle) as TextView

val BaseDialogFragmentWithPermissions.share: ImageView
    get() = findViewCached(R.id.share) as ImageView

val BaseDialogFragmentWithPermissions.pv_attachment: CustomPdfView
    get() = findViewCached(R.id.pv_attachment) as CustomPdfView
