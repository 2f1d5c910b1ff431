/*
 * Wraps an ApiCallback and passes every failure through unchanged. A success is forwarded only
 * when its data string is non-empty; a success with "" data is dropped without any call to the
 * delegate.
 */
package app.api;

import api2.BaseApiClient.ApiCallback;

public final class NonEmptyDataCallback2 implements ApiCallback {
   public final ApiCallback delegate;

   public NonEmptyDataCallback2(ApiCallback callback) {
      this.delegate = callback;
   }

   @Override
   public final void onFailure(String message, String error) {
      this.delegate.onFailure(message, error);
   }

   @Override
   public final void onSuccess(String message, String data) {
      if (!data.isEmpty()) {
         this.delegate.onSuccess(message, data);
      }

   }
}
