/*
 * Declares protobuf extensions that let Kotlin metadata messages carry extra data: annotation
 * lists on classes, constructors, functions, properties, enum entries, value parameters, types and
 * type parameters, plus a property's compile-time constant and an int on the package message.
 * intExtension is built inline; all the others are built in the static block. An extension can be
 * read from parsed bytes only if the parser's extension registry knows it.
 */
package metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType;


/**
 * Protobuf extensions that attach annotations and values to metadata messages.
 */
public final class ProtoExtensions {
	/**
	 * Every annotation list uses field number 150 on its own message type. ProtoBuf.Property also
	 * carries 152 and 153 for its getter and setter lists and 151 for a single ProtoBuf.Annotation.Argument.Value. Numbers must
	 * stay distinct within one message type, or extensions on it would clash.
	 */
	public static final GeneratedExtension<ProtoBuf.Class, List<ProtoBuf.Annotation>> classAnnotation;
	/**
	 * The javadoc above covers this field and every extension field after it.
	 */
	public static final GeneratedExtension<ProtoBuf.Constructor, List<ProtoBuf.Annotation>> constructorAnnotation;
	public static final GeneratedExtension<ProtoBuf.Function, List<ProtoBuf.Annotation>> functionAnnotation;
	public static final GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyAnnotation;
	public static final GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertyGetterAnnotation;
	public static final GeneratedExtension<ProtoBuf.Property, List<ProtoBuf.Annotation>> propertySetterAnnotation;
	/**
	 * Singular: holds one value, not a list.
	 */
	public static final GeneratedExtension<ProtoBuf.Property, ProtoBuf.Annotation.Argument.Value> compileTimeValue;
	public static final GeneratedExtension<ProtoBuf.EnumEntry, List<ProtoBuf.Annotation>> enumEntryAnnotation;
	public static final GeneratedExtension<ProtoBuf.ValueParameter, List<ProtoBuf.Annotation>> valueParameterAnnotation;
	public static final GeneratedExtension<ProtoBuf.Type, List<ProtoBuf.Annotation>> typeAnnotation;
	public static final GeneratedExtension<ProtoBuf.TypeParameter, List<ProtoBuf.Annotation>> typeParameterAnnotation;
	/**
	 * Field 151 here does not clash with the property's 151, because the two extend different
	 * message types. It is a singular INT32 extension with a default of 0.
	 */
	public static final GeneratedExtension<ProtoBuf.Package, Integer> intExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, FieldType.INT32, Integer.class);

	static {
		// The shared default instances serve as the container and element prototypes for the
		// extensions below.
		ProtoBuf.Class classProto = ProtoBuf.Class.getDefaultInstance();
		ProtoBuf.Annotation annotation = ProtoBuf.Annotation.getDefaultInstance();
		// Every extension built in this block stores messages.
		FieldType messageType = FieldType.MESSAGE;
		// The arguments are the containing message's default instance, the element's default
		// instance, no enum map, the field number, the wire type, not packed, and the element
		// class. Packing applies only to scalar fields, so message lists use false.
		classAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(classProto, annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		constructorAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		functionAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		ProtoBuf.Property property = ProtoBuf.Property.getDefaultInstance();
		propertyAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(property, annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		// Getter and setter annotations use their own numbers on the same property message, so all
		// three lists can sit on one property.
		propertyGetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(property, annotation, null, 152, messageType, false, ProtoBuf.Annotation.class);
		propertySetterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(property, annotation, null, 153, messageType, false, ProtoBuf.Annotation.class);
		ProtoBuf.Annotation.Argument.Value value = ProtoBuf.Annotation.Argument.Value.getDefaultInstance();
		// Singular, with the empty Value as its default, so a property without this extension
		// reads as that empty value rather than null.
		compileTimeValue = GeneratedMessageLite.newSingularGeneratedExtension(property, value, value, null, 151, messageType, ProtoBuf.Annotation.Argument.Value.class);
		enumEntryAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		valueParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
		typeParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), annotation, null, 150, messageType, false, ProtoBuf.Annotation.class);
	}
}
