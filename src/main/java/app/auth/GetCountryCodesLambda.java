package app.auth;

import android.content.Context;

import java.util.List;

import checks.Preconditions2;
import continuations.Continuation2;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import database.DatabaseProvider;
import eventloop.CoroutineScope;
import functions.Function2;
import lang.Unit;
import net.lorvabex.professionals.local.room.MyRoomDatabase;
import net.lorvabex.professionals.models.fields.Country;
import outcome.MapUtils;
import app.collections.ListHolder;

@DebugMetadata(
   f = "AuthenticationFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "net.lorvabex.professionals.ui.fragments.login.simple_login.AuthenticationFragment$getCountryCodes$2"
)
public final class GetCountryCodesLambda extends SuspendLambda implements Function2 {
   public final ListHolder<List<Country>> deferredResult;
   public final AuthenticationFragment fragment;

   public GetCountryCodesLambda(ListHolder<List<Country>> deferredResult, AuthenticationFragment fragment, Continuation2<? super GetCountryCodesLambda> completion) {
      super(2, (Continuation2) completion);
      this.deferredResult = deferredResult;
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed earlier step throws here before any database access.
      MapUtils.throwOnFailure($result);
      ListHolder<List<Country>> deferredResult = this.deferredResult;
      AuthenticationFragment fragment = this.fragment;
      Context context = fragment.context;
      Preconditions2.checkNotNull(context);
      // The provider is built only for its side effect of setting the static database, which is
      // read on the next line.
      new DatabaseProvider(context);

      MyRoomDatabase database = DatabaseProvider.database;
      Preconditions2.checkNotNull(database);
      // The caller reads the list from the holder after this lambda ends.
      deferredResult.value = database.reportDao().getAll();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
      return (Continuation2<Unit>) (Continuation2) new GetCountryCodesLambda(this.deferredResult, this.fragment, (Continuation2) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation2 completion = (Continuation2) p2;
      GetCountryCodesLambda lambda = new GetCountryCodesLambda(this.deferredResult, this.fragment, completion);
      Unit unit = Unit.INSTANCE;
      // Runs the body at once and returns Unit, so the load is finished when invoke returns.
      lambda.invokeSuspend(unit);
      return unit;
   }
}
