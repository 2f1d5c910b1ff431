/*
 * Groups a type parameter with an in-projection and an out-projection; all three are final and
 * required non-null.
 */
package types;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public final class VarianceProjections {
	public final TypeParameterDescriptor typeParameter;
	public final TypeProjection inProjection;
	public final TypeProjection outProjection;

	public VarianceProjections(TypeParameterDescriptor typeParameter, TypeProjection inProjection, TypeProjection outProjection) {
		// The checks run first, so a null argument fails before any field is set.
		Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
		Intrinsics.checkNotNullParameter(inProjection, "inProjection");
		Intrinsics.checkNotNullParameter(outProjection, "outProjection");
		this.typeParameter = typeParameter;
		this.inProjection = inProjection;
		this.outProjection = outProjection;
	}
}
