// Stand-in for androidx.viewbinding.ViewBinding under the name CallbackRouter uses: a binding that implements it is one.
package app.viewbinding;

public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
