package doctorapi

import app.networking.ApiRequests

/**
 * Retrofit service of the doctor profile screen, created by the component; its calls are those of
 * ApiRequests.
 */
interface DoctorProfileApi : ApiRequests
