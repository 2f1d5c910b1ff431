package net.lorvabex.professionals.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Its image loading configuration comes entirely from AppGlideModule.
 */
@GlideModule
public class MyGlideApp extends AppGlideModule {
}
