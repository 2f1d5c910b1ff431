/*
 * One-method callback that receives a ModelDoctor, with no return value.
 */
package models;

import net.lorvabex.professionals.models.ModelDoctor;

public interface DoctorCallback {
    void onDoctor(ModelDoctor modelDoctor);
}
