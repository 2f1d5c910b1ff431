/*
 * Kotlin resume point for the suspend function AuthenticationFragment.initListeners. result and
 * label hold the resumed value and state, and invokeSuspend calls initListeners with this object
 * so it can continue.
 */
package app.auth;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(
   f = "AuthenticationFragment.kt",
   l = {192},
   m = "initListeners",
   c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment"
)
public final class InitListenersContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ObjectRef deferredResult;
   public AuthenticationFragment fragment;

   public final AuthenticationFragment outerFragment;

   public InitListenersContinuation(AuthenticationFragment fragment, Continuation<? super InitListenersContinuation> completion) {
      super((Continuation) completion);
      this.outerFragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The set high bit tells initListeners that this continuation is being resumed, so it reads
      // the saved state rather than wrapping a new one.
      this.label |= Integer.MIN_VALUE;
      return AuthenticationFragment.initListeners(this.outerFragment, this);
   }
}
