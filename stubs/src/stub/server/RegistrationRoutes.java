// Stand-in for the app's REST server (for local runs and tests): sign-up, the registration wizard's
// doctor profile sections (degrees, clinics, experiences, specialities, profile photo) and a few
// e-prescription and patient helpers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The signed-in user's own records only (the session's user_id):
 * <ul>
 * <li>"users": sign-up (POST doctors, POST patients) adds one, which can then log in; its
 * "specialities" are the doctor's areas of expertise (as GET doctors shows them);
 * "profile_photos" records each uploaded photo (name, type, size).</li>
 * <li>"doctor_degrees", "doctor_clinics", "doctor_experiences": {user_id, ...} rows of the
 * registration wizard; GET doctors carries them as "degrees", "clinic" and "experiences".</li>
 * <li>"ehr/configs" (a document: blood_groups, professions), "doctor_reviews" {doctor_id,
 * rating, description, patient, created_at} and "doctor_alerts" {user_id, doctor_id}.</li>
 * </ul>
 * Catalogues read: configs/fields/degrees, countries, specialities, districts, sub_districts,
 * genders, doctor_titles; the doctor directory ("doctor_directory").
 */
final class RegistrationRoutes {
    private static final String USERS = "users";
    private static final String PHOTOS = "profile_photos";
    private static final String DEGREES = "doctor_degrees";
    private static final String CLINICS = "doctor_clinics";
    private static final String EXPERIENCES = "doctor_experiences";
    private static final String EHR_CONFIGS = "ehr/configs";
    private static final String REVIEWS = "doctor_reviews";
    private static final String ALERTS = "doctor_alerts";
    private static final String FAVOURITES = "doctor_favourites";
    private static final String VISITS = "visits";
    private static final String DIRECTORY = "doctor_directory";
    private static final String PATIENT_PROFILES = "patient_profiles";
    private static final String DEGREE_CATALOGUE = "configs/fields/degrees";
    private static final String COUNTRIES = "configs/fields/countries";
    private static final String SPECIALITIES = "configs/fields/specialities";
    private static final String DISTRICTS = "configs/fields/districts";
    private static final String SUB_DISTRICTS = "configs/fields/sub_districts";
    private static final String GENDERS = "configs/fields/genders";
    private static final String DOCTOR_TITLES = "configs/fields/doctor_titles";
    private static final String DOCTOR_TYPES = "configs/fields/doctor_types";
    private static final int REVIEWS_PER_PAGE = 10;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Routes routes;

    RegistrationRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    void register() {
        routes.add("POST", "doctors", r -> signUp(r, "doctor"));
        routes.add("POST", "patients", r -> signUp(r, "patient"));
        routes.add("GET", "patients", this::patientProfile);
        routes.add("POST", "users/profile-photo", this::profilePhoto);

        routes.add("GET", "doctors/degrees", r -> list(r, DEGREES));
        routes.add("POST", "doctors/degrees", r -> saveDegree(r, null));
        routes.add("PUT", "doctors/degrees/{degree}", r -> saveDegree(r, Routes.pathId(r, 2, "degree")));
        routes.add("DELETE", "doctors/degrees/{degree}", r -> delete(r, DEGREES, "degree"));
        routes.add("GET", "doctors/clinics", r -> list(r, CLINICS));
        routes.add("POST", "doctors/clinics", r -> saveClinic(r, null));
        routes.add("PUT", "doctors/clinics/{clinic}", r -> saveClinic(r, Routes.pathId(r, 2, "clinic")));
        routes.add("DELETE", "doctors/clinics/{clinic}", r -> delete(r, CLINICS, "clinic"));
        routes.add("GET", "doctors/experiences", r -> list(r, EXPERIENCES));
        routes.add("POST", "doctors/experiences", r -> saveExperience(r, null));
        routes.add("PUT", "doctors/experiences/{experience}", r -> saveExperience(r, Routes.pathId(r, 2, "experience")));
        routes.add("DELETE", "doctors/experiences/{experience}", r -> delete(r, EXPERIENCES, "experience"));

        routes.add("GET", "doctors/specialities", this::specialities);
        routes.add("POST", "doctors/specialities", this::addSpeciality);
        routes.add("PUT", "doctors/specialities", this::replaceSpecialities);
        routes.add("DELETE", "doctors/specialities/{speciality}", this::removeSpeciality);

        routes.add("GET", "doctors/schedules", this::schedules);
        routes.add("POST", "doctors/schedules", this::saveSchedules);
        routes.add("GET", "doctors/consultations", this::consultation);
        routes.add("POST", "doctors/consultations", this::saveConsultation);

        routes.add("GET", "ehr/configs", this::ehrConfigs);
        routes.add("GET", "doctors/visits/{visit}/check-switch-eligibility", this::switchEligibility);
        routes.add("GET", "doctors/{doctor}/reviews", this::reviews);
        routes.add("PUT", "patients/alerts/doctors/{doctor}/toggle", this::toggleAlert);
        routes.add("PUT", "patients/favourites/doctors/{doctor}/toggle", this::toggleFavourite);
    }

    // ---------------------------------------------------------------- GET doctors hook

    /**
     * Adds the doctor's sections to the GET doctors profile (Routes.doctorProfile): "degrees",
     * "experiences" and "clinic" as DoctorProfileCallback reads them, with "degree_names" and
     * "total_experience_months".
     */
    static void addProfileSections(Store store, JsonObject doctor, int userId) {
        RegistrationRoutes sections = new RegistrationRoutes(store, null);
        JsonArray degrees = sections.rows(DEGREES, userId);
        JsonArray names = new JsonArray();
        for (JsonElement degree : degrees) names.add(degree.getAsJsonObject().get("degree"));
        JsonArray experiences = sections.rows(EXPERIENCES, userId);
        int months = 0;
        for (JsonElement experience : experiences) months += experience.getAsJsonObject().get("duration_months").getAsInt();
        doctor.add("degrees", degrees);
        doctor.add("degree_names", names);
        doctor.add("experiences", experiences);
        doctor.addProperty("total_experience_months", months);
        doctor.add("clinic", sections.rows(CLINICS, userId));
    }

    // ---------------------------------------------------------------- sign-up

