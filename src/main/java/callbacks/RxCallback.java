package callbacks;

import net.lorvabex.professionals.eprescription.models.Rx;

/**
 * Told of the actions on one medicine row of the prescription: edit it, or delete it.
 */
public interface RxCallback {
    void onEdit(Rx rx);

    void onDelete(Rx rx);
}
