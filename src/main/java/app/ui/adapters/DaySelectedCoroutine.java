package app.ui.adapters;

import java.util.ArrayList;
import java.util.Iterator;

import md.q_2;

import nc.o_2;

import net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel;

import eventloop.c0_2;

import qf.x0_2;

import xc.p;

import app.calendar.MonthYearItem;

@sc.e_2(
   c = "net.lorvabex.professionals.ui.fragments.doctor.earning_details.EarningDetailsViewModel$onDaySelected$1",
   f = "EarningsDetailsViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DaySelectedCoroutine extends sc.h_2 implements p {
   public final EarningDetailsViewModel viewModel;
   public final int dayIndex;
   public final MonthYearItem day;

   // dayIndex is the position of day within the view model's days list.
   public DaySelectedCoroutine(EarningDetailsViewModel viewModel, int dayIndex, MonthYearItem day, qc.d_2<? super DaySelectedCoroutine> completion) {
      super(2, (qc.d_2) completion);
      this.viewModel = viewModel;
      this.dayIndex = dayIndex;
      this.day = day;
   }

   @Override
   public final qc.d_2<mc.o_2> a(Object value, qc.d_2<?> completion) {
      // Makes a fresh instance for each run, because a coroutine body must not be resumed twice.
      return (qc.d_2<mc.o_2>) (qc.d_2) new DaySelectedCoroutine(this.viewModel, this.dayIndex, this.day, (qc.d_2) completion);
   }

   @Override
   public final Object E(Object p1, Object p2) {
      c0_2 scope = (c0_2) p1;
      return ((DaySelectedCoroutine)this.a(scope, (qc.d_2) p2)).B(mc.o_2.a);
   }

   @Override
   public final Object B(Object result) {
      // Rethrows if result carries a failure, before any state is changed.
      q_2.O(result);
      x0_2 selectedDay = this.viewModel.selectedDay;
      int selectedIndex = this.dayIndex;
      selectedDay.setValue(Integer.valueOf(selectedIndex));
      // month and day are zero-padded to two digits
      String month = String.valueOf(this.day.month + 1).length() == 1 ? "0" + (this.day.month + 1) : String.valueOf(this.day.month + 1);
      String date = String.valueOf(this.day.day).length() == 1 ? "0" + this.day.day : String.valueOf(this.day.day);
      this.viewModel.selectedDate.setValue(this.day.year + "-" + month + "-" + date);
      // days has to be set before a day is selected; a null value would throw when the list is
      // iterated.
      Iterable days = (Iterable)this.viewModel.days.getValue();
      int index = 0;
      int wrapperIndex = this.dayIndex;
      // The initial capacity is the size of days, or 10 when that size cannot be known.
      ArrayList mappedItems = new ArrayList(o_2.T(days, 10));
      Iterator iterator = days.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int itemIndex = index++;
         // Guards against the index counter overflowing past Integer.MAX_VALUE.
         if (itemIndex < 0) {
            q_2.N();
            throw null;
         }

         MonthYearItem it = (MonthYearItem)item;
         if (itemIndex == wrapperIndex) {
            // Only the selected position is marked true; every other item is cleared, so exactly
            // one day is selected.
            it = MonthYearItem.copy(it, true);
         } else {
            it = MonthYearItem.copy(it, false);
         }

         mappedItems.add(it);
      }

      // The rebuilt list replaces the old one, so observers receive a new list instead of a list
      // changed in place.
      this.viewModel.days.setValue(mappedItems);
      EarningDetailsViewModel viewModel = this.viewModel;
      String selectedDate = (String)viewModel.selectedDate.getValue();
      // Fires after selectedDate is set, so listeners read the new date.
      viewModel.dateTrigger.j(selectedDate);
      return mc.o_2.a;
   }
}
