// Stand-in for androidx.viewbinding.ViewBinding under the name the decompiled bindings use: a binding that implements it is one.
package views;

public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
