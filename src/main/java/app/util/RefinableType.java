package app.util;

import typemodel.KotlinTypeMarker;
import typecheck.TypeSubstitutor;

/**
 * Type marker that can be refined through a substitutor.
 */
public interface RefinableType extends KotlinTypeMarker {

    TypeConstructor getConstructor();
    boolean isError();
    CallFragment getType();
    RefinableType refine(TypeSubstitutor kotlinTypeRefiner);
}
