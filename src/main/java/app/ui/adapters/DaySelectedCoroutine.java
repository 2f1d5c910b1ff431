/*
 * Suspend lambda that handles a day pick in EarningDetailsViewModel. It stores the picked index
 * and writes a year-MM-DD string to selectedDate. It then rebuilds the days list so only the entry
 * at that index is copied with true, and finally pushes the date into dateTrigger. The body never
 * suspends, and create and invoke only make a fresh instance with the same view model, index and
 * day, then run it.
 */
package app.ui.adapters;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;

import app.calendar.MonthYearItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel$onDaySelected$1",
   f = "EarningsDetailsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DaySelectedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final EarningDetailsViewModel viewModel;
   public final int dayIndex;
   public final MonthYearItem day;

   public DaySelectedCoroutine(EarningDetailsViewModel viewModel, int dayIndex, MonthYearItem day, kotlin.coroutines.Continuation<? super DaySelectedCoroutine> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
      this.dayIndex = dayIndex;
      this.day = day;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DaySelectedCoroutine(this.viewModel, this.dayIndex, this.day, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      return ((DaySelectedCoroutine) (kotlin.coroutines.Continuation) this.create(scope, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resume value carries a failure, so the body runs only on a normal start.
      ResultKt.throwOnFailure(result);
      MutableStateFlow selectedDay = this.viewModel.selectedDay;
      int selectedIndex = this.dayIndex;
      selectedDay.setValue(Integer.valueOf(selectedIndex));
      // month and day are zero-padded to two digits
      String month = String.valueOf(this.day.month + 1).length() == 1 ? "0" + (this.day.month + 1) : String.valueOf(this.day.month + 1);
      String date = String.valueOf(this.day.day).length() == 1 ? "0" + this.day.day : String.valueOf(this.day.day);
      // The month is shown as month + 1. A month field of 8 becomes "09" and a day of 3 becomes
      // "03", so the string ends in -09-03.
      this.viewModel.selectedDate.setValue(this.day.year + "-" + month + "-" + date);
      Iterable days = (Iterable)this.viewModel.days.getValue();
      int index = 0;
      int wrapperIndex = this.dayIndex;
      // Uses the size of days as the initial capacity when it is a Collection, and 10 otherwise.
      ArrayList mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
      Iterator iterator = days.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int itemIndex = index++;
         // index++ wraps to a negative number after Integer.MAX_VALUE elements, and this check
         // turns that into an exception.
         if (itemIndex < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         MonthYearItem it = (MonthYearItem)item;
         // If dayIndex is negative or past the end, no element matches and every item is copied
         // with false.
         if (itemIndex == wrapperIndex) {
            it = MonthYearItem.copy(it, true);
         } else {
            it = MonthYearItem.copy(it, false);
         }

         mappedItems.add(it);
      }

      this.viewModel.days.setValue(mappedItems);
      EarningDetailsViewModel viewModel = this.viewModel;
      // Reads back the date written above, so dateTrigger changes only after selectedDay,
      // selectedDate and days have all been set.
      String selectedDate = (String)viewModel.selectedDate.getValue();
      viewModel.dateTrigger.setValue(selectedDate);
      return kotlin.Unit.INSTANCE;
   }
}
