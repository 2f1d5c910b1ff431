// Stand-in for the item listener of xyz.arifz's MaterialSpinner (the registry does not serve the library).
package xyz.arifz.materialspinner;

public interface SearchResultListener {
    void onItemSelected(String item);
}
