/*
 * Bundles the investigation use cases into one immutable holder. The constructor stores the eleven
 * references as given, and toString, hashCode and equals each walk all eleven fields in
 * declaration order. The holder therefore has value semantics built on its fields' own equality.
 * Adding or removing a field means updating the constructor and all three methods together, or two
 * equal holders could hash differently.
 */
package app.investigation.usecase;

import kotlin.jvm.internal.Intrinsics;
import converters.SymptomConverters;

import eventloop.DiagnosticItemUseCase;

public final class InvestigationUseCase {

    /**
     * Runs test searches: its buildFlow takes a query string and returns the request runner's
     * result.
     */
    public final InvestigationTestUseCase investigationTestUseCase;

    // The use cases typed Object were known only under the classes R8 merged them into (an
    // obfuscated y3.b_2, and two names no file defines); nothing reads them through their type.
    public final Object investigationPackageUseCase;
    /**
     * Takes an InvestigationsPayload and stores it through its repository's request runner.
     */
    public final InvestigationsSubmitUseCase investigationsSubmitUseCase;
    /**
     * This field and the next share the DiagnosticItemUseCase type, so swapping their constructor
     * arguments still compiles; pass them strictly in parameter order.
     */
    public final DiagnosticItemUseCase previousDiagnosticItemSelectionUseCase;
    public final DiagnosticItemUseCase diagnosticTestAndPackageCombinationUseCase;
    /**
     * The Object-typed fields accept any value, so the compiler cannot catch a wrong argument
     * passed for them.
     */
    public final Object newDiagnosticItemSelectionUseCase;
    /**
     * investigationPayloadUseCase and selectedListAfterRemoteFetchingUseCase share the
     * SymptomConverters type, so the same ordering care applies to them.
     */
    public final SymptomConverters investigationPayloadUseCase;
    public final Object convertToRemoteIndicationsUseCase;
    public final Object selectedDiagnosticItemCountUseCase;
    public final SymptomConverters selectedListAfterRemoteFetchingUseCase;
    public final Object uiDataUseCase;

    /**
     * Stores each argument with no null check. A null is kept, prints as null in toString and
     * compares equal to another null in equals, but it makes hashCode throw.
     */
    public InvestigationUseCase(InvestigationTestUseCase investigationTestUseCase, Object investigationPackageUseCase, InvestigationsSubmitUseCase investigationsSubmitUseCase, DiagnosticItemUseCase previousDiagnosticItemSelectionUseCase, DiagnosticItemUseCase diagnosticTestAndPackageCombinationUseCase, Object newDiagnosticItemSelectionUseCase, SymptomConverters investigationPayloadUseCase, Object convertToRemoteIndicationsUseCase, Object selectedDiagnosticItemCountUseCase, SymptomConverters selectedListAfterRemoteFetchingUseCase, Object uiDataUseCase) {
        this.investigationTestUseCase = investigationTestUseCase;
        this.investigationPackageUseCase = investigationPackageUseCase;
        this.investigationsSubmitUseCase = investigationsSubmitUseCase;
        this.previousDiagnosticItemSelectionUseCase = previousDiagnosticItemSelectionUseCase;
        this.diagnosticTestAndPackageCombinationUseCase = diagnosticTestAndPackageCombinationUseCase;
        this.newDiagnosticItemSelectionUseCase = newDiagnosticItemSelectionUseCase;
        this.investigationPayloadUseCase = investigationPayloadUseCase;
        this.convertToRemoteIndicationsUseCase = convertToRemoteIndicationsUseCase;
        this.selectedDiagnosticItemCountUseCase = selectedDiagnosticItemCountUseCase;
        this.selectedListAfterRemoteFetchingUseCase = selectedListAfterRemoteFetchingUseCase;
        this.uiDataUseCase = uiDataUseCase;
    }

