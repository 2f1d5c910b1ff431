/*
 * Lets the user search for and pick a medicine. setupViews reads the fragment arguments and then
 * does one of two things. With medPos -1 it starts an unfiltered search. Otherwise it shows the
 * passed list with the chosen medicine moved first and selected. In both cases the text field gets
 * a watcher and focus listener, then is filled with sKey and focused. Search replies go to a
 * MedicineSearchCallback holding this fragment. While started, an RxHolder event pops this
 * fragment and reposts the rx as an RxRef.
 */
package net.lorvabex.professionals.eprescription.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api2.BaseApiClient;
import api2.BaseFragment;

import app.adapters3.MedicineSearchAdapter;
import app.api.ForwardingCallback19;
import app.api.PrescriptionApi;
import app.patient.dialog.MedicineSearchCallback;
import app.patient.dialog.MedicineSearchPageListener;
import app.patient.dialog.MedicineSearchWatcher2;

import helpers.LoadingDialogHelper;

import holders.RxHolder;
import holders.RxRef;

import models.SerializableMarker;

import java.util.ArrayList;
import java.util.Timer;

import net.lorvabex.professionals.R;
import net.lorvabex.professionals.eprescription.models.Medicine;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class EPrescriptionMedicineSearchFragment extends BaseFragment implements SerializableMarker {

    /**
     * The initial value of selectedIndex.
     */
    public static final int defaultValue = 0;

    @BindView(R.id.rv_search_medicine)
    public RecyclerView rvMedicineSearch;
    @BindView(R.id.et_medicine)
    public EditText etMedicine;
    public Timer timer;
    public MedicineSearchAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Index in medList of the medicine being changed, or -1 when there is none.
     */
    public int medPos;
    public String doctorRef = null;
    public String visitRef = null;
    public int selectedIndex = defaultValue;


    public EPrescriptionMedicineSearchFragment() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_new_e_prescription_medicine_search;
    }

    @Override
    public final void setupViews() {

        // The loading dialog stays up for the whole setup and is hidden at its end.
        LoadingDialogHelper.show(requireActivity(), new MedicineSearchPageListener(this));

        // The arguments must be set. medList is only read when medPos is not -1.
        ArrayList<Medicine> medList = (ArrayList<Medicine>) getArguments().getSerializable("medList");
        medPos = getArguments().getInt("medPos");

        String sKey = getArguments().getString("sKey");

        doctorRef = getArguments().getString("doctor_ref");
        visitRef = getArguments().getString("visit_ref");

        // -1 starts with an empty adapter that searchDrugs(null) fills.
        if (medPos == -1) {

            setupRecyclerView(rvMedicineSearch);
            adapter = new MedicineSearchAdapter(context, this);
            rvMedicineSearch.setAdapter(adapter);

            searchDrugs(null);

            etMedicine.addTextChangedListener(new MedicineSearchWatcher2(this));
            etMedicine.setOnFocusChangeListener(new SearchFocusListener(this,1));


        } else {

            // Move the chosen medicine to the top of the list and select it
            Medicine selectedMedicine = medList.get(medPos);
            // For example, with list [A, B, C] and medPos 2 the list becomes [C, A, B].
            // selectedPosition 0 then marks C.
            medList.remove(medPos);
            medList.add(0, selectedMedicine);

            setupRecyclerView(rvMedicineSearch);
            adapter = new MedicineSearchAdapter(context, this);
            rvMedicineSearch.setAdapter(adapter);

            adapter.addItemList(medList);
            // The selection is set before notifyDataSetChanged so the rebind draws it.
            adapter.selectedPosition = 0;
            adapter.notifyDataSetChanged();

            etMedicine.addTextChangedListener(new MedicineSearchWatcher2(this));
            etMedicine.setOnFocusChangeListener(new SearchFocusListener(this,1));



        }

        // sKey must be present in the arguments, since isEmpty is called on it. The watcher is
        // already attached, so this setText reaches it as a text change.
        if (!sKey.isEmpty()) {
            etMedicine.setText(sKey);
        } else
            etMedicine.setText("");

        etMedicine.requestFocus();
        LoadingDialogHelper.hide();


    }

    /**
     * A null key is sent as an empty search_key, any other key URL encoded. No prescription_ref
     * is sent, as none is known here.
     */
    public final void searchDrugs(String searchKey) {
        BaseApiClient apiClient = PrescriptionApi.getInstance(context);
        MedicineSearchCallback callback = new MedicineSearchCallback(this);
        // For example, the key "para cet" becomes search_key=para%20cet after Uri.encode.
        apiClient.sendRequest(new StringBuilder().append(apiClient.buildUrl("eprescription/drugs"))
                .append("?version=2021-04-15")
                .append("&search_key=").append(searchKey == null ? "" : Uri.encode(searchKey)).toString(), 0, "GDGS",
                apiClient.buildHeaders(apiClient.getContext()), false, new ForwardingCallback19(callback));
    }


    public final void setupRecyclerView(RecyclerView recyclerView) {
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Over-scroll effects and nested scrolling are turned off. setHasFixedSize tells the
        // RecyclerView that adapter changes do not alter its own size.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.img_back_button)
    public void onClickImgBackButton() {
        // getFragmentManager is null once the fragment is detached, so the pop is skipped then.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxAddedEvent(RxHolder rxHolder) {
        // The fragment leaves the back stack, then the rx is reposted as an RxRef for other
        // subscribers.
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack();
        EventBus.getDefault().post(new RxRef(rxHolder.rx));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // RxHolder events are only received while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void initData() {

    }
}
