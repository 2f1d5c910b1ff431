package app.investigations;

import net.lorvabex.professionals.eprescription.fragments.test_and_packages.domain.model.InvestigationTest;

import api.InvestigationApi;
import resource.ApiResource;
import eventloop.ApiService;
import responses.ApiResponse;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the remote service, the local source and the observable state for investigation tests. The
 * state starts with no value until it is set.
 */
public final class InvestigationTestHolder {
   public final ApiService service;
   public final InvestigationApi localSource;
   /**
    * Runs this holder's request blocks on its dispatcher (the same runner as service).
    */
   public final ApiService requestRunner;
   public final MutableLiveData<ApiResource<ApiResponse<InvestigationTest>>> testsState;

   public InvestigationTestHolder(ApiService service, InvestigationApi localSource) {
      super();
      this.service = service;
      this.requestRunner = service;
      this.localSource = localSource;
      this.testsState = new MutableLiveData<>();
   }

   /**
    * Takes the dispatcher the component provides; the requests run on it through an ApiService.
    */
   public InvestigationTestHolder(kotlinx.coroutines.CoroutineDispatcher dispatcher, InvestigationApi localSource) {
      this(new ApiService(dispatcher), localSource);
   }
}
