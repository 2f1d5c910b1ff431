/*
 * Holds the six contact-form views that a subclass passes in, each in a public final field. It
 * finds no views itself and checks nothing, so a null argument stays null in its field.
 */
package app.databinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.lorvabex.professionals.customs.MaterialEditText;

/**
 * The contact-us form's fields under the names its submit click reads; FragmentContactUsBinding
 * (layout fragment_contact_us) is one.
 */
public abstract class ContactUsBinding implements y1.a_2 {
    public final MaterialEditText etFirstName;
    public final MaterialEditText etLastName;
    public final MaterialEditText etEmail;
    public final MaterialEditText etSubject;
    public final TextInputEditText etMessage;
    public final TextInputLayout tilMessage;

    /**
     * Protected, so only subclasses build it. Each argument goes into the field of the same name,
     * and the fields cannot change afterwards.
     */
    protected ContactUsBinding(MaterialEditText etFirstName, MaterialEditText etLastName, MaterialEditText etEmail,
            MaterialEditText etSubject, TextInputEditText etMessage, TextInputLayout tilMessage) {
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etEmail = etEmail;
        this.etSubject = etSubject;
        this.etMessage = etMessage;
        this.tilMessage = tilMessage;
    }
}
