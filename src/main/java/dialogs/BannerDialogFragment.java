/*
 * Shows an alert dialog whose title, body and two buttons come from constructor arguments. When a
 * banner id is given, it swaps the alert card for a banner card loaded over the network. onAttach
 * captures the Application, and onCreate needs it to build the request helper, the Retrofit api
 * and the observer on the helper's live data; initViews later fires the request through that same
 * helper, so it must run after onCreate. The observer fills the banner image and button and queues
 * a "view" analytics job through WorkManager. onViewCreated sizes the window to widthPercent of
 * the screen width, and onResume stretches it to the full screen when fullWidth is true.
 */
package dialogs;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.Data;

import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.clicks.ClickDispatcher;
import app.ui.clicks.DispatchClickListener;
import com.bumptech.glide.e_2;
import androidx.core.content.ContextCompat;
import app.databinding.DialogBasicAlertBinding;
import listeners.ActionListener;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.models.ModelBanner;
import net.lorvabex.professionals.models.ModelBannerResponse;
import net.lorvabex.professionals.networking.retrofit_latest.NetworkRequestHelper;
import net.lorvabex.professionals.networking.retrofit_latest.RetroFitInstance;
import net.lorvabex.professionals.networking.retrofit_latest.api.banner.BannerApi;
import net.lorvabex.professionals.service.AnalyticsWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class BannerDialogFragment extends BaseBindingDialogFragment {
    /**
     * Label for btnPrimary, not btnSecondary; a null or empty value keeps the layout's own text.
     */
    public final String actionText;

    /**
     * Label for btnSecondary, despite the name; null or empty keeps the layout text.
     */
    public final String primaryText;

    /**
     * A color value, not a resource id, applied directly as btnPrimary's background.
     */
    public final Integer actionBackgroundColor;

    /**
     * Drawable resource for btnSecondary's background; the constructor always sets it to null.
     */
    public final Integer primaryBackgroundRes;

    /**
     * A color value, not a resource id, applied to btnPrimary's text.
     */
    public final Integer actionTextColor;

    /**
     * A color resource id, resolved through ContextCompat for btnSecondary; the constructor sets
     * it to null.
     */
    public final Integer primaryTextColor;

    public final String titleText;

    public final String bodyText;

    /**
     * Color resource ids for the title and body, resolved through ContextCompat; the constructor
     * leaves both null.
     */
    public final Integer titleTextColor;

    public final Integer bodyTextColor;

    public final ActionListener dismissAction;

    /**
     * The constructor fixes this at false, and initViews passes it to setCancelable.
     */
    public final Boolean cancelable;

    /**
     * Must be non-null by the time initViews runs; true hides btnPrimary with GONE. The
     * no-argument constructor passes true.
     */
    public final Boolean hideAction;

    /**
     * Same rule as hideAction, for btnSecondary.
     */
    public final Boolean hidePrimary;

    public Object payload;
    /**
     * Share of the screen width the window gets in onViewCreated: 85 gives 0.85 × 1080 = 918 px on
     * a 1080 px-wide display.
     */
    public final int widthPercent = 85; // Default to 85%
    /**
     * Non-null selects banner mode, but only together with an attached Application; the value is
     * passed to BannerApi.getBanner.
     */
    public final Integer bannerId;
    /**
     * The constructor sets it to false; when true, color_reddish overrides the title color and
     * btnPrimary's background.
     */
    public final boolean highlightRed;
    /**
     * Null until a banner result with status 1 arrives; enqueueAnalyticsEvent needs both this and
     * analyticAbleType to be non-null.
     */
    public String analyticAbleId;
    public String analyticAbleType;
    /**
     * Only decides whether ivCloseDialog is visible.
     */
    public final boolean showBanner;
    public final boolean fullWidth;

    /**
     * Set in onAttach, so it is still null before the fragment is attached, and banner mode stays
     * off.
     */
    public Application application;
    public BannerApi bannerApi;
    public ModelBanner banner;
    /**
     * Built in onCreate and executed in initViews; its liveData carries each request status to the
     * observer.
     */
    public NetworkRequestHelper<ModelBannerResponse> bannerRequestHelper;

    /** The zero the decompiled click handlers read from this class (R8 left the read, not its use). */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Emptied by clearCache when the view is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Only these twelve arguments vary; the other styling fields get fixed values: no secondary
     * background, no title, body or secondary text colors, no red highlight, no full width, and
     * not cancelable.
     */
    public BannerDialogFragment(String actionText,
                         String primaryText, Integer actionBackgroundColor,
                         Integer actionTextColor,
                         String titleText, String bodyText,
                         ActionListener dismissAction, Boolean hideAction,
                         Boolean hidePrimary,
                         Object payload, Integer bannerId, boolean showBanner) {
        this.actionText = actionText;
        this.primaryText = primaryText;
        this.actionBackgroundColor = actionBackgroundColor;
        this.primaryBackgroundRes = null;
        this.actionTextColor = actionTextColor;
        this.primaryTextColor = null;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.titleTextColor = null;
        this.bodyTextColor = null;
        this.dismissAction = dismissAction;
        this.cancelable = false;
        this.hideAction = hideAction;
        this.hidePrimary = hidePrimary;
        this.payload = payload;
        this.bannerId = bannerId;
        this.highlightRed = false;
        this.analyticAbleId = null;
        this.analyticAbleType = null;
        this.showBanner = showBanner;
        this.fullWidth = false;
    }

    /**
     * The form the framework recreates a shown dialog with; its texts and listener did not survive,
     * so onCreate closes it.
     */
    public BannerDialogFragment() {
        // hideAction and hidePrimary are true so that initViews' non-null checks pass.
        this(null, null, null, null, null, null, null, true, true, null, null, false);
    }


    /**
     * Queues a one-time AnalyticsWorker job. It does nothing when either id or model is null,
     * which is so until a banner is loaded.
     */
    public final void enqueueAnalyticsEvent(String action, String analyticAbleId, String analyticAbleModel) {
        // Because analyticAbleId is parsed below, a non-numeric id throws NumberFormatException
        // instead of returning.
        if (analyticAbleId == null || analyticAbleModel == null)
            return;

        Log.d("MyWorker", "Worker Called: " + action);
        WorkRequest uploadWork;
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> uploadWorkBuilder;
        HashMap<String, Object> dataMap;
        Data inputData;

        uploadWorkBuilder = new OneTimeWorkRequest.Builder(AnalyticsWorker.class);
        dataMap = new HashMap<>();

        // The banner observer passes String.valueOf of the banner id, so a banner with id 42
        // arrives as "42" and is stored as the integer 42.
        dataMap.put("analyticAbleId", Integer.parseInt(analyticAbleId));
        dataMap.put("analyticAbleType", analyticAbleModel);
        dataMap.put("action", action);

        // The job's input data holds the three keys analyticAbleId, analyticAbleType and action.
        inputData = new Data(dataMap);

        Data.toByteArrayInternal(inputData);

        uploadWorkBuilder.setInputData(inputData).build();

        // Needs the fragment's context; called before attach, this check throws.
        Intrinsics.checkNotNull(this.context);
        WorkManager workManager = WorkManager.getInstance(this.context);
        // The builder already holds the input data, so this request carries it.
        uploadWork = uploadWorkBuilder.build();
        workManager.enqueue(uploadWork);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // requireActivity throws if there is no host activity; the Application stored here is one
        // of the two conditions for banner mode in onCreate and initViews.
        application = requireActivity().getApplication();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismissing with state loss allowed avoids an exception while state is being restored;
        // the rest of onCreate still runs afterwards.
        if (savedInstanceState != null) dismissAllowingStateLoss();

        // bannerId picks banner mode, and application, set in onAttach, backs the helper;
        // initViews repeats this same test.
        if (bannerId != null && application != null) {
            bannerRequestHelper = new NetworkRequestHelper<>(application);
            Intrinsics.checkNotNull(this.context);
            // The api is built from the shared Retrofit instance for this context; getBanner is
            // called on it in initViews.
            bannerApi = RetroFitInstance.Companion.getInstance(this.context).create(BannerApi.class);

            // update UI on banner request results
            if (bannerRequestHelper != null && bannerRequestHelper.liveData != null)
                bannerRequestHelper.liveData.observe(this, result -> {
                    if (result == null)
                        return;

                    // zoom_out is replayed only when btnPrimary already has an animation attached.
                    if (((DialogBasicAlertBinding) getBinding()).btnPrimary.getAnimation() != null)
                        ((DialogBasicAlertBinding) getBinding()).btnPrimary.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.zoom_out));

                    // A status of 2 changes no visibility. A status of -1 hides both cards, and a
                    // status of 1 shows the loaded banner card: its image, its button and its
                    // analytics id, with which the "view" is sent.
                    if (result.getRequestStatus() == 2)
                        return;

                    if (result.getRequestStatus() == -1) {
                        ((DialogBasicAlertBinding) getBinding()).cvAlert.setVisibility(View.GONE);
                        ((DialogBasicAlertBinding) getBinding()).cvBanner.setVisibility(View.GONE);
                    }

                    if (result.getRequestStatus() == 1) {
                        ((DialogBasicAlertBinding) getBinding()).cvAlert.setVisibility(View.GONE);
                        ((DialogBasicAlertBinding) getBinding()).cvBanner.setVisibility(View.VISIBLE);

                        // The assert is checked only when assertions are enabled; a null success
                        // value throws on the next line either way.
                        ModelBannerResponse modelBannerResponse = result.getRequestSuccess();
                        assert modelBannerResponse != null;
                        ModelBanner b = result.getRequestSuccess().getBanner();

                        banner = b;
                        DialogBasicAlertBinding views = (DialogBasicAlertBinding) getBinding();
                        views.pbBanner.setVisibility(View.GONE);
                        // Glide.with(this) ties the image load to the fragment's lifecycle.
                        com.bumptech.glide.Glide.with(this).load(b.getImage()).into(views.ivBanner);
                        if (b.getButton() != null) {
                            views.btnBannerAction.setText(b.getButton().getText());
                            if (b.getButton().getBgColor() != null)
                                views.btnBannerAction.setBackgroundColor(android.graphics.Color.parseColor(b.getButton().getBgColor()));
                            if (b.getButton().getTextColor() != null)
                                views.btnBannerAction.setTextColor(android.graphics.Color.parseColor(b.getButton().getTextColor()));
                        }
                        // For a banner with id 42 this stores "42"; enqueueAnalyticsEvent parses
                        // it back to 42.
                        analyticAbleId = String.valueOf(b.getId());
                        analyticAbleType = b.getAnalyticableType();
                        enqueueAnalyticsEvent("view", analyticAbleId, analyticAbleType);
                    }
                });
        }

        // Runs on every onCreate; while the analytics fields are still null, as they are before a
        // banner loads, it queues nothing.
        enqueueAnalyticsEvent("view", analyticAbleId, analyticAbleType);
    }

    @Override
    public void onResume() {
        // Show full width if set to fullWidth
        if (fullWidth) {
            // These lines fail with a NullPointerException if the dialog or its window is missing.
            Dialog dialog = getDialog();
            Intrinsics.checkNotNull(dialog);
            // MATCH_PARENT for both sides replaces the widthPercent width, because onResume runs
            // after onViewCreated.
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            Intrinsics.checkNotNullExpressionValue(params, "dialog!!.window!!.attributes");
            params.width = width;
            params.height = height;
            Dialog dialog2 = getDialog();
            Intrinsics.checkNotNull(dialog2);
            Window window2 = dialog2.getWindow();
            Intrinsics.checkNotNull(window2);
            // Writing the changed attributes back is what applies the new size to the window.
            window2.setAttributes(params);
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 85 becomes 0.85; on a display 1080 px wide, dialogWidth is (int)(0.85 × 1080) = 918.
        float percent = widthPercent / 100f;
        // Resources.getSystem reports the whole display's metrics, not the size of the activity's
        // window.
        Resources system = Resources.getSystem();
        DisplayMetrics displayMetrics = system.getDisplayMetrics();
        // The Rect only turns widthPixels into a width; its height is never read.
        int screenWidth = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width();
        int dialogWidth = (int) (percent * screenWidth);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The height wraps the content; with no dialog or window, the size is left as it
                // is.
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        View root = this.getLayoutInflater().inflate(R.layout.dialog_basic_alert, null, false);
        int id = R.id.btn_banner_action;
        // Each lookup is null-checked in the order below; the first null leaves id set to that
        // view's id and falls through to the exception.
        Button btnBannerAction = (Button) e_2.i(root, id);
        if (btnBannerAction != null) {
            id = R.id.btn_primary;
            Button btnPrimary = (Button) e_2.i(root, id);
            if (btnPrimary != null) {
                id = R.id.btn_secondary;
                Button btnSecondary = (Button) e_2.i(root, id);
                if (btnSecondary != null) {
                    id = R.id.cv_alert;
                    CardView cvAlert = (CardView) e_2.i(root, id);
                    if (cvAlert != null) {

                        id = R.id.cv_banner;
                        ConstraintLayout cvBanner = (ConstraintLayout) e_2.i(root, id);
                        if (cvBanner != null) {
                            id = R.id.iv_banner;
                            ImageView ivBanner = (ImageView) e_2.i(root, id);
                            if (ivBanner != null) {
                                id = R.id.iv_close;
                                ImageView ivClose = (ImageView) e_2.i(root, id);
                                if (ivClose != null) {
                                    id = R.id.iv_close_dialog;
                                    ImageView ivCloseDialog = (ImageView) e_2.i(root, id);
                                    if (ivCloseDialog != null) {
                                        id = R.id.layout_dialog;
                                        ConstraintLayout layoutDialog = (ConstraintLayout) e_2.i(root, id);
                                        if (layoutDialog != null) {
                                            id = R.id.pb_banner;
                                            ProgressBar pb_banner = (ProgressBar) e_2.i(root, id);
                                            if (pb_banner != null) {

                                                id = R.id.txt_body;
                                                TextView txtBody = (TextView) e_2.i(root, id);
                                                if (txtBody != null) {
                                                    id = R.id.txt_title;
                                                    TextView txtTitle = (TextView) e_2.i(root, id);
                                                    if (txtTitle != null) {
                                                        // The root must be a ConstraintLayout for this cast
                                                        // to succeed, and all twelve views looked up must be
                                                        // present.
                                                        return new DialogBasicAlertBinding((ConstraintLayout) root,
                                                                btnBannerAction, btnPrimary, btnSecondary, cvAlert,
                                                                cvBanner, ivBanner, ivClose, ivCloseDialog,
                                                                pb_banner, txtBody, txtTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that failed, for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void initViews() {
        // ivCloseDialog is shown only when showBanner is true.
        if (this.showBanner)
            ((DialogBasicAlertBinding) getBinding()).ivCloseDialog.setVisibility(View.VISIBLE);
        else
            ((DialogBasicAlertBinding) getBinding()).ivCloseDialog.setVisibility(View.GONE);

        ((DialogBasicAlertBinding) getBinding()).btnPrimary.setOnClickListener(new BannerActionClickListener(this, 0));

        ((DialogBasicAlertBinding) getBinding()).btnSecondary.setOnClickListener(new BannerDismissClickListener(this, 0));

        ((DialogBasicAlertBinding) getBinding()).ivClose
                .setOnClickListener(new DispatchClickListener(this, 7));

        ((DialogBasicAlertBinding) getBinding()).ivCloseDialog.setOnClickListener(new ClickDispatcher(this, 3));

        ((DialogBasicAlertBinding) getBinding()).btnBannerAction.setOnClickListener(new BannerActionClickListener(this, 1));
        ((DialogBasicAlertBinding) getBinding()).ivBanner.setOnClickListener(new BannerDismissClickListener(this, 1));
        // Same guard as in onCreate. Without it, the Intrinsics.checkNotNull checks below would fail on a
        // null helper or api.
        if (this.bannerId != null && application != null) {
            ((DialogBasicAlertBinding) getBinding()).cvAlert.setVisibility(View.GONE);
            ((DialogBasicAlertBinding) getBinding()).cvBanner.setVisibility(View.VISIBLE);

            NetworkRequestHelper<ModelBannerResponse> bannerRequestHelper = this.bannerRequestHelper;
            Intrinsics.checkNotNull(bannerRequestHelper);
            BannerApi bannerApi = this.bannerApi;
            Intrinsics.checkNotNull(bannerApi);
            // Starts the request whose result goes to the observer registered in onCreate; this
            // happens on each initViews call.
            bannerRequestHelper.execute(bannerApi.getBanner((Integer) this.bannerId));
        }
        // Null or empty texts keep whatever the layout already shows in these views.
        if (!(this.actionText == null || this.actionText.length() == 0))
            ((DialogBasicAlertBinding) getBinding()).btnPrimary.setText(this.actionText);
        if (!(this.primaryText == null || this.primaryText.length() == 0))
            ((DialogBasicAlertBinding) getBinding()).btnSecondary.setText(this.primaryText);
        // The two action colors are used as color values; the title, body and secondary text
        // colors further down are resource ids.
        if (this.actionBackgroundColor != null) {
            ((DialogBasicAlertBinding) getBinding()).btnPrimary
                    .setBackgroundColor(this.actionBackgroundColor);
        }
        if (this.actionTextColor != null) {
            ((DialogBasicAlertBinding) getBinding()).btnPrimary.setTextColor(this.actionTextColor);
        }
        if (this.primaryBackgroundRes != null ) {
            ((DialogBasicAlertBinding) getBinding()).btnSecondary
                    .setBackgroundResource(this.primaryBackgroundRes);
        }
        if (!(this.titleText == null || this.titleText.length() == 0))
            ((DialogBasicAlertBinding) getBinding()).txtTitle.setText(this.titleText);
        if (!(this.bodyText == null || this.bodyText.length() == 0))
            ((DialogBasicAlertBinding) getBinding()).txtBody.setText(this.bodyText);

        if (this.titleTextColor != null) {
            TextView textView = ((DialogBasicAlertBinding) getBinding()).txtTitle;
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            textView.setTextColor(ContextCompat.getColor(context, (int) this.titleTextColor));
        }
        if (this.bodyTextColor != null) {
            TextView textView = ((DialogBasicAlertBinding) getBinding()).txtBody;
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            textView.setTextColor(ContextCompat.getColor(context, (int) this.bodyTextColor));
        }
        if (this.primaryTextColor != null) {
            TextView textView = ((DialogBasicAlertBinding) getBinding()).btnSecondary;
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            textView.setTextColor(ContextCompat.getColor(context, (int) this.primaryTextColor));
        }
        // Runs after the other color settings, so it overrides titleTextColor and
        // actionBackgroundColor.
        if (this.highlightRed) {
            ((DialogBasicAlertBinding) getBinding()).txtTitle
                    .setTextColor(ContextCompat.getColor(requireContext(),
                            R.color.color_reddish));
            ((DialogBasicAlertBinding) getBinding()).btnPrimary
                    .setBackgroundColor(ContextCompat.getColor(requireContext(),
                            R.color.color_reddish));
        }
        // Both hide flags must be non-null here, or checkNotNull throws; GONE also removes the
        // button's space from the layout.
        Intrinsics.checkNotNull(this.hideAction);
        ((DialogBasicAlertBinding) getBinding()).btnPrimary
                .setVisibility(this.hideAction ? View.GONE : View.VISIBLE);
        Intrinsics.checkNotNull(hidePrimary);
        ((DialogBasicAlertBinding) getBinding()).btnSecondary
                .setVisibility(this.hidePrimary ? View.GONE : View.VISIBLE);
        // With cancelable false from the constructor, back presses and touches outside the dialog
        // do not close it.
        Intrinsics.checkNotNull(this.cancelable);
        this.setCancelable(this.cancelable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        viewCache.clear();
    }
}
