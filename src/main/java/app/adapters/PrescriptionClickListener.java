/*
 * Opens the prescription preview panel on the UploadPrescriptionFragment behind an
 * AttachmentAdapter when a URL attachment is tapped. It fills the panel's title from the visit's
 * creation date and tells the hosting DashboardActivity a preview is opening. It then loads the
 * image into the panel with Glide, and an ImageLoadListener receives the outcome.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.common.DateTimeUtil;
import app.doctor.callbacks.ImageLoadListener;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.ui.activities.DashboardActivity;
import net.lorvabex.professionals.ui.fragments.doctor.UploadPrescriptionFragment;

public final class PrescriptionClickListener implements View.OnClickListener {
    public final AttachmentAdapter adapter;
    public final int position;

    public PrescriptionClickListener(AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
      AttachmentAdapter adapter = this.adapter;
        int position = this.position;
        AttachmentAdapter.AttachmentListener listener = adapter.listener;
        Object item = adapter.getItem(position);
        // The adapter's listener must be an UploadPrescriptionFragment, or this cast throws.
        UploadPrescriptionFragment fragment = (UploadPrescriptionFragment) listener;
        // The panel is shown for every tapped item, including Bitmap items that the rest of the
        // method skips.
        fragment.layoutDownloadPreviewRoot.setVisibility(View.VISIBLE);
        String title;
        try {
            String createdAt = fragment.visit.createdAt;
            // Keeps the text before the first space. A null createdAt, or one without a space,
            // throws, and the title falls back to null.
            title = DateTimeUtil.formatFullDate(createdAt.substring(0, createdAt.indexOf(" ")), fragment.context);
        } catch (Exception e) {
            e.printStackTrace();
            title = null;
        }
        if (item instanceof String) {
            String url = (String) item;
            String label = fragment.context.getString(R.string.label_an_attachment_from_patient);
            int previewMode = fragment.previewMode;
            int id = fragment.visit.id;
            fragment.layoutDownloadPreviewRoot.setVisibility(View.VISIBLE);
            fragment.previewMode = previewMode;
            fragment.previewPrescriptionId = id;
            // Only runs while the fragment is attached, and the activity must be a
            // DashboardActivity.
            if (fragment.getActivity() != null) {
                ((DashboardActivity) fragment.getActivity()).prepareForPreview();
                ((DashboardActivity) fragment.getActivity()).onPreviewOpened();
            }
            fragment.txtLoading.setVisibility(View.VISIBLE);
            fragment.txtPrescriptionTitle.setText(title);
            // A null or empty URL still leaves the panel open with its loading text, but it clears
            // previewUrl and loads nothing.
            if (url != null && !url.isEmpty()) {
                fragment.previewUrl = url;
                fragment.txtDateOfPrescription.setText(label);
                Context context = fragment.context;
                ImageView imageView = fragment.imgLastPrescription;
                ImageLoadListener loadListener = new ImageLoadListener(fragment, url);
                try {
                    // A failed load shows img_not_available. The listener is built with the same
                    // URL as the request.
                    com.bumptech.glide.Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                            .error(R.drawable.img_not_available).listener(loadListener).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                fragment.previewUrl = "";
            }
        }
    }
}
