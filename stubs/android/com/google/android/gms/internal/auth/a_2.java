// Stand-in for R8's name() helper of the app's unboxed support-line role enum, under the name PhoneCallCoroutine calls: a(role) is the name a role's support number is stored under.
package com.google.android.gms.internal.auth;

public final class a_2 {
    private a_2() {
    }

    /**
     * Role 1 is the doctor, 2 the patient (as DashboardActivity's userMode); the names follow the
     * stored phone numbers' "doctor_support_phone". Any other role has no name.
     */
    public static String a(int role) {
        switch (role) {
            case 1:
                return "doctor_support_phone";
            case 2:
                return "patient_support_phone";
            default:
                throw new IllegalArgumentException("No support line for role " + role);
        }
    }
}
