package druginfo;

/**
 * One row of the generic details dialog: the detail's type (its key) and its dosage (its value).
 */
public final class GenericDetail {
    public String genericType;
    public String dosage;
}
