// Stand-in for Dhaval2404's ImageProvider (com.github.dhaval2404:imagepicker is not served), under the name the code uses: where the image comes from.
package provider;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
