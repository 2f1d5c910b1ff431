/*
 * Suspend block that loads every Country row through the Room database's reportDao and stores the
 * list in a shared ObjectRef. The caller reads that holder once the block finishes; the block
 * itself returns only Unit.
 */
package app.auth;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import database.DatabaseProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.models.fields.Country;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;

@DebugMetadata(
   f = "AuthenticationFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment$getCountryCodes$2"
)
public final class GetCountryCodesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Ref.ObjectRef<List<Country>> deferredResult;
   public final AuthenticationFragment fragment;

   public GetCountryCodesLambda(Ref.ObjectRef<List<Country>> deferredResult, AuthenticationFragment fragment, Continuation<? super GetCountryCodesLambda> completion) {
      super(2, (Continuation) completion);
      this.deferredResult = deferredResult;
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed resume value is rethrown here, before any database work.
      ResultKt.throwOnFailure($result);
      Ref.ObjectRef<List<Country>> deferredResult = this.deferredResult;
      AuthenticationFragment fragment = this.fragment;
      Context context = fragment.getContext();
      // getContext is null once the fragment is detached, and this check then throws instead of
      // querying.
      Intrinsics.checkNotNull(context);
      // The new provider is discarded; only the static DatabaseProvider.database read next is
      // used, and the check after it throws if that static is still null.
      new DatabaseProvider(context);

      MyRoomDatabase database = DatabaseProvider.database;
      Intrinsics.checkNotNull(database);
      // The query runs synchronously on whichever thread runs this block.
      deferredResult.element = database.reportDao().getAllCountries();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies the shared ObjectRef and fragment into a fresh block, so every start writes into
      // the same holder.
      return (Continuation<Unit>) (Continuation) new GetCountryCodesLambda(this.deferredResult, this.fragment, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation completion = (Continuation) p2;
      GetCountryCodesLambda lambda = new GetCountryCodesLambda(this.deferredResult, this.fragment, completion);
      Unit unit = Unit.INSTANCE;
      // Runs the block straight away on the calling thread, resuming it with Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }
}
