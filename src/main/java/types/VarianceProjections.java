package types;

import checks.Preconditions2;

import descriptors.TypeParameterDescriptor;

import typesystem.TypeProjection;

/**
 * Binds a type parameter to its in and out projections. All three are required and fixed once
 * built.
 */
public final class VarianceProjections {
	public final TypeParameterDescriptor typeParameter;
	public final TypeProjection inProjection;
	public final TypeProjection outProjection;

	public VarianceProjections(TypeParameterDescriptor typeParameter, TypeProjection inProjection, TypeProjection outProjection) {
		// The checks run before super(), so a null argument fails before any field is set.
		Preconditions2.checkNotNullParameter(typeParameter, "typeParameter");
		Preconditions2.checkNotNullParameter(inProjection, "inProjection");
		Preconditions2.checkNotNullParameter(outProjection, "outProjection");
		super();
		this.typeParameter = typeParameter;
		this.inProjection = inProjection;
		this.outProjection = outProjection;
	}
}
