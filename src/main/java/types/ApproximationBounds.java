/*
 * Holds a lower and an upper bound of any type, either of which may be null. Equality and hashing
 * use both bounds.
 */
package types;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds<T> {
	public final T lower;
	public final T upper;

	public ApproximationBounds(T lower, T upper) {
		this.lower = lower;
		this.upper = upper;
	}

	@Override
	public final String toString() {
		return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ')';
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ApproximationBounds) {
				ApproximationBounds<?> other = (ApproximationBounds<?>) o;
				// Both bounds must match; areEqual treats two nulls as equal.
				if (Intrinsics.areEqual(this.lower, other.lower) && Intrinsics.areEqual(this.upper, other.upper)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// A bound of lower hash 2 and upper hash 3 gives 2*31 + 3 = 65; a null bound contributes
		// 0.
		int lowerHash = (this.lower == null ? 0 : this.lower.hashCode()) * 31;
		int upperHash;
		if (this.upper == null) {
			upperHash = 0;
		} else {
			upperHash = this.upper.hashCode();
		}

		return lowerHash + upperHash;
	}
}
