/*
 * A shared stateless instance that hands the ImageDecoder to ImagePicker.configureDecoder once an
 * image's header is decoded, before its pixels are decoded.
 */
package app.common;

import android.graphics.ImageDecoder;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public static final ImageHeaderListener INSTANCE = new ImageHeaderListener();
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        ImagePicker.configureDecoder(imageDecoder);
    }
}
