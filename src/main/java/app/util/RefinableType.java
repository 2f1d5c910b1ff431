/*
 * Declares a type marker that exposes its constructor, an error flag and its KotlinType, and uses
 * refine to produce another RefinableType from a given KotlinTypeRefiner.
 */
package app.util;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

/**
 * Type marker that can be refined through a type refiner.
 */
public interface RefinableType extends KotlinTypeMarker {

    TypeConstructor getConstructor();
    boolean isError();
    KotlinType getType();
    RefinableType refine(KotlinTypeRefiner kotlinTypeRefiner);
}
