// Stand-in for kotlin.jvm.functions.Function3 under the name SpecialtyCheckFunction implements: a three-argument function (boxed arguments and result); raw, like the kotlin.Function that FunctionReferenceImpl implements.
package functions;

@SuppressWarnings("rawtypes")
public interface ClickCallback extends kotlin.jvm.functions.Function3 {
}
