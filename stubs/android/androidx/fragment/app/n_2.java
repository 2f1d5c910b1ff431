// Stand-in for an androidx.fragment internal class that the code names only in a null-check cast (UploadResponseHandler.clearState); it has no called members.
package androidx.fragment.app;

public class n_2 {
}
