/*
 * Observes two kinds of live data for the new-prescription investigation screen, chosen by kind.
 * Kind 0 receives a list of investigations, puts it into the rvInvestigation adapter and toggles
 * the "no investigation" label. Any other kind receives an ApiResource and maps its status ordinal
 * to progress, reset and reload actions on the screen.
 */
package app.patient.dialog;

import android.view.View;

import java.util.List;

import androidx.lifecycle.Observer;
import api2.BaseRecyclerAdapter;
import app.adapters3.IndicationAdapter;
import arrays.ArrayUtils;
import logging.Logger;
import net.lorvabex.professionals.eprescription.fragments.NewEPrescriptionInvestigation;
import resource.ApiResource;

public final class InvestigationObserver implements Observer {

    public final int kind;
    public final NewEPrescriptionInvestigation investigation;

    public InvestigationObserver(NewEPrescriptionInvestigation investigation, int val) {
        this.kind = val;
        this.investigation = investigation;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                List list = (List) o;
                Logger.Companion.log("Observing getRemoteInvestigations %s", new Object[]{list.toString()});
                BaseRecyclerAdapter adapter = (IndicationAdapter) investigation.rvInvestigation.getAdapter();
                // When rvInvestigation has no adapter, a new IndicationAdapter is built with the
                // screen as its owner and 3 as its last argument.
                if (adapter == null) {
                    adapter = new IndicationAdapter(investigation.context, investigation, 3);
                }
                // Clearing first makes each emission replace the shown rows rather than add to
                // them.
                adapter.clearItems();
                adapter.addItemList(list);
                // The list stays visible even when it is empty; only the empty label changes.
                if (list.size() > 0) {
                    investigation.tvNoInvestigationAdded.setVisibility(View.GONE);
                } else {
                    investigation.tvNoInvestigationAdded.setVisibility(View.VISIBLE);
                }
                investigation.rvInvestigation.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                ApiResource resource = (ApiResource) o;
                // Branch on the ordinal of the resource status
                int status = ArrayUtils.ordinal(resource.status);
                // Ordinal 0 resets the search and reloads the list; 1, 3 and 4 only hide progress; 2
                // shows progress; any other ordinal does nothing.
                if (status != 0) {
                    if (status != 1) {
                        // Status 2 returns before reaching the shared hideProgress call further
                        // down.
                        if (status == 2) {
                            investigation.showProgress();
                            return;
                        }
                        if (status != 3 && status != 4) {
                            return;
                        }
                    }
                    investigation.hideProgress();
                } else {
                    // The search text and selection are cleared before refreshInvestigationList,
                    // so the reload runs with an empty search and no selected investigation.
                    investigation.searchText = "";
                    investigation.selectedInvestigation = null;
                    investigation.refreshInvestigationList();
                    investigation.hideProgress();
                }
                return;
            }
        }
    }
}