    /**
     * POST doctors / POST patients (sign-up: first_name, last_name, password, contact_no, dob,
     * gender, district_id, sub_district_id; optional email, title, country_calling_code, nid_no,
     * reg_no, lead_source, other_lead_source, type): a new user of that role, signed in at once;
     * answers {user, access} as POST login does. A new doctor awaits approval.
     */
    private Routes.Reply signUp(Routes.Request request, String role) {
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        for (String field : new String[] {"first_name", "last_name", "password", "contact_no", "dob", "gender"}) {
            if (blank(body, field)) required(errors, field);
        }
        String password = Routes.text(body, "password");
        if (password != null && !password.isEmpty() && password.length() < 6) {
            error(errors, "password", "The password must be at least 6 characters.");
        }
        String contact = Routes.text(body, "contact_no");
        if (contact != null && !contact.isBlank()) {
            if (!contact.matches("\\+?[0-9]{6,15}")) {
                error(errors, "contact_no", "The contact no format is invalid.");
            } else if (find(USERS, u -> contact.equals(Routes.text(u, "contact_no"))) != null) {
                error(errors, "contact_no", "The contact no has already been taken.");
            }
        }
        String email = Routes.text(body, "email");
        if (email != null && !email.isBlank()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) error(errors, "email", "The email must be a valid email address.");
            else if (find(USERS, u -> email.equalsIgnoreCase(String.valueOf(Routes.text(u, "email")))) != null) {
                error(errors, "email", "The email has already been taken.");
            }
        }
        LocalDate dob = null;
        if (!blank(body, "dob")) {
            try {
                dob = LocalDate.parse(Routes.text(body, "dob"));
                if (!dob.isBefore(LocalDate.now())) error(errors, "dob", "The dob must be a date before today.");
            } catch (DateTimeParseException e) {
                error(errors, "dob", "The dob does not match the format Y-m-d.");
            }
        }
        String gender = null;
        if (!blank(body, "gender")) {
            String given = Routes.text(body, "gender");
            JsonObject match = find(GENDERS, g -> given.equalsIgnoreCase(Routes.text(g, "value")) || given.equalsIgnoreCase(Routes.text(g, "name")));
            if (match == null) error(errors, "gender", "The selected gender is invalid.");
            else gender = Routes.text(match, "value");
        }
        JsonObject[] place = location(body, errors, true);
        // The type as a doctor_types value ("2") or name in any case (the app sends "veterinarian").
        String type = blank(body, "type") ? "" : Routes.text(body, "type").trim();
        JsonObject doctorType = find(DOCTOR_TYPES, t -> type.equals(Routes.text(t, "value")) || type.equalsIgnoreCase(Routes.text(t, "name")));
        boolean veterinarian = doctorType != null && "2".equals(Routes.text(doctorType, "value"));
        if ("doctor".equals(role) && blank(body, "reg_no") && !veterinarian) {
            // Human doctors give their medical council registration number; veterinarians (type 2) may not.
            required(errors, "reg_no");
        }
        invalidIf(errors);

        String title = null;
        if (!blank(body, "title")) {
            String given = Routes.text(body, "title");
            JsonObject match = find(DOCTOR_TITLES, t -> given.equalsIgnoreCase(Routes.text(t, "value")) || given.equalsIgnoreCase(Routes.text(t, "name")));
            title = match != null ? Routes.text(match, "name") : given;
        }
        String first = Routes.text(body, "first_name").trim();
        String last = Routes.text(body, "last_name").trim();
        JsonObject fields = new JsonObject();
        fields.addProperty("title", title);
        fields.addProperty("first_name", first);
        fields.addProperty("last_name", last);
        fields.addProperty("name", (title == null ? "" : title + " ") + first + " " + last);
        fields.addProperty("gender", gender);
        fields.addProperty("dob", dob.toString());
        fields.addProperty("age", Period.between(dob, LocalDate.now()).getYears());
        fields.addProperty("email", email == null || email.isBlank() ? null : email);
        fields.addProperty("contact_no", contact);
        fields.addProperty("country_calling_code", blank(body, "country_calling_code") ? "88" : Routes.text(body, "country_calling_code"));
        fields.addProperty("district_id", place[0].get("value").getAsInt());
        fields.addProperty("sub_district_id", place[1].get("value").getAsInt());
        for (String optional : new String[] {"nid_no", "reg_no", "lead_source", "other_lead_source", "type"}) {
            if (!blank(body, optional)) fields.addProperty(optional, Routes.text(body, optional));
        }
        fields.add("profile_photo", JsonNull.INSTANCE);
        fields.addProperty("role", role);
        fields.addProperty("is_active", 1);
        fields.addProperty("is_contact_no_verified", false);
        fields.addProperty("has_password", true);
        int id = nextUserId();
        if ("doctor".equals(role)) {
            fields.addProperty("doctor_status", "pending");
            fields.addProperty("is_online", 0);
            fields.add("specialities", new JsonArray());
            // A veterinarian (type 2) consults as one; the app's other doctors are physicians.
            fields.addProperty("consult_as", veterinarian ? "veterinarian" : "physician");
            fields.addProperty("code", String.format(Locale.ROOT, "DOC-%03d", id));
            fields.addProperty("search_code", String.format(Locale.ROOT, "D%05d", 10000 + id));
        }
        fields.addProperty("member_since", LocalDate.now() + " 00:00:00");
        fields.addProperty("created_at", now());
        fields.addProperty("password", password);
        fields.addProperty("id", id);
        JsonObject user = store.create(USERS, fields);

