/*
 * Application start-up: after BaseApplication's own onCreate, the shared AppConfig instance is
 * updated with this application as context. On API 26 and later a default-importance notification
 * channel with id "MRC" is then registered.
 */
package net.lorvabex.professionals.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.di.hilt.BaseApplication;

import app.core.AppConfig;

public class DocTimeApp extends BaseApplication {


    @Override
    public final void onCreate() {
        super.onCreate();
        AppConfig.getInstance().updateEnvironment(this);

        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("MRC", "Medicine Reminder Channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }
}
