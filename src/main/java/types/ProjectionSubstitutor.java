/*
 * Replaces captured type constructors with their projection and leaves every other constructor
 * unsubstituted by returning null.
 */
package types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class ProjectionSubstitutor
		extends TypeConstructorSubstitution {
	@Override
	public final TypeProjection get(TypeConstructor key) {
		Intrinsics.checkNotNullParameter(key, "key");
		CapturedTypeConstructor capturedType = (CapturedTypeConstructor) (key instanceof CapturedTypeConstructor ? key : null);
		// A star projection becomes an out-projection of its type; any other projection is
		// returned unchanged.
		return capturedType == null ? null : (capturedType.getProjection().isStarProjection() ? new TypeProjectionImpl(Variance.OUT_VARIANCE, capturedType.getProjection().getType()) : capturedType.getProjection());
	}
}
