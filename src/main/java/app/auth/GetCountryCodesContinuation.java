/*
 * Kotlin coroutine continuation for AuthenticationFragment.getCountryCodes. When resumed, it
 * stores the result and calls the function again with itself, so the function carries on from the
 * suspension point recorded in label.
 */
package app.auth;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(
   f = "AuthenticationFragment.kt",
   l = {787},
   m = "getCountryCodes",
   c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment"
)
public final class GetCountryCodesContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public AuthenticationFragment fragment;
   public ObjectRef deferredResult;

   public final AuthenticationFragment outerFragment;

   public GetCountryCodesContinuation(AuthenticationFragment fragment, Continuation<? super GetCountryCodesContinuation> completion) {
      super((Continuation) completion);
      this.outerFragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit (Integer.MIN_VALUE) marks label as a resume, letting getCountryCodes
      // reuse this object instead of starting a fresh call.
      this.label |= -2147483648;
      return AuthenticationFragment.getCountryCodes(outerFragment, this);
   }
}
