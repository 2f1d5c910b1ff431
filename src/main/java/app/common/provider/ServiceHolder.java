/*
 * Holds one DoctorReviewApi reference so a lambda can read it later.
 */
package app.common.provider;

import doctorapi.DoctorReviewApi;

public final class ServiceHolder {
    public final DoctorReviewApi source;

    public ServiceHolder(DoctorReviewApi source) {
        this.source = source;
    }
}
