/*
 * Wraps an ApiCallback and passes every failure and every success straight to the delegate, with
 * the message, error and data strings unchanged and no filtering.
 */
package app.api;

import api2.BaseApiClient.ApiCallback;

public final class ForwardingCallback18 implements ApiCallback {
   public final ApiCallback delegate;

   public ForwardingCallback18(ApiCallback callback) {
      this.delegate = callback;
   }

   @Override
   public final void onFailure(String message, String error) {
      this.delegate.onFailure(message, error);
   }

   @Override
   public final void onSuccess(String message, String data) {
      this.delegate.onSuccess(message, data);
   }
}
