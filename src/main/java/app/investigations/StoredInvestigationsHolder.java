package app.investigations;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.StoredInvestigations;

import api.InvestigationApi;
import resource.ApiResource;
import eventloop.ApiService;
import responses.ApiResponse;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the remote service, the local source and the observable state for stored investigations.
 * The state starts with no value until it is set.
 */
public final class StoredInvestigationsHolder {
   public final ApiService service;
   public final InvestigationApi localSource;
   /**
    * Runs this holder's request blocks on its dispatcher (the same runner as service).
    */
   public final ApiService requestRunner;
   public final MutableLiveData<ApiResource<ApiResponse<StoredInvestigations>>> storedState;

   public StoredInvestigationsHolder(ApiService service, InvestigationApi localSource) {
      super();
      this.service = service;
      this.requestRunner = service;
      this.localSource = localSource;
      this.storedState = new MutableLiveData<>();
   }

   /**
    * Takes the dispatcher the component provides; the requests run on it through an ApiService.
    */
   public StoredInvestigationsHolder(kotlinx.coroutines.CoroutineDispatcher dispatcher, InvestigationApi localSource) {
      this(new ApiService(dispatcher), localSource);
   }
}
