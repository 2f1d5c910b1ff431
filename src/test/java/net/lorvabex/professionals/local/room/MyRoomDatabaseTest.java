package net.lorvabex.professionals.local.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.lorvabex.professionals.models.fields.AppSettings;
import net.lorvabex.professionals.models.fields.SubDistrict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's database file, left at version 1 by an older install, opens through
 * MyRoomDatabase.getDatabase with the 1→2 migration (its rows kept, not wiped by the destructive
 * fallback), and the sub-district look-up that fills the sign-up and clinic forms reads back what
 * configs/fields stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyRoomDatabaseTest {

    @Test
    public void versionOneFileMigratesAndSubDistrictsRoundTrip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeVersionOneFile(app);

        MyRoomDatabase database = MyRoomDatabase.Companion.getDatabase(app);

        // Read off the main thread, as the sync that stores these rows does.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            AppSettings settings = io.submit((Callable<AppSettings>) () -> database.tokenDao().getSettings()).get();
            assertEquals("sms-gateway", settings.getSmsService());
            assertNull(settings.getSliderIntervalTimeInSeconds());

            List<String> names = io.submit(() -> {
                database.hospitalDao().insert(Arrays.asList(subDistrict(1, 7, "Mirpur"), subDistrict(2, 7, "Uttara"), subDistrict(3, 9, "Savar")));
                return database.hospitalDao().getNamesByDistrictId(7);
            }).get();
            assertEquals(Arrays.asList("Mirpur", "Uttara"), new ArrayList<>(names));
        } finally {
            io.shutdown();
        }
    }

    private static SubDistrict subDistrict(int id, int districtId, String name) {
        SubDistrict subDistrict = new SubDistrict();
        subDistrict.setId(id);
        subDistrict.setDistrictId(districtId);
        subDistrict.setName(name);
        subDistrict.setValue(id);
        return subDistrict;
    }

    /**
     * Lays the version 2 schema in a scratch file, copies it to the app's file name, and turns
     * app_settings back into its version 1 shape (no sliderIntervalTimeInSeconds) holding one row.
     */
    private static void writeVersionOneFile(Application app) throws Exception {
        MyRoomDatabase scratch = Room.databaseBuilder(app, MyRoomDatabase.class, "scratch").build();
        scratch.getOpenHelper().getWritableDatabase();
        scratch.close();
        File target = app.getDatabasePath("doctime_professionals");
        Files.copy(app.getDatabasePath("scratch").toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(target.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DROP TABLE app_settings");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `availableDoctors` TEXT, `blSubscriptionVisibility` INTEGER, `colorCodes` TEXT, `defaultHome` TEXT, `diagnosticMaxDiscount` INTEGER, `onlinePharmacyMaxDiscount` INTEGER, `paymentGateways` TEXT, `smsService` TEXT, `videoConsultationsImages` TEXT)");
        ContentValues row = new ContentValues();
        row.put("id", 1);
        row.put("smsService", "sms-gateway");
        db.insertOrThrow("app_settings", null, row);
        db.setVersion(1);
        db.close();
    }
}
