package app.investigations;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.StoredInvestigations;

import api.InvestigationApi;
import common.Resource;
import eventloop.ApiService;
import responses.ApiResponse;
import state.MutableLiveData;

/**
 * Holds the remote service, the local source and the observable state for stored investigations.
 * The state starts with no value until it is set.
 */
public final class StoredInvestigationsHolder {
   public final ApiService service;
   public final InvestigationApi localSource;
   public final MutableLiveData<Resource<ApiResponse<StoredInvestigations>>> storedState;

   public StoredInvestigationsHolder(ApiService service, InvestigationApi localSource) {
      super();
      this.service = service;
      this.localSource = localSource;
      this.storedState = new MutableLiveData<>();
   }
}
