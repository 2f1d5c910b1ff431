// Stand-in for Glide's com.bumptech.glide.load.DataSource (an enum) under the name PrescriptionImageLoadListener receives: where the loaded resource came from.
package sources;

public final class DataSource {
    public final com.bumptech.glide.load.DataSource source;

    public DataSource(com.bumptech.glide.load.DataSource source) {
        this.source = source;
    }
}