        JsonObject session = new JsonObject();
        session.addProperty("user_id", user.get("id").getAsInt());
        session.addProperty("token", java.util.UUID.randomUUID().toString());
        session.addProperty("created_at", now());
        session = store.create("sessions", session);
        JsonObject access = new JsonObject();
        access.addProperty("auth_type", "Bearer");
        access.addProperty("token", Routes.text(session, "token"));
        JsonObject data = new JsonObject();
        data.add("user", routes.userAnswer(user, request));
        data.add("access", access);
        return Routes.ok(data, "Registration successful. Please verify your phone number.");
    }

    /**
     * An id above every user id the store knows or refers to (visits, patient profiles, payments
     * name patients whose accounts the seed leaves out; the directory's doctors have ids of their
     * own), so a new account never takes over someone else's records.
     */
    private int nextUserId() {
        int max = 0;
        for (String path : new String[] {USERS, DIRECTORY}) {
            for (JsonElement element : store.list(path)) max = Math.max(max, intOf(element.getAsJsonObject(), "id"));
        }
        for (String path : new String[] {VISITS, PATIENT_PROFILES, "visit_payments", "payment_history", REVIEWS}) {
            for (JsonElement element : store.list(path)) {
                for (var entry : element.getAsJsonObject().entrySet()) {
                    if ((entry.getKey().endsWith("user_id") || entry.getKey().equals("doctor_id")) && entry.getValue().isJsonPrimitive()) {
                        max = Math.max(max, intOf(element.getAsJsonObject(), entry.getKey()));
                    }
                }
            }
        }
        return max + 1;
    }

    /** GET patients[?version=]: the signed-in patient's profile {id, user, profiles}. */
    private Routes.Reply patientProfile(Routes.Request request) {
        JsonObject user = user(request);
        if (!"patient".equals(Routes.text(user, "role"))) throw new Routes.ApiError(403, "Only patients have a patient profile.");
        int userId = user.get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("id", userId);
        data.add("user", publicUser(user));
        JsonArray profiles = new JsonArray();
        for (JsonElement element : store.list(PATIENT_PROFILES)) {
            if (intOf(element.getAsJsonObject(), "user_id") == userId) profiles.add(element);
        }
        data.add("profiles", profiles);
        return Routes.ok(data, "success");
    }

    /**
     * POST users/profile-photo (multipart, file part profile_photo, an image): the signed-in
     * user's new photo, served at its profile_photo link; answers {user} with that link, as the app's callers read it.
     */
    private Routes.Reply profilePhoto(Routes.Request request) {
        JsonObject user = user(request);
        JsonObject file = filePart(body(request), "profile_photo");
        JsonObject errors = new JsonObject();
        if (file == null) {
            required(errors, "profile_photo");
        } else {
            String type = String.valueOf(Routes.text(file, "content_type")).toLowerCase(Locale.ROOT);
            String name = String.valueOf(Routes.text(file, "file_name")).toLowerCase(Locale.ROOT);
            boolean image = type.startsWith("image/") || name.matches(".*\\.(jpe?g|png|webp|gif|bmp)");
            if (!image) error(errors, "profile_photo", "The profile photo must be an image.");
            else if (file.get("size").getAsLong() == 0) error(errors, "profile_photo", "The profile photo is empty.");
            else if (file.get("size").getAsLong() > 5L * 1024 * 1024) {
                error(errors, "profile_photo", "The profile photo must not be greater than 5120 kilobytes.");
            }
        }
        invalidIf(errors);
        int userId = user.get("id").getAsInt();
        JsonObject record = file.deepCopy();
        record.addProperty("user_id", userId);
        record.addProperty("created_at", now());
        record = store.create(PHOTOS, record);
        String host = request.header("Host");
        String url = "http://" + (host == null ? "127.0.0.1" : host) + "/storage/profile-photos/" + record.get("id").getAsInt()
                + "/" + java.net.URLEncoder.encode(String.valueOf(Routes.text(file, "file_name")), StandardCharsets.UTF_8);
        routes.keepFile(url, body(request), "profile_photo");
        JsonObject fields = new JsonObject();
        fields.addProperty("profile_photo", url);
        JsonObject data = new JsonObject();
        data.add("user", routes.userAnswer(store.update(USERS, userId, fields), request));
        return Routes.ok(data, "Profile photo updated successfully.");
    }

    // ---------------------------------------------------------------- degrees, clinics, experiences

    /** GET doctors/degrees, doctors/clinics, doctors/experiences: the doctor's rows, oldest first. */
    private Routes.Reply list(Routes.Request request, String path) {
        return Routes.ok(rows(path, doctorId(request)), "success");
    }

    /** DELETE doctors/{degrees,clinics,experiences}/{id}: removes one of the doctor's rows; answers the rest. */
    private Routes.Reply delete(Routes.Request request, String path, String name) {
        int userId = doctorId(request);
        JsonObject row = own(path, Routes.pathId(request, 2, name), userId, name);
        store.delete(path, row.get("id").getAsInt());
        return Routes.ok(rows(path, userId), capitalize(name) + " deleted successfully.");
    }

    /**
     * POST doctors/degrees and PUT doctors/degrees/{id} {degree_id (a configs/fields/degrees
     * value), institute, passing_year, duration (years); optional country_id, speciality_id}:
     * answers the degree as DegreeModel reads it. A new or changed degree awaits review.
     */
    private Routes.Reply saveDegree(Routes.Request request, Integer id) {
        int userId = doctorId(request);
        if (id != null) own(DEGREES, id, userId, "degree");
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        if (blank(body, "degree_id")) required(errors, "degree_id");
        else if (byKey(DEGREE_CATALOGUE, Routes.text(body, "degree_id")) == null) invalid(errors, "degree_id");
        if (blank(body, "institute")) required(errors, "institute");
        Integer year = integer(body, "passing_year", errors);
        if (year != null && (year < 1950 || year > LocalDate.now().getYear())) {
            error(errors, "passing_year", "The passing year must be between 1950 and " + LocalDate.now().getYear() + ".");
        }
        Integer duration = integer(body, "duration", errors);
        if (duration != null && (duration < 0 || duration > 10)) error(errors, "duration", "The duration must be between 0 and 10.");
        if (!blank(body, "country_id") && byKey(COUNTRIES, Routes.text(body, "country_id")) == null) invalid(errors, "country_id");
        if (!blank(body, "speciality_id") && byKey(SPECIALITIES, Routes.text(body, "speciality_id")) == null) invalid(errors, "speciality_id");
        invalidIf(errors);

        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", userId);
        fields.addProperty("degree_id", Integer.parseInt(Routes.text(body, "degree_id").trim()));
        fields.addProperty("institute", Routes.text(body, "institute").trim());
        fields.addProperty("country_id", blank(body, "country_id") ? null : Integer.valueOf(Routes.text(body, "country_id").trim()));
        fields.addProperty("speciality_id", blank(body, "speciality_id") ? null : Integer.valueOf(Routes.text(body, "speciality_id").trim()));
        fields.addProperty("passing_year", year);
        fields.addProperty("duration", duration);
        fields.addProperty("status", "pending");
        fields.add("remark", JsonNull.INSTANCE);
        fields.addProperty("updated_at", now());
        JsonObject saved = id == null ? store.create(DEGREES, fields) : store.update(DEGREES, id, fields);
        return Routes.ok(degreeOut(saved), id == null ? "Degree added successfully." : "Degree updated successfully.");
    }

    /**
     * POST doctors/clinics and PUT doctors/clinics/{id} {name, house_no, road_no, district_id,
     * sub_district_id (values of configs/fields)}: answers the clinic as Clinic reads it.
     */
    private Routes.Reply saveClinic(Routes.Request request, Integer id) {
        int userId = doctorId(request);
        if (id != null) own(CLINICS, id, userId, "clinic");
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        if (blank(body, "name")) required(errors, "name");
        JsonObject[] place = location(body, errors, true);
        invalidIf(errors);
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", userId);
        fields.addProperty("name", Routes.text(body, "name").trim());
        fields.addProperty("house_no", blank(body, "house_no") ? null : Routes.text(body, "house_no"));
        fields.addProperty("road_no", blank(body, "road_no") ? null : Routes.text(body, "road_no"));
        fields.addProperty("district_id", place[0].get("value").getAsInt());
        fields.addProperty("sub_district_id", place[1].get("value").getAsInt());
        fields.addProperty("updated_at", now());
        JsonObject saved = id == null ? store.create(CLINICS, fields) : store.update(CLINICS, id, fields);
        return Routes.ok(clinicOut(saved), id == null ? "Clinic added successfully." : "Clinic updated successfully.");
    }

    /**
     * POST doctors/experiences and PUT doctors/experiences/{id} {organization_name, from
     * (yyyy-MM-dd); optional designation, department, to}: no "to" means still working there.
     */
    private Routes.Reply saveExperience(Routes.Request request, Integer id) {
        int userId = doctorId(request);
        if (id != null) own(EXPERIENCES, id, userId, "experience");
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        if (blank(body, "organization_name")) required(errors, "organization_name");
        LocalDate from = date(body, "from", errors, true);
        LocalDate to = date(body, "to", errors, false);
        if (from != null && from.isAfter(LocalDate.now())) error(errors, "from", "The from must be a date before or equal to today.");
        if (from != null && to != null && to.isBefore(from)) error(errors, "to", "The to must be a date after or equal to from.");
        invalidIf(errors);
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", userId);
        fields.addProperty("organization_name", Routes.text(body, "organization_name").trim());
        fields.addProperty("designation", blank(body, "designation") ? null : Routes.text(body, "designation"));
        fields.addProperty("department", blank(body, "department") ? null : Routes.text(body, "department"));
        fields.addProperty("from", from.toString());
        fields.addProperty("to", to == null ? null : to.toString());
        fields.addProperty("updated_at", now());
        JsonObject saved = id == null ? store.create(EXPERIENCES, fields) : store.update(EXPERIENCES, id, fields);
        return Routes.ok(experienceOut(saved), id == null ? "Experience added successfully." : "Experience updated successfully.");
    }

    private JsonArray rows(String path, int userId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : store.list(path)) {
            JsonObject row = element.getAsJsonObject();
            if (intOf(row, "user_id") != userId) continue;
            out.add(path.equals(DEGREES) ? degreeOut(row) : path.equals(CLINICS) ? clinicOut(row) : experienceOut(row));
        }
        return out;
    }

    private JsonObject own(String path, int id, int userId, String name) {
        JsonObject row = store.get(path, id);
        if (row == null || intOf(row, "user_id") != userId) throw new Routes.ApiError(404, capitalize(name) + " not found.");
        return row;
    }

    private JsonObject degreeOut(JsonObject row) {
        JsonObject catalogue = byKey(DEGREE_CATALOGUE, Routes.text(row, "degree_id"));
        JsonObject country = byKey(COUNTRIES, Routes.text(row, "country_id"));
        JsonObject speciality = byKey(SPECIALITIES, Routes.text(row, "speciality_id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", row.get("id").getAsInt());
        String degreeName = catalogue == null ? null : Routes.text(catalogue, "name");
        out.addProperty("degree", degreeName);
        out.addProperty("subject", speciality == null ? null : Routes.text(speciality, "name"));
        out.addProperty("title", speciality == null ? degreeName : degreeName + " (" + Routes.text(speciality, "name") + ")");
        out.addProperty("institute", Routes.text(row, "institute"));
        JsonObject institute = new JsonObject();
        institute.addProperty("name", Routes.text(row, "institute"));
        out.add("institute_model", institute);
        out.add("country", country == null ? JsonNull.INSTANCE : country);
        if (speciality == null) {
            out.add("speciality", JsonNull.INSTANCE);
        } else {
            JsonObject s = new JsonObject();
            s.addProperty("id", speciality.get("id").getAsInt());
            s.addProperty("name", Routes.text(speciality, "name"));
            out.add("speciality", s);
        }
        out.add("passing_year", row.get("passing_year"));
        out.add("duration", row.get("duration"));
        JsonObject status = new JsonObject();
        status.addProperty("label", capitalize(String.valueOf(Routes.text(row, "status"))));
        out.add("status", status);
        JsonElement remark = row.get("remark");
        if (remark != null && remark.isJsonPrimitive()) {
            JsonObject text = new JsonObject();
            text.add("text", remark);
            out.add("remark", text);
        } else {
            out.add("remark", JsonNull.INSTANCE);
        }
        return out;
    }

    private JsonObject clinicOut(JsonObject row) {
        JsonObject district = byKey(DISTRICTS, Routes.text(row, "district_id"));
        JsonObject sub = byKey(SUB_DISTRICTS, Routes.text(row, "sub_district_id"));
        JsonObject address = new JsonObject();
        address.addProperty("id", row.get("id").getAsInt());
        // The area entered is the sub-district: the clinics' cards read it as area, the forms as thana.
        address.addProperty("area", sub == null ? null : Routes.text(sub, "name"));
        address.addProperty("district", district == null ? null : Routes.text(district, "name"));
        address.addProperty("thana", sub == null ? null : Routes.text(sub, "name"));
        address.add("house_no", orNull(row, "house_no"));
        address.add("road_no", orNull(row, "road_no"));
        address.add("post_code", JsonNull.INSTANCE);
        address.add("latitude", JsonNull.INSTANCE);
        address.add("longitude", JsonNull.INSTANCE);
        JsonObject out = new JsonObject();
        out.addProperty("id", row.get("id").getAsInt());
        out.addProperty("name", Routes.text(row, "name"));
        out.add("address", address);
        out.add("district_id", row.get("district_id"));
        out.add("sub_district_id", row.get("sub_district_id"));
        return out;
    }

    private static JsonObject experienceOut(JsonObject row) {
        LocalDate from = LocalDate.parse(Routes.text(row, "from"));
        String toText = Routes.text(row, "to");
        LocalDate to = toText == null ? LocalDate.now() : LocalDate.parse(toText);
        JsonObject out = new JsonObject();
        out.addProperty("id", row.get("id").getAsInt());
        out.addProperty("organization_name", Routes.text(row, "organization_name"));
        out.add("designation", orNull(row, "designation"));
        out.add("department", orNull(row, "department"));
        out.addProperty("from", from.toString());
        out.addProperty("to", toText == null ? "" : toText);
        out.addProperty("currently_working", toText == null);
        out.addProperty("duration_months", (int) Math.max(0, Period.between(from, to).toTotalMonths()));
        return out;
    }

    // ---------------------------------------------------------------- specialities

    /** GET doctors/specialities: the doctor's specialities as ModelSpecialtyProof reads them. */
    private Routes.Reply specialities(Routes.Request request) {
        return Routes.ok(specialitiesOf(doctor(request)), "success");
    }

    /**
     * POST doctors/specialities {speciality_id} (form): adds a speciality (a configs/fields value)
     * to the doctor's; it is approved at once when should_auto_verified, else "not_verified" until
     * a proof is uploaded. Answers the doctor's specialities.
     */
    private Routes.Reply addSpeciality(Routes.Request request) {
        JsonObject user = doctor(request);
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        JsonObject speciality = null;
        if (blank(body, "speciality_id")) {
            required(errors, "speciality_id");
        } else {
            speciality = speciality(Routes.text(body, "speciality_id"), "value");
            if (speciality == null) invalid(errors, "speciality_id");
            else if (indexOf(specialitiesOf(user), speciality) >= 0) error(errors, "speciality_id", "This speciality is already added.");
        }
        invalidIf(errors);
        JsonArray list = specialitiesOf(user);
        list.add(newSpeciality(speciality));
        return Routes.ok(saveSpecialities(user, list), "Speciality added successfully.");
    }

    /**
     * PUT doctors/specialities {specialities: [ids]}: the doctor's specialities become exactly
     * these (configs/fields ids), in this order; the ones kept keep their approval and proof.
     */
    private Routes.Reply replaceSpecialities(Routes.Request request) {
        JsonObject user = doctor(request);
        JsonElement given = body(request).get("specialities");
        JsonObject errors = new JsonObject();
        if (given == null || !given.isJsonArray()) {
            error(errors, "specialities", given == null ? "The specialities field is required." : "The specialities must be an array.");
        }
        invalidIf(errors);
        JsonArray current = specialitiesOf(user);
        JsonArray list = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        JsonArray ids = given.getAsJsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject speciality = ids.get(i).isJsonPrimitive() ? speciality(ids.get(i).getAsString(), "id") : null;
            if (speciality == null) {
                error(errors, "specialities." + i, "The selected specialities." + i + " is invalid.");
                continue;
            }
            if (!seen.add(speciality.get("id").getAsInt())) continue;
            int at = indexOf(current, speciality);
            list.add(at >= 0 ? current.get(at) : newSpeciality(speciality));
        }
        invalidIf(errors);
        return Routes.ok(saveSpecialities(user, list), "Specialities updated successfully.");
    }

    /** DELETE doctors/specialities/{value}: removes one of the doctor's specialities; answers the rest. */
    private Routes.Reply removeSpeciality(Routes.Request request) {
        JsonObject user = doctor(request);
        JsonObject speciality = speciality(request.path().split("/")[2], "value");
        JsonArray list = specialitiesOf(user);
        int at = speciality == null ? -1 : indexOf(list, speciality);
        if (at < 0) throw new Routes.ApiError(404, "Speciality not found.");
        list.remove(at);
        return Routes.ok(saveSpecialities(user, list), "Speciality removed successfully.");
    }

    private static JsonArray specialitiesOf(JsonObject user) {
        JsonElement list = user.get("specialities");
        return list != null && list.isJsonArray() ? list.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private JsonArray saveSpecialities(JsonObject user, JsonArray list) {
        JsonObject fields = new JsonObject();
        fields.add("specialities", list);
        store.update(USERS, user.get("id").getAsInt(), fields);
        return list;
    }

    /** The configs/fields speciality whose value (or id), given as text, is key; else null. */
    private JsonObject speciality(String key, String by) {
        if (key == null) return null;
        String wanted = key.trim();
        JsonObject found = find(SPECIALITIES, s -> wanted.equals(Routes.text(s, by)));
        return found != null ? found : find(SPECIALITIES, s -> wanted.equals(Routes.text(s, by.equals("id") ? "value" : "id")));
    }

    private static int indexOf(JsonArray list, JsonObject speciality) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject entry = list.get(i).getAsJsonObject();
            if (String.valueOf(Routes.text(speciality, "value")).equals(Routes.text(entry, "value"))) return i;
        }
        return -1;
    }

    private static JsonObject newSpeciality(JsonObject catalogue) {
        JsonObject entry = catalogue.deepCopy();
        entry.remove("total_doctor");
        if (!entry.has("icon") || entry.get("icon").isJsonNull()) {
            JsonObject icon = new JsonObject();
            icon.add("src", JsonNull.INSTANCE);
            entry.add("icon", icon);
        }
        entry.addProperty("approval_status", intOf(catalogue, "should_auto_verified") == 1 ? "approved" : "not_verified");
        entry.add("proof_type", JsonNull.INSTANCE);
        entry.add("proof", JsonNull.INSTANCE);
        entry.add("note", JsonNull.INSTANCE);
        return entry;
    }

    // ---------------------------------------------------------------- schedules and consultation fees

    /** GET doctors/schedules: the doctor's weekly schedules (as GET doctors carries them). */
    private Routes.Reply schedules(Routes.Request request) {
        JsonObject doctor = doctor(request);
        return Routes.ok(doctor.has("schedules") ? doctor.get("schedules") : new JsonArray(), "success");
    }

    /**
     * POST doctors/schedules {schedules: [{visiting_day, visiting_method (instant-virtual or
     * scheduled-virtual), from_time, to_time (HH:mm)}]}: the given days replace the doctor's
     * schedules; the doctor's visiting methods follow them. Answers the schedules.
     */
    private Routes.Reply saveSchedules(Routes.Request request) {
        JsonObject doctor = doctor(request);
        JsonElement given = body(request).get("schedules");
        JsonObject errors = new JsonObject();
        if (given == null || !given.isJsonArray() || given.getAsJsonArray().isEmpty()) required(errors, "schedules");
        invalidIf(errors);
        JsonArray schedules = new JsonArray();
        JsonArray methods = new JsonArray();
        for (JsonElement element : given.getAsJsonArray()) {
            JsonObject entry = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String method = Routes.text(entry, "visiting_method");
            if (blank(entry, "visiting_day")) required(errors, "schedules.visiting_day");
            if (!"instant-virtual".equals(method) && !"scheduled-virtual".equals(method)) invalid(errors, "schedules.visiting_method");
            String from = Routes.text(entry, "from_time");
            String to = Routes.text(entry, "to_time");
            if (from == null || !from.matches("\\d{2}:\\d{2}")) error(errors, "schedules.from_time", "The from time does not match the format H:i.");
            else if (to == null || !to.matches("\\d{2}:\\d{2}")) error(errors, "schedules.to_time", "The to time does not match the format H:i.");
            else if (to.compareTo(from) <= 0) error(errors, "schedules.to_time", "The to time must be a time after from time.");
            invalidIf(errors);
            JsonObject schedule = new JsonObject();
            schedule.add("date", JsonNull.INSTANCE);
            schedule.addProperty("visiting_day", Routes.text(entry, "visiting_day"));
            schedule.addProperty("from_time", from);
            schedule.addProperty("to_time", to);
            schedule.addProperty("visiting_method", method);
            schedule.addProperty("is_available", 1);
            schedules.add(schedule);
            if (!methods.contains(entry.get("visiting_method"))) methods.add(method);
        }
        JsonObject fields = new JsonObject();
        fields.add("schedules", schedules);
        fields.add("visiting_methods", methods);
        store.update(USERS, doctor.get("id").getAsInt(), fields);
        return Routes.ok(schedules, "Schedules saved successfully.");
    }

    /**
     * GET doctors/consultations: the doctor's consultation fees as ModelConsultation reads them;
     * -1 marks a fee not set yet.
     */
    private Routes.Reply consultation(Routes.Request request) {
        JsonObject doctor = doctor(request);
        if (doctor.has("consultation") && doctor.get("consultation").isJsonObject()) return Routes.ok(doctor.get("consultation"), "success");
        JsonObject unset = new JsonObject();
        unset.addProperty("id", doctor.get("id").getAsInt());
        for (String fee : new String[] {"standard_fee", "standard_fee_discount", "follow_up_fee", "follow_up_fee_discount"}) {
            unset.addProperty(fee, -1);
            unset.addProperty(fee + "_with_vat", -1);
        }
        unset.add("standard_fee_discount_expire", JsonNull.INSTANCE);
        unset.add("follow_up_fee_discount_expire", JsonNull.INSTANCE);
        unset.add("follow_up_within_day", JsonNull.INSTANCE);
        unset.addProperty("average_consultation_minutes", -1);
        return Routes.ok(unset, "success");
    }

    /**
     * POST doctors/consultations {standard_fee, average_consultation_minutes; optional
     * standard_fee_discount, standard_fee_discount_expire (yyyy-MM-dd), follow_up_fee,
     * follow_up_fee_discount, follow_up_fee_discount_expire, follow_up_within_day (days)}: the fees
     * the patient pays (VAT included), within configs/fields/limits_on_consulting_fees. Answers the
     * consultation as GET doctors/consultations does.
     */
    private Routes.Reply saveConsultation(Routes.Request request) {
        JsonObject doctor = doctor(request);
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        Double standard = fee(body, "standard_fee", "min_standard_fee", "max_standard_fee", true, errors);
        Double followUp = fee(body, "follow_up_fee", "min_follow_up_fee", "max_follow_up_fee", false, errors);
        Double discount = fee(body, "standard_fee_discount", null, null, false, errors);
        Double followUpDiscount = fee(body, "follow_up_fee_discount", null, null, false, errors);
        if (standard != null && discount != null && discount >= standard) {
            error(errors, "standard_fee_discount", "The standard fee discount must be less than the standard fee.");
        }
        if (standard != null && followUp != null && followUp >= standard) {
            error(errors, "follow_up_fee", "The follow up fee must be less than the standard fee.");
        }
        if (followUp != null && followUpDiscount != null && followUpDiscount >= followUp) {
            error(errors, "follow_up_fee_discount", "The follow up fee discount must be less than the follow up fee.");
        }
        Integer minutes = integer(body, "average_consultation_minutes", errors);
        if (minutes != null && minutes <= 0) invalid(errors, "average_consultation_minutes");
        LocalDate expire = date(body, "standard_fee_discount_expire", errors, false);
        Integer within = blank(body, "follow_up_within_day") ? null : integer(body, "follow_up_within_day", errors);
        invalidIf(errors);
        double vat = 0;
        JsonObject vatSetting = find("configs/fields/payments", p -> "vat_percentage".equals(Routes.text(p, "name")));
        if (vatSetting != null) vat = Double.parseDouble(Routes.text(vatSetting, "value"));
        JsonObject consultation = new JsonObject();
        consultation.addProperty("id", doctor.get("id").getAsInt());
        String[] names = {"standard_fee", "standard_fee_discount", "follow_up_fee", "follow_up_fee_discount"};
        Double[] fees = {standard, discount, followUp, followUpDiscount};
        for (int i = 0; i < names.length; i++) {
            double withVat = fees[i] == null ? -1 : fees[i];
            consultation.addProperty(names[i], withVat < 0 ? -1 : Math.round(withVat / (1 + vat / 100) * 100) / 100.0);
            consultation.addProperty(names[i] + "_with_vat", withVat);
        }
        String expireText = discount == null || expire == null ? null : expire.toString();
        consultation.addProperty("standard_fee_discount_expire", expireText);
        consultation.addProperty("follow_up_fee_discount_expire", followUpDiscount == null ? null : expireText);
        consultation.addProperty("follow_up_within_day", followUp == null ? null : within);
        consultation.addProperty("average_consultation_minutes", minutes);
        JsonObject fields = new JsonObject();
        fields.add("consultation", consultation);
        store.update(USERS, doctor.get("id").getAsInt(), fields);
        return Routes.ok(consultation, "Consultation fees saved successfully.");
    }

    /** A fee of the body (a number, within the named limits when given); null when absent or invalid. */
    private Double fee(JsonObject body, String field, String min, String max, boolean required, JsonObject errors) {
        if (blank(body, field)) {
            if (required) required(errors, field);
            return null;
        }
        double value;
        try {
            value = Double.parseDouble(Routes.text(body, field).trim());
        } catch (NumberFormatException e) {
            error(errors, field, "The " + field.replace('_', ' ') + " must be a number.");
            return null;
        }
        JsonObject low = min == null ? null : find("configs/fields/limits_on_consulting_fees", l -> min.equals(Routes.text(l, "name")));
        JsonObject high = max == null ? null : find("configs/fields/limits_on_consulting_fees", l -> max.equals(Routes.text(l, "name")));
        if (value < 0 || low != null && value < Double.parseDouble(Routes.text(low, "value"))
                || high != null && value > Double.parseDouble(Routes.text(high, "value"))) {
            error(errors, field, "The " + field.replace('_', ' ') + " must be between " + (low == null ? "0" : Routes.text(low, "value"))
                    + " and " + (high == null ? "any amount" : Routes.text(high, "value")) + ".");
            return null;
        }
        return value;
    }

    // ---------------------------------------------------------------- e-prescription and patient helpers

    /** GET ehr/configs: the blood groups and professions the patient forms offer. */
    private Routes.Reply ehrConfigs(Routes.Request request) {
        user(request);
        JsonObject config = store.document(EHR_CONFIGS);
        if (config == null) throw new Routes.ApiError(500, "The store has no " + EHR_CONFIGS + " document.");
        return Routes.ok(config, "success");
    }

    /**
     * GET doctors/visits/{visit}/check-switch-eligibility: whether the doctor may still switch the
     * visit's patient profile, {success}: not once the visit is cancelled or its prescription is
     * submitted.
     */
    private Routes.Reply switchEligibility(Routes.Request request) {
        int userId = doctorId(request);
        JsonObject visit = store.get(VISITS, Routes.pathId(request, 2, "visit"));
        if (visit == null || intOf(visit, "doctor_user_id") != userId) throw new Routes.ApiError(404, "Visit not found.");
        JsonElement prescription = visit.get("prescription");
        boolean prescribed = "completed".equals(Routes.text(visit, "status"))
                || prescription != null && prescription.isJsonObject() && prescription.getAsJsonObject().has("file");
        boolean cancelled = visit.has("is_cancelled") && visit.get("is_cancelled").getAsBoolean()
                || "cancelled".equals(Routes.text(visit, "status"));
        JsonObject data = new JsonObject();
        data.addProperty("success", !prescribed && !cancelled);
        String message = cancelled ? "The visit is cancelled."
                : prescribed ? "The prescription of this visit is already submitted." : "The patient can be switched.";
        return Routes.ok(data, message);
    }

    /**
     * GET doctors/{doctor}/reviews?page=: a doctor's reviews, newest first, ten a page:
     * {data: {doctor (with the rating summary in "review"), reviews}, meta, links}.
     */
    private Routes.Reply reviews(Routes.Request request) {
        user(request);
        int doctorId = Routes.pathId(request, 1, "doctor");
        JsonObject doctor = anyDoctor(doctorId);
        if (doctor == null) throw new Routes.ApiError(404, "Doctor not found.");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : store.list(REVIEWS)) {
            if (intOf(element.getAsJsonObject(), "doctor_id") == doctorId) all.add(element.getAsJsonObject());
        }
        all.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Routes.text(r, "created_at"))).reversed());

        JsonObject summary = ratingSummary(all);
        String average = Routes.text(summary, "avg_rating");
        JsonObject doctorOut = new JsonObject();
        doctorOut.addProperty("id", doctorId);
        doctorOut.addProperty("name", Routes.text(doctor, "name"));
        doctorOut.add("profile_photo", orNull(doctor, "profile_photo"));
        doctorOut.addProperty("average_rating", average);
        doctorOut.addProperty("total_reviews", String.valueOf(all.size()));
        doctorOut.add("review", summary);

        JsonArray rows = new JsonArray();
        for (JsonObject review : all) {
            JsonObject row = new JsonObject();
            row.addProperty("id", review.get("id").getAsInt());
            row.addProperty("rating", review.get("rating").getAsString());
            row.add("description", orNull(review, "description"));
            row.add("created_at", orNull(review, "created_at"));
            row.add("patient", review.has("patient") ? review.get("patient") : JsonNull.INSTANCE);
            rows.add(row);
        }
        // A Laravel page whose data is the doctor with the page's reviews.
        Routes.Reply reply = HistoryRoutes.paged(request, request.path(), rows, REVIEWS_PER_PAGE);
        JsonObject data = new JsonObject();
        data.add("doctor", doctorOut);
        data.add("reviews", reply.body().get("data"));
        reply.body().add("data", data);
        return reply;
    }

    /**
     * The rating summary of a doctor's reviews (the reviews page's and the public profile's
     * "review"): avg_rating, total_reviews, total_rating and rating_percentages from 5 stars to 1.
     */
    static JsonObject ratingSummary(List<JsonObject> all) {
        int[] stars = new int[6];
        double sum = 0;
        for (JsonObject review : all) {
            int rating = Math.max(1, Math.min(5, (int) Math.round(review.get("rating").getAsDouble())));
            stars[rating]++;
            sum += review.get("rating").getAsDouble();
        }
        // No reviews is "0", the value the app's cards hide the rating for.
        String average = all.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / all.size());
        JsonObject summary = new JsonObject();
        summary.addProperty("avg_rating", average);
        summary.addProperty("total_reviews", String.valueOf(all.size()));
        summary.addProperty("total_rating", String.valueOf(all.size()));
        JsonArray percentages = new JsonArray();
        for (int star = 5; star >= 1; star--) {
            JsonObject row = new JsonObject();
            row.addProperty("star", star);
            row.addProperty("percentage", all.isEmpty() ? 0 : Math.round(100f * stars[star] / all.size()));
            percentages.add(row);
        }
        summary.add("rating_percentages", percentages);
        return summary;
    }

    /**
     * PUT patients/alerts/doctors/{doctor}/toggle: turns the signed-in user's "tell me when this
     * doctor is online" alert on or off; answers {doctor_id, should_alert}.
     */
    private Routes.Reply toggleAlert(Routes.Request request) {
        int userId = user(request).get("id").getAsInt();
        int doctorId = Routes.pathId(request, 3, "doctor");
        if (anyDoctor(doctorId) == null) throw new Routes.ApiError(404, "Doctor not found.");
        JsonObject existing = find(ALERTS, a -> intOf(a, "user_id") == userId && intOf(a, "doctor_id") == doctorId);
        boolean on = existing == null;
        if (on) {
            JsonObject fields = new JsonObject();
            fields.addProperty("user_id", userId);
            fields.addProperty("doctor_id", doctorId);
            fields.addProperty("created_at", now());
            store.create(ALERTS, fields);
        } else {
            store.delete(ALERTS, existing.get("id").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("doctor_id", doctorId);
        data.addProperty("should_alert", on);
        return Routes.ok(data, on ? "You will be notified when the doctor is online." : "You will no longer be notified about this doctor.");
    }

    /**
     * PUT patients/favourites/doctors/{doctor}/toggle: adds the doctor to the signed-in user's
     * favourites, or takes it off when it is there; answers {doctor_id, is_favourite}.
     */
    private Routes.Reply toggleFavourite(Routes.Request request) {
        int userId = user(request).get("id").getAsInt();
        int doctorId = Routes.pathId(request, 3, "doctor");
        if (anyDoctor(doctorId) == null) throw new Routes.ApiError(404, "Doctor not found.");
        JsonObject existing = find(FAVOURITES, f -> intOf(f, "user_id") == userId && intOf(f, "doctor_id") == doctorId);
        boolean on = existing == null;
        if (on) {
            JsonObject fields = new JsonObject();
            fields.addProperty("user_id", userId);
            fields.addProperty("doctor_id", doctorId);
            fields.addProperty("created_at", now());
            store.create(FAVOURITES, fields);
        } else {
            store.delete(FAVOURITES, existing.get("id").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("doctor_id", doctorId);
        data.addProperty("is_favourite", on);
        return Routes.ok(data, on ? "Added to your favourites." : "Removed from your favourites.");
    }

    /** A doctor user or a doctor of the directory, by id; else null. */
    private JsonObject anyDoctor(int id) {
        JsonObject user = store.get(USERS, id);
        if (user != null && "doctor".equals(Routes.text(user, "role"))) return user;
        return store.get(DIRECTORY, id);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject user(Routes.Request request) {
        JsonObject user = store.get(USERS, routes.session(request).get("user_id").getAsInt());
        if (user == null) throw new Routes.ApiError(401, "Unauthenticated.");
        return user;
    }

    private JsonObject doctor(Routes.Request request) {
        JsonObject user = user(request);
        if (!"doctor".equals(Routes.text(user, "role"))) throw new Routes.ApiError(403, "Only doctors can do this.");
        return user;
    }

    private int doctorId(Routes.Request request) {
        return doctor(request).get("id").getAsInt();
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    /**
     * {district, sub_district} of body's district_id and sub_district_id (configs/fields values),
     * the sub-district within the district; field errors otherwise.
     */
    private JsonObject[] location(JsonObject body, JsonObject errors, boolean requiredFields) {
        JsonObject district = null;
        JsonObject sub = null;
        if (blank(body, "district_id")) {
            if (requiredFields) required(errors, "district_id");
        } else if ((district = byKey(DISTRICTS, Routes.text(body, "district_id"))) == null) {
            invalid(errors, "district_id");
        }
        if (blank(body, "sub_district_id")) {
            if (requiredFields) required(errors, "sub_district_id");
        } else if ((sub = byKey(SUB_DISTRICTS, Routes.text(body, "sub_district_id"))) == null
                || district != null && intOf(sub, "district_id") != intOf(district, "id")) {
            invalid(errors, "sub_district_id");
        }
        return new JsonObject[] {district, sub};
    }

    /** The catalogue record whose "value" (else "id") equals key as text; else null. */
    private JsonObject byKey(String path, String key) {
        if (key == null) return null;
        String wanted = key.trim();
        JsonObject found = find(path, r -> wanted.equals(Routes.text(r, "value")));
        return found != null ? found : find(path, r -> wanted.equals(Routes.text(r, "id")));
    }

    private JsonObject find(String path, java.util.function.Predicate<JsonObject> test) {
        for (JsonElement element : store.list(path)) {
            if (test.test(element.getAsJsonObject())) return element.getAsJsonObject();
        }
        return null;
    }

    /** The first file part of that name as {file_name, content_type, size}, or null. */
    private static JsonObject filePart(JsonObject form, String name) {
        JsonElement parts = form.get("_files");
        if (parts == null || !parts.isJsonArray()) return null;
        for (JsonElement element : parts.getAsJsonArray()) {
            JsonObject part = element.getAsJsonObject();
            if (!name.equals(Routes.text(part, "field"))) continue;
            JsonObject file = new JsonObject();
            String fileName = Routes.text(part, "filename");
            file.addProperty("file_name", fileName == null ? "file" : java.net.URLDecoder.decode(fileName, StandardCharsets.UTF_8));
            file.add("content_type", part.get("content_type"));
            file.add("size", part.get("size"));
            return file;
        }
        return null;
    }

    private static JsonObject body(Routes.Request request) {
        return request.body() != null && request.body().isJsonObject() ? request.body().getAsJsonObject() : new JsonObject();
    }

    private static boolean blank(JsonObject body, String field) {
        String value = Routes.text(body, field);
        return value == null || value.isBlank();
    }

    private static Integer integer(JsonObject body, String field, JsonObject errors) {
        if (blank(body, field)) {
            required(errors, field);
            return null;
        }
        try {
            return Integer.parseInt(Routes.text(body, field).trim());
        } catch (NumberFormatException e) {
            error(errors, field, "The " + field.replace('_', ' ') + " must be an integer.");
            return null;
        }
    }

    private static LocalDate date(JsonObject body, String field, JsonObject errors, boolean required) {
        if (blank(body, field)) {
            if (required) required(errors, field);
            return null;
        }
        try {
            return LocalDate.parse(Routes.text(body, field).trim());
        } catch (DateTimeParseException e) {
            error(errors, field, "The " + field.replace('_', ' ') + " does not match the format Y-m-d.");
            return null;
        }
    }

    private static int intOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || !value.isJsonPrimitive()) return -1;
        try {
            return value.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonElement orNull(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null ? JsonNull.INSTANCE : value;
    }

    private static void required(JsonObject errors, String field) {
        error(errors, field, "The " + field.replace('_', ' ') + " field is required.");
    }

    private static void invalid(JsonObject errors, String field) {
        error(errors, field, "The selected " + field.replace('_', ' ') + " is invalid.");
    }

    private static void error(JsonObject errors, String field, String message) {
        if (errors.has(field)) return;
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
    }

    private static void invalidIf(JsonObject errors) {
        if (errors.size() > 0) throw new Routes.ApiError(422, "The given data was invalid.", errors);
    }

    private static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }
}
