/*
 * Rings for an incoming call for as long as the service lives: onCreate saves the ringer mode,
 * forces it to normal and starts a looping sound. On API 28 and up it uses the default Ringtone,
 * and otherwise it falls back to a MediaPlayer on that uri or on the bundled raw ringtone. Forty
 * seconds after creation it registers an IncomingCallReceiver. onStartCommand restarts the sound
 * on each start, and onDestroy cancels a pending registration, unregisters the receiver, stops the
 * sound and puts the saved ringer mode back.
 */
package net.lorvabex.professionals.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import gi.IncomingCallReceiver;

import net.lorvabex.professionals.R;

public class IncomingCallService extends Service {

    public Ringtone ringtone;
    public Uri ringtoneUri;
    public AudioManager audioManager;
    /**
     * Overwritten in onCreate before the mode is forced to normal; onDestroy writes it back only
     * when audioManager is non-null.
     */
    public int previousRingerMode = AudioManager.RINGER_MODE_NORMAL;

    public MediaPlayer mediaPlayer;

    /** The delayed registration and the receiver it registers, both let go in onDestroy. */
    public final Handler handler = new Handler();
    /**
     * Holds the one Runnable instance that is posted, so onDestroy can cancel it with
     * removeCallbacks.
     */
    public final DelayedReceiverRegistration delayedRegistration = new DelayedReceiverRegistration();
    public IncomingCallReceiver receiver;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        try {
            ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
            audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                previousRingerMode = audioManager.getRingerMode();
                // This can throw SecurityException when the app lacks Do Not Disturb access; the
                // catch then plays the bundled ringtone, and the receiver registration below is
                // never posted.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }

            if(ringtoneUri != null) {
                ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringtoneUri);
                // Ringtone looping and volume exist only from API 28, so older devices and a null
                // Ringtone both go through MediaPlayer with the same uri.
                if(Build.VERSION.SDK_INT >= 28) {
                    if (ringtone != null) {
                        ringtone.setLooping(true);
                        ringtone.setVolume(100);
                        ringtone.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                        .build()
                        );
                        ringtone.play();
                    } else playRingtone(ringtoneUri);
                } else playRingtone(ringtoneUri);
            } else playRingtone(null);

            // 40000 ms is 40 seconds after onCreate, run on the thread whose looper the handler
            // took when the service was built.
            handler.postDelayed(delayedRegistration, 40000);

        } catch (Exception e) {
            e.printStackTrace();
            playRingtone(null);
        }
    }

    // Falls back to the bundled ringtone when no uri is given.
    public final void playRingtone(Uri ringtoneUri) {
        // MediaPlayer.create returns null when the source cannot be prepared, which the check
        // below handles by playing nothing.
        mediaPlayer = ringtoneUri != null? MediaPlayer.create(this, ringtoneUri) : MediaPlayer.create(this, R.raw.incoming_ringtone);
        if(mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(100, 100);
            mediaPlayer.start();
        }
    }

    public final class DelayedReceiverRegistration implements Runnable {
        @Override
        public void run() {
            IntentFilter filter = new IntentFilter();
            receiver = new IncomingCallReceiver();

            // From API 33 the call takes an export flag; RECEIVER_NOT_EXPORTED keeps other apps'
            // broadcasts from reaching this receiver.
            if(Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
            else registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        Log.e("Q#_beam_NOT", "in service onDestroy()");
        // Removing the pending run first stops a receiver from being registered after the service
        // is gone.
        handler.removeCallbacks(delayedRegistration);
        // receiver is non-null only once the delayed run has happened, so a service destroyed
        // within 40 seconds skips this.
        if (receiver != null) unregisterReceiver(receiver);
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
            ringtoneUri = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        if (audioManager != null) {
            try {
                // Returning to silent or Do Not Disturb can also throw SecurityException; then the
                // toast is shown and audioManager stays set.
                audioManager.setRingerMode(previousRingerMode);
                audioManager = null;
            } catch (SecurityException e) {
                Toast.makeText(this, "Please disable Do Not Disturb mode, if enabled", Toast.LENGTH_LONG).show();
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Runs after onCreate on every start request, so a repeat start restarts whichever player
        // onCreate chose.
        if(ringtone != null) ringtone.play();

        if(mediaPlayer != null) mediaPlayer.start();

        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate and starts the ringing again.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {

    }
}
