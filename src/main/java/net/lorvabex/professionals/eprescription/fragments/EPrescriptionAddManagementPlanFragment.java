/*
 * Lets the user write a new management plan for a prescription, or edit an existing one, as rich
 * HTML text, and submits it through a ManagementPlanViewModel. newInstance puts the prescription
 * ref and an optional existing plan into the arguments. setupViews reads them back, chooses the
 * Add or Update label, builds the formatting toolbar and loads the editor. On click, the button
 * handler reads the plan's content rather than the editor, and the label text decides whether to
 * add, update or delete. onCreate registers observers for the three response LiveData streams
 * before the fragment is created.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import jp.wasabeef.richeditor.RichEditor;

import app.adapters3.RichTextOptionAdapter;
import api2.BaseFragment;
import java.util.Arrays;
import models.RichTextCallback;
import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.ModelManagementPlan;
import net.lorvabex.professionals.eprescription.models.ModelRichText;
import app.patient.dialog.ManagementPlanAddObserver;
import app.patient.dialog.ManagementPlanDeleteObserver;
import app.patient.dialog.ObserverAdapter;
import richtext.RichTextAction;
import app.util.ToastUtils;
import viewmodels.ManagementPlanViewModel;

@SuppressLint("NonConstantResourceId")
public class EPrescriptionAddManagementPlanFragment extends BaseFragment implements RichTextCallback {

    /** The zero the decompiled observers read from this class (R8 left the read, not its use). */
    public static final int DEFAULT_FLAG = 0;

  /**
   * The plan being edited; setupViews always sets it, either from the arguments or as a new plan.
   */
  public ModelManagementPlan managementPlan;

  /**
   * A null plan is allowed and later selects Add mode; setupViews reads the ref back with
   * getString.
   */
  public static EPrescriptionAddManagementPlanFragment newInstance(String pRef, ModelManagementPlan plan) {
    Bundle argument = new Bundle();
    EPrescriptionAddManagementPlanFragment fragment = new EPrescriptionAddManagementPlanFragment();
    argument.putSerializable("PRef", pRef);
    argument.putSerializable("mPlan", plan);
    fragment.setArguments(argument);
    return fragment;
  }

  @BindView(R.id.tv_add_management_plan)
  public Button btnAddManagementPlan;

  @BindView(R.id.et_management_plan)
  public RichEditor etManagementPlan;

  @BindView(R.id.img_back_button)
  public ImageView imgBackButton;

  @BindView(R.id.rv_rich_text_option)
  public RecyclerView rvRichEditOption;

  public RichTextOptionAdapter richTextAdapter;

  public ManagementPlanViewModel viewModel;

  public String prescriptionRef;

  /**
   * The click handler compares this with the literals "Add" and "Update"; text matching neither
   * falls through the switch and nothing is sent.
   */
  public String actionLabel = "";

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_add_management_plan;
  }

  @Override
  public final void setupViews() {
    // Assumes the arguments set by newInstance are present; without them this call throws.
    prescriptionRef = getArguments().getString("PRef");
    Log.d("EPAMP", "init: pRef=" + prescriptionRef);
    // A stored plan means edit mode, and its prescription ref is overwritten with the one from the
    // arguments so both always agree.
    if (getArguments().getSerializable("mPlan") != null) {
      managementPlan = (ModelManagementPlan) getArguments().getSerializable("mPlan");
      managementPlan.setPrescriptionRef(prescriptionRef);
      actionLabel = context.getResources().getString(R.string.btn_update);
    } else {
      // A fresh plan carries only the prescription ref, so Add mode starts with nothing to edit.
      managementPlan = new ModelManagementPlan("", prescriptionRef, "");
      actionLabel = context.getResources().getString(R.string.btn_add);
    }
    btnAddManagementPlan.setText(actionLabel);

    // Passing this as the RichTextCallback routes toolbar taps back to onRichTextClicked.
    richTextAdapter = new RichTextOptionAdapter(context, this);
    // The toolbar shows these eight tools in this order, left to right in the horizontal list.
    richTextAdapter.addItemList(Arrays.asList(
        new ModelRichText(R.drawable.undo, RichTextAction.UNDO),
        new ModelRichText(R.drawable.redo, RichTextAction.REDO),
        new ModelRichText(R.drawable.bold, RichTextAction.BOLD),
        new ModelRichText(R.drawable.italic, RichTextAction.ITALIC),
        new ModelRichText(R.drawable.underline, RichTextAction.UNDERLINE),
        new ModelRichText(R.drawable.justify_left, RichTextAction.JUSTIFY_LEFT),
        new ModelRichText(R.drawable.justify_center, RichTextAction.JUSTIFY_CENTER),
        new ModelRichText(R.drawable.justify_right, RichTextAction.JUSTIFY_RIGHT)));

    rvRichEditOption.setAdapter(richTextAdapter);
    rvRichEditOption.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

    etManagementPlan.setPlaceholder(context.getResources().getString(R.string.hint_start_typing_now));
    etManagementPlan.setEditorHeight(200);
    etManagementPlan.setEditorFontSize(22);
    etManagementPlan.setEditorFontColor(Color.BLACK);
    etManagementPlan.setEditorBackgroundColor(Color.WHITE);
    // The same padding value of 10 is used on all four sides.
    int v = 10;
    etManagementPlan.setPadding(v, v, v, v);

    // In edit mode, loading the stored HTML here means the editor opens with the plan's current
    // text.
    if (managementPlan != null && managementPlan.getContent() != null)
      etManagementPlan.setHtml(managementPlan.getContent());

    // Each edit in the editor is handed to FragmentEventHandler with code 1.
    etManagementPlan.setOnTextChangeListener(new FragmentEventHandler(this, 1));

  }

  // Editor HTML holding only non-breaking spaces and line breaks counts as empty.
  /**
   * Applies the tapped tool to the editor's text.
   */
  @Override
  public void onRichTextClicked(ModelRichText option) {
    // A type with no case here falls through and does nothing; every one of the eight tools added
    // in setupViews has a case.
    switch (option.getType()) {
      case UNDO:
        etManagementPlan.undo();
        break;
      case REDO:
        etManagementPlan.redo();
        break;
      case BOLD:
        etManagementPlan.setBold();
        break;
      case ITALIC:
        etManagementPlan.setItalic();
        break;
      case UNDERLINE:
        etManagementPlan.setUnderline();
        break;
      case JUSTIFY_LEFT:
        etManagementPlan.setAlignLeft();
        break;
      case JUSTIFY_CENTER:
        etManagementPlan.setAlignCenter();
        break;
      case JUSTIFY_RIGHT:
        etManagementPlan.setAlignRight();
        break;
    }
  }

  /**
   * Only "&nbsp;" and "<br>" are removed, so other empty markup still counts as content: "<p></p>"
   * is not blank.
   */
  public final boolean isContentBlank(String content) {
    // Example: "&nbsp;<br> " reduces to "" and counts as blank; a null content would throw here.
    return content.replaceAll("&nbsp;", "").replaceAll("<br>", "").trim().isEmpty();
  }

  @OnClick(R.id.tv_add_management_plan)
  public void onAddManagementButtonClicked() {
    // Nothing is sent without a plan that has a non-empty prescription ref; only a log line is
    // written.
    if (managementPlan != null && managementPlan.getPrescriptionRef() != null && !managementPlan.getPrescriptionRef().isEmpty()) {

      Log.d("EPAMP", "onAddManagementButtonClicked: management plan:" + managementPlan.getContent());

      switch (actionLabel) {
        case "Add":
          // In Add mode, blank content shows a toast and makes no request.
          if (isContentBlank(managementPlan.getContent())) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.label_content_can_not_be_empty));
          } else {
            // The observers show Loading while the request runs and close it on its answer.
            viewModel.addManagementPlan(prescriptionRef, managementPlan);
          }
          break;
        case "Update":
          Log.d("EPAMP", "onAddManagementButtonClicked: update called pRef=" + prescriptionRef + " cRef=" + managementPlan.getRef());
          // Updating to empty content removes the plan instead.
          if (isContentBlank(managementPlan.getContent())) {
            // Deletion uses the plan's own ref, so this path relies on the plan that came in
            // through the arguments.
            viewModel.deleteManagementPlan(prescriptionRef, managementPlan.getRef());
          } else {
            viewModel.updateManagementPlan(prescriptionRef, managementPlan.getRef(), managementPlan);
          }
          break;
      }
    } else {
      Log.d("EPAMP", "onAddManagementButtonClicked: pres ref is empty or null");
    }

  }

  @OnClick(R.id.img_back_button)
  public void onClickImgBackButton() {
    // When the fragment is detached there is no manager, and the tap does nothing.
    if (getFragmentManager() != null)
      getFragmentManager().popBackStack();
  }

  @Override
  public final void onCreate(Bundle savedInstance) {
    // Calling the factory's create directly builds a new view model each time onCreate runs,
    // instead of reusing one kept across configuration changes.
    viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(ManagementPlanViewModel.class);
    // The fragment is the lifecycle owner, so these observers get updates only while it is active
    // and are removed when it is destroyed. Edit responses go to an ObserverAdapter with code 0.
    viewModel.getManagementPlanAddResponseLiveData().observe(this, new ManagementPlanAddObserver(this));
    viewModel.getManagementPlanEditResponseLiveData().observe(this, new ObserverAdapter(this, 0));
    viewModel.getManagementPlanDeleteResponseLiveData().observe(this, new ManagementPlanDeleteObserver(this));
    super.onCreate(savedInstance);
  }

  /**
   * Intentionally empty: all setup for this screen happens in setupViews.
   */
  @Override
  public final void initData() {
  }
}
