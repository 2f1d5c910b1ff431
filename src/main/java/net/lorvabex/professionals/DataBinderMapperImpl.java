/*
 * Resolves data-binding classes for this module's layouts. layoutIds turns a layout resource id
 * into a local number from 1 to 19. getDataBinder switches on that number, checks the root view's
 * tag and builds the matching binding. getLayoutId runs the other way, from a tag string to a
 * resource id. The three tables (layoutIds, the switch and InnerLayoutIdLookup) hold the same 19
 * layouts and must be changed together; collectDependencies names the base-adapters mapper, and
 * convertBrIdToString turns numeric property ids back into variable names.
 */
package net.lorvabex.professionals;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ConsultationDetailBinding;
import app.databinding.DoctorConsultationsBinding;
import app.databinding.DoctorHomeCardBinding;
import app.databinding.EarningDetailsFragmentBinding;
import app.databinding.EarningDetailsItemBinding2;
import app.databinding.EarningsFragmentBinding;
import app.databinding.EarningsItemBinding;
import app.databinding.EarningsMonthItemBinding;
import app.databinding.InvestigationPackageItemBinding;
import app.databinding.InvestigationTestItemBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.LoadingStateBinding2;
import app.databinding.QueueStatusBindingImpl;
import app.databinding.ShimmerGuidesBinding;
import app.databinding.ShimmerLayoutBindingImpl;
import app.databinding.ShimmerListBinding;
import app.databinding.ShimmerQueueListBinding;
import app.databinding.TestAndPackagesBinding3;
import app.databinding.VisitItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are the local case numbers used by getDataBinder's switch.
     * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not one of these layouts". The initial capacity of 19 matches the entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(19);

    static {
        // Numbers follow the alphabetical order of the layout names. Each number must match a case
        // in getDataBinder, and a layout added here also needs its tag entry in
        // InnerLayoutIdLookup.
        layoutIds.put(R.layout.doctor_digital_card, 1);
        layoutIds.put(R.layout.fragment_doctor_consultation, 2);
        layoutIds.put(R.layout.fragment_earning_details, 3);
        layoutIds.put(R.layout.fragment_earnings, 4);
        layoutIds.put(R.layout.fragment_test_and_packages_dialog, 5);
        layoutIds.put(R.layout.generic_message, 6);
        layoutIds.put(R.layout.item_consultation, 7);
        layoutIds.put(R.layout.item_days_month, 8);
        layoutIds.put(R.layout.item_diagonstic_package, 9);
        layoutIds.put(R.layout.item_diagonstic_test, 10);
        layoutIds.put(R.layout.item_doctor_consultation, 11);
        layoutIds.put(R.layout.item_earning, 12);
        layoutIds.put(R.layout.loading_resource, 13);
        layoutIds.put(R.layout.loading_state, 14);
        layoutIds.put(R.layout.month_year_item, 15);
        layoutIds.put(R.layout.shimmer_doctor_consultation, 16);
        layoutIds.put(R.layout.shimmer_doctor_consultations, 17);
        layoutIds.put(R.layout.shimmer_patient_queue, 18);
        layoutIds.put(R.layout.shimmer_patients_queue, 19);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single-root layout. Example: R.layout.loading_state maps to 14, the
     * root's tag must equal "layout/loading_state_0", and a LoadingStateBinding2 is returned. A
     * known layout with no tag throws RuntimeException. A known layout with any other tag throws
     * IllegalArgumentException naming the received tag. An unknown layout returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layoutId absent from layoutIds yields 0, which skips the whole block.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names its layout and variant, such as "layout/item_earning_0";
            // that string is what each case compares against.
            final Object tag = view.getTag();
            if(tag == null) {
                // This check runs before the switch, so a missing tag fails the same way for all
                // 19 layouts.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: an exact match on the "_0" tag builds the binding for
            // this view, and anything else throws, so no case falls through to the next.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/doctor_digital_card_0".equals(tag)) {
                        return new DoctorHomeCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for doctor_digital_card is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_doctor_consultation_0".equals(tag)) {
                        return new DoctorConsultationsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doctor_consultation is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_earning_details_0".equals(tag)) {
                        return new EarningDetailsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_earning_details is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/fragment_earnings_0".equals(tag)) {
                        return new EarningsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_earnings is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_test_and_packages_dialog_0".equals(tag)) {
                        return new TestAndPackagesBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test_and_packages_dialog is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/generic_message_0".equals(tag)) {
                        return new QueueStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for generic_message is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/item_consultation_0".equals(tag)) {
                        return new ConsultationDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_consultation is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/item_days_month_0".equals(tag)) {
                        return new EarningDetailsItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_days_month is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/item_diagonstic_package_0".equals(tag)) {
                        return new InvestigationPackageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_diagonstic_package is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/item_diagonstic_test_0".equals(tag)) {
                        return new InvestigationTestItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_diagonstic_test is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/item_doctor_consultation_0".equals(tag)) {
                        return new VisitItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doctor_consultation is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/item_earning_0".equals(tag)) {
                        return new EarningsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_earning is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/loading_resource_0".equals(tag)) {
                        return new LoadingStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_resource is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/loading_state_0".equals(tag)) {
                        return new LoadingStateBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/month_year_item_0".equals(tag)) {
                        return new EarningsMonthItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for month_year_item is invalid. Received: " + tag);
                }
                case  16: {
                    if("layout/shimmer_doctor_consultation_0".equals(tag)) {
                        return new ShimmerLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_doctor_consultation is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/shimmer_doctor_consultations_0".equals(tag)) {
                        return new ShimmerListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_doctor_consultations is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/shimmer_patient_queue_0".equals(tag)) {
                        return new ShimmerGuidesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_patient_queue is invalid. Received: " + tag);
                }
                case  19: {
                    if("layout/shimmer_patients_queue_0".equals(tag)) {
                        return new ShimmerQueueListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for shimmer_patients_queue is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, since every numbered case either
        // returns or throws.
        return null;
    }

    /**
     * Multi-root variant. An empty array gives null before any lookup. For a known layout the
     * first view must carry a tag, or a RuntimeException is thrown. No layout here has a
     * multi-root case, so every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other roots are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the layout id for a root tag such as "layout/loading_state_0", or 0 when the tag is
     * not one of this module's layouts.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxing a null Integer would throw, hence the explicit null check. An unknown tag
        // therefore gives 0, the same value layoutIds uses for "not found".
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name behind a property id passed to notifyPropertyChanged. The binding
     * classes here share some ids between several variables (3 is item, visit, payment ...); the
     * lookup gives one name per id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 7.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: its static block builds the table the first time sKeys is touched, that is on
     * the first convertBrIdToString call, not when DataBinderMapperImpl loads. Id 0 is named
     * "_all", the id data binding uses when every property changes.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 8 fits the ids 0 through 7 put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "items");
            sKeys.put(2, "searchQuery");
            sKeys.put(3, "item");
            sKeys.put(4, "status");
            sKeys.put(5, "position");
            sKeys.put(6, "state");
            sKeys.put(7, "viewModel");
        }
    }

    /**
     * Same lazy holder pattern, loaded on the first getLayoutId call with a non-null tag. Keys are
     * the root tags that getDataBinder accepts and values are the R.layout ids, so this is the
     * inverse of layoutIds plus the switch. Its 19 entries must stay in step with both.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            sKeys.put("layout/doctor_digital_card_0", R.layout.doctor_digital_card);
            sKeys.put("layout/fragment_doctor_consultation_0", R.layout.fragment_doctor_consultation);
            sKeys.put("layout/fragment_earning_details_0", R.layout.fragment_earning_details);
            sKeys.put("layout/fragment_earnings_0", R.layout.fragment_earnings);
            sKeys.put("layout/fragment_test_and_packages_dialog_0", R.layout.fragment_test_and_packages_dialog);
            sKeys.put("layout/generic_message_0", R.layout.generic_message);
            sKeys.put("layout/item_consultation_0", R.layout.item_consultation);
            sKeys.put("layout/item_days_month_0", R.layout.item_days_month);
            sKeys.put("layout/item_diagonstic_package_0", R.layout.item_diagonstic_package);
            sKeys.put("layout/item_diagonstic_test_0", R.layout.item_diagonstic_test);
            sKeys.put("layout/item_doctor_consultation_0", R.layout.item_doctor_consultation);
            sKeys.put("layout/item_earning_0", R.layout.item_earning);
            sKeys.put("layout/loading_resource_0", R.layout.loading_resource);
            sKeys.put("layout/loading_state_0", R.layout.loading_state);
            sKeys.put("layout/month_year_item_0", R.layout.month_year_item);
            sKeys.put("layout/shimmer_doctor_consultation_0", R.layout.shimmer_doctor_consultation);
            sKeys.put("layout/shimmer_doctor_consultations_0", R.layout.shimmer_doctor_consultations);
            sKeys.put("layout/shimmer_patient_queue_0", R.layout.shimmer_patient_queue);
            sKeys.put("layout/shimmer_patients_queue_0", R.layout.shimmer_patients_queue);
        }
    }
}
