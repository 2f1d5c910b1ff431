package metadata;

import java.util.List;

import proto.ExtensionFactory;
import proto.ExtensionFactory.Extension;
import proto.FieldType;

import protocol.Annotation;
import protocol.Annotation.Argument.Value;
import protocol.ClassProto;
import protocol.ConstructorProto;
import protocol.EnumEntryProto;
import protocol.FunctionProto;
import protocol.ParameterProto;
import protocol.PropertyProto;
import protocol.TypeParameterProto;
import protocol.TypeProto;
import protocol.ValueParameter;

/**
 * Protobuf extensions that attach annotations and values to metadata messages.
 */
public final class ProtoExtensions {
	/**
	 * Every annotation list uses field number 150 on its own message type. PropertyProto also
	 * carries 152 and 153 for its getter and setter lists and 151 for a single Value. Numbers must
	 * stay distinct within one message type, or extensions on it would clash.
	 */
	public static final Extension<ClassProto, List<Annotation>> classAnnotation;
	public static final Extension<ConstructorProto, List<Annotation>> constructorAnnotation;
	public static final Extension<FunctionProto, List<Annotation>> functionAnnotation;
	public static final Extension<PropertyProto, List<Annotation>> propertyAnnotation;
	public static final Extension<PropertyProto, List<Annotation>> propertyGetterAnnotation;
	public static final Extension<PropertyProto, List<Annotation>> propertySetterAnnotation;
	public static final Extension<PropertyProto, Value> enumEntryAnnotation;
	public static final Extension<EnumEntryProto, List<Annotation>> parameterAnnotation;
	public static final Extension<ParameterProto, List<Annotation>> typeAnnotation;
	public static final Extension<TypeProto, List<Annotation>> typeParameterAnnotation;
	public static final Extension<TypeParameterProto, List<Annotation>> valueParameterAnnotation;
	/**
	 * This field is set in its declaration, before the static block runs. It is a singular INT32
	 * at field 151 with default 0.
	 */
	public static final Extension<ValueParameter, Integer> intExtension = ExtensionFactory.newSingular(ValueParameter.defaultInstance, 0, null, 151, FieldType.INT32, Integer.class);

	static {
		// The default instances are created once and shared by every extension built below.
		ClassProto classProto = ClassProto.defaultInstance;
		Annotation annotation = Annotation.defaultInstance;
		FieldType messageType = FieldType.MESSAGE;
		classAnnotation = ExtensionFactory.newRepeated(classProto, annotation, 150, messageType, Annotation.class);
		constructorAnnotation = ExtensionFactory.newRepeated(ConstructorProto.defaultInstance, annotation, 150, messageType, Annotation.class);
		functionAnnotation = ExtensionFactory.newRepeated(FunctionProto.defaultInstance, annotation, 150, messageType, Annotation.class);
		PropertyProto property = PropertyProto.defaultInstance;
		propertyAnnotation = ExtensionFactory.newRepeated(property, annotation, 150, messageType, Annotation.class);
		propertyGetterAnnotation = ExtensionFactory.newRepeated(property, annotation, 152, messageType, Annotation.class);
		propertySetterAnnotation = ExtensionFactory.newRepeated(property, annotation, 153, messageType, Annotation.class);
		Value value = Value.defaultInstance;
		enumEntryAnnotation = ExtensionFactory.newSingular(property, value, value, 151, messageType, Value.class);
		parameterAnnotation = ExtensionFactory.newRepeated(EnumEntryProto.defaultInstance, annotation, 150, messageType, Annotation.class);
		typeAnnotation = ExtensionFactory.newRepeated(ParameterProto.defaultInstance, annotation, 150, messageType, Annotation.class);
		typeParameterAnnotation = ExtensionFactory.newRepeated(TypeProto.defaultInstance, annotation, 150, messageType, Annotation.class);
		valueParameterAnnotation = ExtensionFactory.newRepeated(TypeParameterProto.defaultInstance, annotation, 150, messageType, Annotation.class);
	}
}
