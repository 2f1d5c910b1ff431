/*
 * Maps one AppSettings record to and from the app_settings table. The constructor builds an
 * insertion adapter. Its c() gives the INSERT text, and its e() fills eleven parameters. It writes
 * three nested objects as hand-built JSON and two string lists through listConverter.serializer.
 * insertSettings hands an entity to that adapter. getSettings reverses the path: it runs SELECT *,
 * reads only the first row, and rebuilds the nested objects with JSONObject and the lists with
 * listConverter.listFromStr. Both paths share __db and listConverter, and both pass any
 * JSONException through rethrow unwrapped.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import android.database.Cursor;

import java.util.List;

import net.lorvabex.professionals.models.fields.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import api.models.AvailableDoctors;
import api.models.ColorCodes;
import api.models.DefaultHome;
import lists.ListConverter;
import converters.SymptomConverters;

public final class AppSettingsDaoImpl implements AppSettingsDao {
  /**
   * Shared by the insertion adapter, insertSettings and getSettings; set once in the constructor.
   */
  public final m1.q_2 __db;

  /**
   * This converter field is never used in this class; the JSON columns are encoded and decoded
   * inline below.
   */
  public final SymptomConverters availableDoctorsConverter = new SymptomConverters();

  /**
   * Used in both directions: serializer.toJson writes the paymentGateways and
   * videoConsultationsImages columns and listFromStr reads them back, so the two must agree on the
   * text format.
   */
  public final ListConverter listConverter = new ListConverter();

  /**
   * Created once in the constructor on the same __db and reused by every insertSettings call.
   */
  public final m1.e_2 __insertionAdapterOfAppSettings;

  public AppSettingsDaoImpl(m1.q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettings = new m1.e_2(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a conflicting row be replaced instead of failing the insert; nullif(?,
        // 0) writes NULL for an id of 0, so only a non-zero id is stored as given.
        return "INSERT OR REPLACE INTO `app_settings` (`id`,`availableDoctors`,`blSubscriptionVisibility`,`colorCodes`,`defaultHome`,`diagnosticMaxDiscount`,`onlinePharmacyMaxDiscount`,`paymentGateways`,`smsService`,`videoConsultationsImages`,`sliderIntervalTimeInSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(q1.e_2 statement, Object item) {
        try {
          AppSettings entity = (AppSettings) item;
          statement.I(1, entity.getId());
          final String _tmp;
          final AvailableDoctors availableDoctors = entity.getAvailableDoctors();
          if (availableDoctors == null) {
            _tmp = null;
          } else {
            // Example: a rating of 4.5 with 10 items gives {"minimum_rating":4.5,"item_count":10};
            // getSettings reads the same two keys back.
            JSONObject json = new JSONObject();
            json.put("minimum_rating", availableDoctors.getMinimumRating());
            json.put("item_count", availableDoctors.getItemCount());
            _tmp = json.toString();
          }
          if (_tmp == null) {
            statement.n0(2);
          } else {
            statement.p(2, _tmp);
          }
          if (entity.getBlSubscriptionVisibility() == null) {
            statement.n0(3);
          } else {
            statement.I(3, entity.getBlSubscriptionVisibility());
          }
          final String _tmp_1;
          final ColorCodes colorCodes = entity.getColorCodes();
          if (colorCodes == null) {
            _tmp_1 = null;
          } else {
            // These keys must match the optString keys in getSettings; a key renamed on one side
            // reads back silently as null, not as an error.
            JSONObject json = new JSONObject();
            json.put("instant_video_consultation", colorCodes.getInstantVideoConsultation());
            json.put("consult_a_specialist", colorCodes.getConsultASpecialist());
            _tmp_1 = json.toString();
          }
          if (_tmp_1 == null) {
            statement.n0(4);
          } else {
            statement.p(4, _tmp_1);
          }
          final String _tmp_2;
          final DefaultHome defaultHome = entity.getDefaultHome();
          if (defaultHome == null) {
            _tmp_2 = null;
          } else {
            // On read, a missing date gives null but missing before/after keys give 0, so an unset
            // value and a stored 0 read back alike.
            JSONObject json = new JSONObject();
            json.put("date", defaultHome.getDate());
            json.put("default_home_before_date", defaultHome.getDefaultHomeBeforeDate());
            json.put("default_home_after_date", defaultHome.getDefaultHomeAfterDate());
            _tmp_2 = json.toString();
          }
          if (_tmp_2 == null) {
            statement.n0(5);
          } else {
            statement.p(5, _tmp_2);
          }
          if (entity.getDiagnosticMaxDiscount() == null) {
            statement.n0(6);
          } else {
            statement.I(6, entity.getDiagnosticMaxDiscount());
          }
          if (entity.getOnlinePharmacyMaxDiscount() == null) {
            statement.n0(7);
          } else {
            statement.I(7, entity.getOnlinePharmacyMaxDiscount());
          }
          final String _tmp_3;
          // toJson is called even for a null list; the n0 branch is taken only if toJson itself
          // returns null.
          _tmp_3 = listConverter.serializer.toJson(entity.getPaymentGateways());
          if (_tmp_3 == null) {
            statement.n0(8);
          } else {
            statement.p(8, _tmp_3);
          }
          if (entity.getSmsService() == null) {
            statement.n0(9);
          } else {
            statement.p(9, entity.getSmsService());
          }
          final String _tmp_4;
          _tmp_4 = listConverter.serializer.toJson(entity.getVideoConsultationsImages());
          if (_tmp_4 == null) {
            statement.n0(10);
          } else {
            statement.p(10, _tmp_4);
          }
          if (entity.getSliderIntervalTimeInSeconds() == null) {
            statement.n0(11);
          } else {
            statement.I(11, entity.getSliderIntervalTimeInSeconds());
          }
        } catch (JSONException ex) {
          // Passes the JSONException on unchanged, so it reaches the adapter's caller although e()
          // declares no checked exception.
          throw rethrow(ex);
        }
      }
    };
  }

  // Writes the settings inside one transaction.
  @Override
  public void insertSettings(AppSettings appSettings) {
    __db.b();
    __db.c();
    try {
      // p() is reached only if g() returns normally; the finally runs l() on both paths, so an
      // exception from g() skips p() yet still reaches l().
      __insertionAdapterOfAppSettings.g(appSettings);
      __db.p();
    } finally {
      __db.l();
    }
  }

  /**
   * Returns the first row of app_settings as an AppSettings, or null when the table is empty. With
   * no ORDER BY, SQLite does not fix which of several rows comes first, and any further rows are
   * ignored.
   */
  @Override
  public AppSettings getSettings() {
    try {
      final String _sql = "SELECT * FROM app_settings";
      final m1.s_2 _statement = m1.s_2.c(_sql, 0);
      __db.b();
      final Cursor _cursor = __db.o(_statement);
      try {
        final int _cursorIndexOfId = o1.c_2.a(_cursor, "id");
        final int _cursorIndexOfAvailableDoctors = o1.c_2.a(_cursor, "availableDoctors");
        final int _cursorIndexOfBlSubscriptionVisibility = o1.c_2.a(_cursor, "blSubscriptionVisibility");
        final int _cursorIndexOfColorCodes = o1.c_2.a(_cursor, "colorCodes");
        final int _cursorIndexOfDefaultHome = o1.c_2.a(_cursor, "defaultHome");
        final int _cursorIndexOfDiagnosticMaxDiscount = o1.c_2.a(_cursor, "diagnosticMaxDiscount");
        final int _cursorIndexOfOnlinePharmacyMaxDiscount = o1.c_2.a(_cursor, "onlinePharmacyMaxDiscount");
        final int _cursorIndexOfPaymentGateways = o1.c_2.a(_cursor, "paymentGateways");
        final int _cursorIndexOfSmsService = o1.c_2.a(_cursor, "smsService");
        final int _cursorIndexOfVideoConsultationsImages = o1.c_2.a(_cursor, "videoConsultationsImages");
        final int _cursorIndexOfSliderIntervalTimeInSeconds = o1.c_2.a(_cursor, "sliderIntervalTimeInSeconds");
        final AppSettings _result;
        if(_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final AvailableDoctors _tmpAvailableDoctors;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvailableDoctors)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvailableDoctors);
          }
          // A null JSON column is read as an empty object; non-positive values become null.
          final JSONObject _availableDoctorsJson = new JSONObject(_tmp == null ? "{}" : _tmp);
          // Example: stored {"item_count":10} gives 10 here and 0.0 for the absent rating, so the
          // object gets item count 10 and a null rating; a NULL column still yields an object,
          // never a null one.
          final int _itemCount = _availableDoctorsJson.optInt("item_count", 0);
          final double _minimumRating = _availableDoctorsJson.optDouble("minimum_rating", 0.0);
          _tmpAvailableDoctors = new AvailableDoctors(_itemCount > 0 ? Integer.valueOf(_itemCount) : null,
                  _minimumRating > 0.0 ? Double.valueOf(_minimumRating) : null);
          final Integer _tmpBlSubscriptionVisibility;
          if (_cursor.isNull(_cursorIndexOfBlSubscriptionVisibility)) {
            _tmpBlSubscriptionVisibility = null;
          } else {
            _tmpBlSubscriptionVisibility = _cursor.getInt(_cursorIndexOfBlSubscriptionVisibility);
          }
          final ColorCodes _tmpColorCodes;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfColorCodes)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfColorCodes);
          }
          // Malformed text in any of the three JSON columns makes this constructor throw
          // JSONException; the finally still closes the cursor and releases the statement before
          // the outer catch rethrows.
          final JSONObject _colorCodesJson = new JSONObject(_tmp_1 == null ? "{}" : _tmp_1);
          final String _instantVideoConsultation = _colorCodesJson.optString("instant_video_consultation", null);
          final String _consultASpecialist = _colorCodesJson.optString("consult_a_specialist", null);
          // Like the doctors object, colorCodes and defaultHome are always built, even from a NULL
          // column; absent keys become null through optString's fallback.
          _tmpColorCodes = new ColorCodes(_consultASpecialist, _instantVideoConsultation);
          final DefaultHome _tmpDefaultHome;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDefaultHome)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfDefaultHome);
          }
          final JSONObject _defaultHomeJson = new JSONObject(_tmp_2 == null ? "{}" : _tmp_2);
          final String _date = _defaultHomeJson.optString("date", null);
          // optInt falls back to 0 for an absent or non-numeric value, and unlike the doctors
          // fields these zeros are kept, not turned into null.
          final int _beforeDate = _defaultHomeJson.optInt("default_home_before_date", 0);
          final int _afterDate = _defaultHomeJson.optInt("default_home_after_date", 0);
          _tmpDefaultHome = new DefaultHome(_date, _afterDate, _beforeDate);
          final Integer _tmpDiagnosticMaxDiscount;
          if (_cursor.isNull(_cursorIndexOfDiagnosticMaxDiscount)) {
            _tmpDiagnosticMaxDiscount = null;
          } else {
            _tmpDiagnosticMaxDiscount = _cursor.getInt(_cursorIndexOfDiagnosticMaxDiscount);
          }
          final Integer _tmpOnlinePharmacyMaxDiscount;
          if (_cursor.isNull(_cursorIndexOfOnlinePharmacyMaxDiscount)) {
            _tmpOnlinePharmacyMaxDiscount = null;
          } else {
            _tmpOnlinePharmacyMaxDiscount = _cursor.getInt(_cursorIndexOfOnlinePharmacyMaxDiscount);
          }
          final List<String> _tmpPaymentGateways;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfPaymentGateways)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfPaymentGateways);
          }
          // A NULL column passes null straight into listFromStr, so the result for that case
          // depends on ListConverter.
          _tmpPaymentGateways = listConverter.listFromStr(_tmp_3);
          final String _tmpSmsService;
          if (_cursor.isNull(_cursorIndexOfSmsService)) {
            _tmpSmsService = null;
          } else {
            _tmpSmsService = _cursor.getString(_cursorIndexOfSmsService);
          }
          final List<String> _tmpVideoConsultationsImages;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfVideoConsultationsImages)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfVideoConsultationsImages);
          }
          _tmpVideoConsultationsImages = listConverter.listFromStr(_tmp_4);
          final Long _tmpSliderIntervalTimeInSeconds;
          if (_cursor.isNull(_cursorIndexOfSliderIntervalTimeInSeconds)) {
            _tmpSliderIntervalTimeInSeconds = null;
          } else {
            _tmpSliderIntervalTimeInSeconds = _cursor.getLong(_cursorIndexOfSliderIntervalTimeInSeconds);
          }
          // Arguments follow the same column order as the INSERT built in the constructor.
          _result = new AppSettings(_tmpId,_tmpAvailableDoctors,_tmpBlSubscriptionVisibility,_tmpColorCodes,_tmpDefaultHome,_tmpDiagnosticMaxDiscount,_tmpOnlinePharmacyMaxDiscount,_tmpPaymentGateways,_tmpSmsService,_tmpVideoConsultationsImages,_tmpSliderIntervalTimeInSeconds);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Runs after a null result and after a parse failure as well, so both resources are freed
        // on those paths too.
        _cursor.close();
        _statement.release();
      }
    } catch (JSONException ex) {
      throw rethrow(ex);
    }
  }

  // Rethrows a checked exception unchanged without declaring or wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so no throws clause is needed there;
    // the erased cast lets the original JSONException object propagate. The return type only
    // allows callers to write throw rethrow(ex); the method never returns normally.
    throw (T) thrown;
  }
}
