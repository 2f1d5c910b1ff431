// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy under an obfuscated name: c is DATA.
package m3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class n_2 {
    public static final DiskCacheStrategy c = DiskCacheStrategy.DATA;

    private n_2() {
    }
}
