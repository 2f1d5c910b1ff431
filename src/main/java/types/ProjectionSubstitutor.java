package types;

import captured.CapturedType;

import checks.Preconditions2;

import typesystem.TypeKey;
import typesystem.TypeProjectionImpl;
import typesystem.TypeSubstitution;
import typesystem.TypeUnit;
import typesystem.Variance;

public final class ProjectionSubstitutor
		extends TypeSubstitution {
	@Override
	public final TypeUnit get(TypeKey key) {
		Preconditions2.checkNotNullParameter(key, "key");
		CapturedType capturedType = (CapturedType) (key instanceof CapturedType ? key : null);
		// Only captured types are substituted; any other key gives null. A star projection becomes
		// an out projection of its type; every other projection is returned unchanged.
		return capturedType == null ? null : (capturedType.getProjection().isStarProjection() ? new TypeProjectionImpl(Variance.OUT_VARIANCE, capturedType.getProjection().getType()) : capturedType.getProjection());
	}
}
