/*
 * Declares the prescription, profile, document and chat endpoints as a Retrofit interface, with
 * paths resolved against the client's base URL. Methods returning Call<Object> fit
 * NetworkHelper.enqueue, and those returning Call<ResponseBody> fit enqueueNoBody. The Observable
 * methods return RxJava streams that emit the converted response.
 */
package app.network.api;

import net.lorvabex.professionals.models.ModelDigitalCardResponse;
import net.lorvabex.professionals.models.ModelInvestigationNote;
import net.lorvabex.professionals.models.ModelInvestigationNoteResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PrescriptionApi {
    @POST("eprescription/prescriptions/note")
    Observable<ModelInvestigationNoteResponse> addNote(@Body ModelInvestigationNote body);

    @GET("doctors/digital-card")
    Observable<ModelDigitalCardResponse> getDigitalCard();

    @Multipart
    @POST("doctors/visits/{id}/prescriptions")
    Call<Object> createPrescription(@Path("id") int visitId, @Part MultipartBody.Part necessities, @Part("follow_up_within_day") RequestBody followUpWithinDaysBody, @Part("prescription_ref") RequestBody prescriptionIdBody);

    @Multipart
    @POST("users/profile-photo")
    Call<Object> uploadProfilePhoto(@Part MultipartBody.Part file);

    @Multipart
    @POST("doctors/documents")
    Call<Object> uploadDocuments(@Part MultipartBody.Part files);


    /**
     * Each element of the attachments array becomes its own part, and the visit and user ids
     * replace the placeholders in the path.
     */
    @Multipart
    @POST("visits/{visit_id}/chats/{user_id}")
    Call<Object> sendChatMessage(@Path(value = "visit_id") String visitId,
                                                     @Path("user_id") String senderId,
                                                     @Part("message") RequestBody message,
                                                     @Part MultipartBody.Part[] attachments);

    @PUT("eprescription/prescriptions/{prescription_ref}/note/{note_ref}")
    Observable<ModelInvestigationNoteResponse> updateNote(@Path(value = "prescription_ref") String prescription_ref, @Path("note_ref") String note_ref, @Body ModelInvestigationNote body);

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/drug", hasBody = true)
    Call<ResponseBody> deleteDrugs(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/advice", hasBody = true)
    Call<ResponseBody> deleteAdvice(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/investigation", hasBody = true)
    Call<ResponseBody> deleteInvestigation(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/diagnosis", hasBody = true)
    Call<ResponseBody> deleteDiagnosis(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/indication", hasBody = true)
    Call<ResponseBody> deleteIndication(@Body RequestBody body);

    @HTTP(method = "DELETE", path = "eprescription/prescriptions/followup", hasBody = true)
    Call<ResponseBody> deleteFollowup(@Body RequestBody body);

    /**
     * Unlike the other deletes, this one returns an Observable and takes a ModelInvestigationNote
     * that the converter serializes.
     */
    @HTTP(method = "DELETE", path = "eprescription/prescriptions/note", hasBody = true)
    Observable<ModelInvestigationNoteResponse> deleteNote(@Body ModelInvestigationNote body);
}
