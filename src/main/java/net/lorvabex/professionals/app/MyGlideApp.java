package net.lorvabex.professionals.app;

import imageloader.BaseImageModule;

/**
 * Its image loading configuration comes entirely from BaseImageModule.
 */
public class MyGlideApp extends BaseImageModule {
}
