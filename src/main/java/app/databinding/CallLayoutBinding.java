/*
 * Binds the fragment_eprescription_tab layout: a tabbed prescription screen, a remote video
 * container, a prescription download banner, and a floating audio-call panel with its controls.
 * inflate inflates the layout and passes its root to bind. bind takes the root itself as clRoot,
 * looks up the other children in a fixed order, wraps the view_download child in a nested
 * LayoutPrescriptionDownloadBinding, and throws naming the first absent id. The constructor stores
 * every view and then points the alias fields at the same objects, so a change made through one
 * name is seen through all of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import net.lorvabex.professionals.R;

/**
 * View binding for layout fragment_eprescription_tab: holds the views it names, found by id.
 */
public final class CallLayoutBinding implements ViewBinding {
  /**
   * bind passes this same object as clRoot, so rootView, clRoot and callContainer are one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTabsRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackToVideo;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  /**
   * This is a nested binding over the view_download child, not a View, and the banner's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutPrescriptionDownloadBinding viewDownload;

  @NonNull
  public final ConstraintLayout clFloatingAudioCall;

  @NonNull
  public final ImageView ivAudioCallPatientProfilePic;

  @NonNull
  public final TextView tvAudioCallPatientName;

  @NonNull
  public final TextView tvAudioCallPatientAgeGender;

  /**
   * Bound from R.id.tv_timer, so the field name differs from its id.
   */
  @NonNull
  public final TextView timer;

  /**
   * Bound from R.id.iv_end_call despite the btn prefix; it is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivBluetooth;

  /** The same view as {@link #ivSpeaker}, under the name other callers use. */
  @NonNull
  public final ImageView speakerButton;

  /** The same view as {@link #ivMicrophone}, under the name other callers use. */
  @NonNull
  public final ImageView ivMic;

  /** The same view as {@link #tvPatientName}, under the name other callers use. */
  @NonNull
  public final TextView patientNameText;

  /** The same view as {@link #clRoot}, under the name other callers use. */
  @NonNull
  public final ConstraintLayout callContainer;

  /** The same view as {@link #remoteVideoViewContainer}, under the name other callers use. */
  @NonNull
  public final FrameLayout closeOverlay;

  /** The same view as {@link #clFloatingAudioCall}, under the name other callers use. */
  @NonNull
  public final ConstraintLayout scrimView;

  /** viewDownload, the prescription banner, under the name the banner's close action reads. */
  @NonNull
  public final LayoutPrescriptionDownloadBinding bannerLayout;

  /**
   * Many parameters share a type, so two swapped ConstraintLayout or ImageView arguments still
   * compile but put views in the wrong fields. bind passes them in this declared order.
   */
  public CallLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTabsRoot, @NonNull ImageView ivBack, @NonNull ImageView ivBackToVideo, @NonNull TextView tvPatientName, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull FrameLayout remoteVideoViewContainer, @NonNull LayoutPrescriptionDownloadBinding viewDownload, @NonNull ConstraintLayout clFloatingAudioCall, @NonNull ImageView ivAudioCallPatientProfilePic, @NonNull TextView tvAudioCallPatientName, @NonNull TextView tvAudioCallPatientAgeGender, @NonNull TextView timer, @NonNull ImageView btnEndCall, @NonNull ImageView ivMicrophone, @NonNull ImageView ivSpeaker, @NonNull ImageView ivBluetooth) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTabsRoot = clTabsRoot;
    this.ivBack = ivBack;
    this.ivBackToVideo = ivBackToVideo;
    this.tvPatientName = tvPatientName;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.viewDownload = viewDownload;
    this.clFloatingAudioCall = clFloatingAudioCall;
    this.ivAudioCallPatientProfilePic = ivAudioCallPatientProfilePic;
    this.tvAudioCallPatientName = tvAudioCallPatientName;
    this.tvAudioCallPatientAgeGender = tvAudioCallPatientAgeGender;
    this.timer = timer;
    this.btnEndCall = btnEndCall;
    this.ivMicrophone = ivMicrophone;
    this.ivSpeaker = ivSpeaker;
    this.ivBluetooth = ivBluetooth;
    // The aliases reuse the constructor's parameters and need no lookups of their own, so adding
    // an alias takes only a field and an assignment here, with no change to bind.
    this.speakerButton = ivSpeaker;
    this.ivMic = ivMicrophone;
    this.patientNameText = tvPatientName;
    this.callContainer = clRoot;
    this.closeOverlay = remoteVideoViewContainer;
    this.scrimView = clFloatingAudioCall;
    this.bannerLayout = viewDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here, so the inflater uses parent only for layout params. The branch below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_eprescription_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLayoutBinding bind(@NonNull View rootView) {
    // id starts at 0, but every break follows an assignment, so the throw always sees the id of
    // the lookup that failed.
    int id = 0;
    missingId: {
      // The root becomes clRoot by a cast and not by a lookup. It is therefore never checked for
      // null, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_tabs_root;
      ConstraintLayout clTabsRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTabsRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_to_video;
      ImageView ivBackToVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToVideo == null) {
        break missingId;
      }

      id = R.id.tv_patient_name;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.view_download;
      // The child is found as a plain View first, so a missing view_download is reported by id
      // like the other children before it is wrapped.
      View viewDownload_ = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload_ == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never given null.
      LayoutPrescriptionDownloadBinding viewDownload = LayoutPrescriptionDownloadBinding.bind(viewDownload_);

      id = R.id.cl_floating_audio_call;
      ConstraintLayout clFloatingAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingAudioCall == null) {
        break missingId;
      }

      id = R.id.iv_audio_call_patient_profile_pic;
      ImageView ivAudioCallPatientProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCallPatientProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_audio_call_patient_name;
      TextView tvAudioCallPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCallPatientName == null) {
        break missingId;
      }

      id = R.id.tv_audio_call_patient_age_gender;
      TextView tvAudioCallPatientAgeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCallPatientAgeGender == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.iv_end_call;
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. With rootView passed both as the root and
      // as clRoot, the constructor gets nineteen arguments.
      return new CallLayoutBinding((ConstraintLayout) rootView, clRoot, clTabsRoot, ivBack, ivBackToVideo, tvPatientName, tabLayout, viewPager, remoteVideoViewContainer, viewDownload, clFloatingAudioCall, ivAudioCallPatientProfilePic, tvAudioCallPatientName, tvAudioCallPatientAgeGender, timer, btnEndCall, ivMicrophone, ivSpeaker, ivBluetooth);
    }
    // Lookups stop at the first null, so a layout lacking both iv_speaker and iv_bluetooth is
    // reported only as missing iv_speaker, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
