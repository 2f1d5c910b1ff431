package eh

import profiles.ModelOperatingProfilesResponse

/** The reply of the account's patient list (GET doctors/patient-users/{id}/operating-profiles). */
typealias PatientListResponse = ModelOperatingProfilesResponse
