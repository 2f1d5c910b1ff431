// Stand-in for Firebase Functions' FirebaseFunctions under the name CallbackRouter uses (app.functions.ImageLoader); the
// work is the FirebaseFunctions stand-in's.
package app.functions;

import com.google.firebase.functions.FirebaseFunctions;

public final class ImageLoader extends FirebaseFunctions {
}
