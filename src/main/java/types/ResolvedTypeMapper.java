/*
 * A one-argument function object, shared through INSTANCE, that casts its argument to TypeArgument
 * and returns TypeUtils.resolve of it.
 */
package types;

import captured.TypeUtils;

import kotlin.jvm.internal.Intrinsics;

import functions.Function1;

import app.collections.Lambda;

import typesystem.TypeArgument;

public final class ResolvedTypeMapper extends Lambda implements Function1 {
	public static final ResolvedTypeMapper INSTANCE = new ResolvedTypeMapper();

	@Override
	public final Object invoke(Object p1) {
		TypeArgument it = (TypeArgument) p1;
		// Throws if the argument is null.
		Intrinsics.checkNotNullExpressionValue(it, "it");
		return TypeUtils.resolve(it);
	}

	public ResolvedTypeMapper() {
		// Declares an arity of 1.
		super(1);
	}
}
