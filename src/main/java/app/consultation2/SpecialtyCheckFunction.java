/*
 * Function reference that handles a specialty checkbox change on VeterinaryTypeSelectionFragment,
 * given the proof model, the checked flag and the list position. It records the position on the
 * fragment. It then submits a request to add or remove the model's value through the fragment's
 * view model, using the repository's matching call. The generic invoke unboxes its Object
 * arguments and passes them to the typed invoke.
 */
package app.consultation2;

import app.collections.FunctionReferenceBase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import net.lorvabex.professionals.models.ModelSpecialtyProof;
import net.lorvabex.professionals.ui.fragments.doctor_registration.VeterinaryTypeSelectionViewModel;

import kotlin.Unit;
public final class SpecialtyCheckFunction extends FunctionReferenceBase implements Function3 {
    public SpecialtyCheckFunction(Object receiver) {
        // 3 is the argument count, and the name and descriptor describe a method taking
        // ModelSpecialtyProof, boolean and int and returning void.
        super(3, receiver, VeterinaryTypeSelectionFragment.class, "specialtyCheckListener", "specialtyCheckListener(Lnet/lorvabex/professionals/models/ModelSpecialtyProof;ZI)V");
    }

    @Override
    public Object invoke(Object proof, Object checked, Object position) {
        // A wrong argument type throws ClassCastException, and a null checked or position throws
        // NullPointerException on unboxing.
        invoke((ModelSpecialtyProof) proof, ((Boolean) checked).booleanValue(), ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ModelSpecialtyProof models, boolean checked, int position) {
        Intrinsics.checkNotNullParameter(models, "p0");
        VeterinaryTypeSelectionFragment fragment = (VeterinaryTypeSelectionFragment) this.receiver;
        // The position is stored before the request, whether the box was checked or unchecked.
        fragment.selectedPosition = position;
        if (checked) {
            VeterinaryTypeSelectionViewModel viewModel = fragment.getViewModel();
            Integer value = models.getValue();
            // A model with a null value throws here, after the position is stored but before any
            // request is sent.
            Intrinsics.checkNotNull(value);
            viewModel.addRequests.submit(viewModel.repository.addSpecialty(value));
        } else {
            VeterinaryTypeSelectionViewModel viewModel = fragment.getViewModel();
            Integer value = models.getValue();
            Intrinsics.checkNotNull(value);
            // Unchecking sends the same value through the remove queue instead of the add queue.
            viewModel.removeRequests.submit(viewModel.repository.removeSpecialty(value));
        }
    }
}
