/*
 * Typed Glide transition options that add no members of their own.
 */
package com.bumptech.glide;

public final class GlideRequestBuilder<TranscodeType> extends TransitionOptions<GlideRequestBuilder<TranscodeType>, TranscodeType> {
}
