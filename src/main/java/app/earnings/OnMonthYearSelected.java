/*
 * Applies a month-year selection as a coroutine body that updates the earnings view model's state
 * flows in one pass. It records the selected index and rebuilds the month list with only the
 * chosen position marked. It then sets the current month name, the year and a label for the
 * preceding month, and publishes a MonthYearData for the new selection. Nothing in the body
 * suspends, so invoke runs it to completion at once.
 */
package app.earnings;

import app.calendar.MonthYearItem;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Locale;

import app.runtime.MapUtils;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;

import net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel;

@DebugMetadata(c = "net.lorvabex.professionals.ui.fragments.doctor.earning.EarningsViewModel$onMonthYearSelected$1", f = "EarningsViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnMonthYearSelected extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int selectedIndex;
    public final MonthYearItem monthYear;
    public final EarningsViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        MapUtils.throwOnFailure(result);
        MutableStateFlow<Integer> liveStringData = this.viewModel.selectedIndexState;
        int selectedIndex = this.selectedIndex;
        liveStringData.setValue(new Integer(selectedIndex));
        Iterable<MonthYearItem> value = this.viewModel.monthsState.getValue();
        int selectedIndex2 = this.selectedIndex;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
        int index = 0;
        // Each entry is copied with true at the selected index and false elsewhere, so an earlier
        // selection is cleared in the same pass; an out-of-range index leaves every copy false.
        for (Object obj : value) {
            int nextIndex = index + 1;
            if (index < 0) {
                MapUtils.throwIndexOverflow();
                throw null;
            }
            MonthYearItem monthYearItem = (MonthYearItem) obj;
            if (index == selectedIndex2) {
                monthYearItem = MonthYearItem.copy(monthYearItem, true);
            } else {
                monthYearItem = MonthYearItem.copy(monthYearItem, false);
            }
            arrayList.add(monthYearItem);
            index = nextIndex;
        }
        // Set before the else branch below, which reads the month name back from
        // currentMonthState.
        this.viewModel.currentMonthState.setValue(this.monthYear.getMonthName());
        this.viewModel.currentYearState.setValue(this.monthYear.year);
        // When an earlier entry exists, the label is built from it, using the list as it stood
        // before monthsState is replaced below.
        if (this.selectedIndex - 1 >= 0) {
            MutableStateFlow<String> liveStringData2 = this.viewModel.currentMonthLabelState;
            liveStringData2.setValue(this.viewModel.monthsState.getValue().get(this.selectedIndex - 1).shortMonthName() + ", "
                    + this.viewModel.monthsState.getValue().get(this.selectedIndex - 1).formattedYear());
        } else {
            // No earlier entry in the list: work out the previous month from the selected one
            MutableStateFlow<String> liveStringData3 = this.viewModel.currentMonthLabelState;
            String take = StringsKt.take(this.viewModel.currentMonthState.getValue(), 3);
            String sb = take + ", " + this.monthYear.formattedYear();
            Intrinsics.checkNotNullParameter(sb, "inputDate");
            // For example, if the month name is "January" and formattedYear gives "24", this
            // yields "01 Jan, 24", parsed as 1 Jan 2024. One month earlier formats as "01 Dec,
            // 23", and substring(3) leaves "Dec, 23". A month name not starting with an English
            // three-letter abbreviation, or a year of another width, makes parse throw
            // DateTimeParseException.
            String format = "01 " + sb;
            DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd MMM, yy", Locale.ENGLISH);
            LocalDate minusMonths = LocalDate.parse(format, ofPattern).minusMonths(1L);
            String format2 = minusMonths.format(ofPattern);
            Intrinsics.checkNotNullExpressionValue(format2, "previousMonth.format(formatter)");
            String substring = format2.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            liveStringData3.setValue(substring);
        }
        this.viewModel.monthsState.setValue(arrayList);
        EarningsViewModel earningsViewModel = this.viewModel;
        // The item's month is raised by one, so an item with month 0 and year "2024" emits
        // MonthYearData(month=1, year=2024); a year that isn't an integer makes parseInt throw
        // NumberFormatException.
        MonthYearData emit = new MonthYearData(this.monthYear.month + 1, Integer.parseInt(this.monthYear.year));
        earningsViewModel.selectionSource.setValue(emit);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance tied to the given continuation and runs its body straight away
        // with Unit as the resumed value.
        return ((OnMonthYearSelected) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public OnMonthYearSelected(EarningsViewModel earningsViewModel, int selectedIndex, MonthYearItem monthYearItem, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = earningsViewModel;
        this.selectedIndex = selectedIndex;
        this.monthYear = monthYearItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new OnMonthYearSelected(this.viewModel, this.selectedIndex, this.monthYear, continuation);
    }
}