    /**
     * Appends each field through StringBuilder.append(Object), which writes the field's toString
     * or the word null. If every field printed as X, the result would read
     * InvestigationUseCase(investigationTestUseCase=X, ..., uiDataUseCase=X).
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InvestigationUseCase(investigationTestUseCase=");
        builder.append(this.investigationTestUseCase);
        builder.append(", investigationPackageUseCase=");
        builder.append(this.investigationPackageUseCase);
        builder.append(", investigationsSubmitUseCase=");
        builder.append(this.investigationsSubmitUseCase);
        builder.append(", previousDiagnosticItemSelectionUseCase=");
        builder.append(this.previousDiagnosticItemSelectionUseCase);
        builder.append(", diagnosticTestAndPackageCombinationUseCase=");
        builder.append(this.diagnosticTestAndPackageCombinationUseCase);
        builder.append(", newDiagnosticItemSelectionUseCase=");
        builder.append(this.newDiagnosticItemSelectionUseCase);
        builder.append(", investigationPayloadUseCase=");
        builder.append(this.investigationPayloadUseCase);
        builder.append(", convertToRemoteIndicationsUseCase=");
        builder.append(this.convertToRemoteIndicationsUseCase);
        builder.append(", selectedDiagnosticItemCountUseCase=");
        builder.append(this.selectedDiagnosticItemCountUseCase);
        builder.append(", selectedListAfterRemoteFetchingUseCase=");
        builder.append(this.selectedListAfterRemoteFetchingUseCase);
        builder.append(", uiDataUseCase=");
        builder.append(this.uiDataUseCase);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Folds the field hashes with the usual multiply-by-31 chain. With three fields hashing to 1,
     * 2 and 3, the chain gives (1*31+2)*31+3 = 1026. Int overflow wraps silently, which does no
     * harm to a hash. Each field must be non-null, or its hashCode call throws
     * NullPointerException.
     */
    @Override
    public int hashCode() {
        int result = this.investigationTestUseCase.hashCode();
        int packageHash = this.investigationPackageUseCase.hashCode();
        // Each line applies two steps of the chain, so the result matches folding the eleven
        // fields in one at a time.
        result = (result * 31 + packageHash) * 31 + this.investigationsSubmitUseCase.hashCode();
        result = (result * 31 + this.previousDiagnosticItemSelectionUseCase.hashCode()) * 31 + this.diagnosticTestAndPackageCombinationUseCase.hashCode();
        result = (result * 31 + this.newDiagnosticItemSelectionUseCase.hashCode()) * 31 + this.investigationPayloadUseCase.hashCode();
        result = (result * 31 + this.convertToRemoteIndicationsUseCase.hashCode()) * 31 + this.selectedDiagnosticItemCountUseCase.hashCode();
        result = (result * 31 + this.selectedListAfterRemoteFetchingUseCase.hashCode()) * 31 + this.uiDataUseCase.hashCode();
        return result;
    }

    /**
     * Compares field by field and returns false at the first mismatch. Intrinsics.areEqual treats
     * two nulls as equal and otherwise defers to the field's own equals, so two holders are equal
     * only when every pair of use cases is.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvestigationUseCase)) {
            // The class is final, so rejecting non-instances here keeps equals symmetric.
            return false;
        } else {
            InvestigationUseCase otherUseCase = (InvestigationUseCase) other;
            if (!Intrinsics.areEqual(this.investigationTestUseCase, otherUseCase.investigationTestUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.investigationPackageUseCase, otherUseCase.investigationPackageUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.investigationsSubmitUseCase, otherUseCase.investigationsSubmitUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.previousDiagnosticItemSelectionUseCase, otherUseCase.previousDiagnosticItemSelectionUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diagnosticTestAndPackageCombinationUseCase, otherUseCase.diagnosticTestAndPackageCombinationUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newDiagnosticItemSelectionUseCase, otherUseCase.newDiagnosticItemSelectionUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.investigationPayloadUseCase, otherUseCase.investigationPayloadUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.convertToRemoteIndicationsUseCase, otherUseCase.convertToRemoteIndicationsUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectedDiagnosticItemCountUseCase, otherUseCase.selectedDiagnosticItemCountUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectedListAfterRemoteFetchingUseCase, otherUseCase.selectedListAfterRemoteFetchingUseCase)) {
                return false;
            } else {
                // The last field's comparison is the answer, since every earlier field already
                // matched.
                return Intrinsics.areEqual(this.uiDataUseCase, otherUseCase.uiDataUseCase);
            }
        }
    }
}
