// Stand-in for Firebase Functions' FirebaseFunctions (firebase-functions is not served, and its callables run on Google's
// servers): its callable functions are posted to the app's API server, at functions/{name} below the API base URL setting.
package com.google.firebase.functions;

import app.core.AppConstants;

public class FirebaseFunctions {

    /** Where the callable of that name is posted: functions/{name} below the API base URL. */
    String urlOf(String name) {
        String base = AppConstants.baseUrl;
        return (base.endsWith("/") ? base : base + "/") + "functions/" + name;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
