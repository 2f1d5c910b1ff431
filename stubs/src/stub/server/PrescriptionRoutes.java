// Stand-in for the app's REST server (for local runs and tests): e-prescriptions, their searches,
// the patient of a visit, referral targets and the visit chat.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A doctor's e-prescriptions ("prescriptions": ref, visit_id, doctor_user_id, status) and their
 * sections ("prescription_items": prescription_ref, kind (the section), ref and the section's fields). What
 * the sections' add, update and delete calls leave is what GET eprescription/prescriptions/{ref}
 * returns, and submitting puts the prescription on its visit. The searches read the catalogues of
 * the seed ("eprescription/indications", "eprescription/diagnoses", "eprescription/advices",
 * "eprescription/drugs", "eprescription/generics", "diagnostic-partner/investigations"), the
 * referral targets "doctor_directory" and "patients/doctors/special-fee", and the patients'
 * profiles "patient_profiles" (person id = record id, user_id = the patient's account).
 */
final class PrescriptionRoutes {
    private static final String VISITS = "visits";
    private static final String PRESCRIPTIONS = "prescriptions";
    private static final String ITEMS = "prescription_items";
    private static final String CHATS = "chat_messages";
    private static final String CHAT_FILES = "chat_files";
    private static final String PROFILES = "patient_profiles";
    private static final String DIRECTORY = "doctor_directory";
    private static final String SPECIAL_FEE = "patients/doctors/special-fee";
    private static final String SPECIALITIES = "configs/fields/specialities";
    private static final String DISTRICTS = "configs/fields/districts";
    private static final String SUB_DISTRICTS = "configs/fields/sub_districts";
    private static final String DRUGS = "eprescription/drugs";
    private static final String GENERICS = "eprescription/generics";
    private static final String INVESTIGATIONS = "diagnostic-partner/investigations";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The sections kept as items: name in the store, ref prefix, key in the fetched prescription. */
    private enum Section {
        INDICATION("indication", "IND", "indications"),
        DIAGNOSIS("diagnosis", "DX", "diagnoses"),
        ADVICE("advice", "ADV", "advice"),
        INVESTIGATION("investigation", "INV", "investigations"),
        NOTE("note", "NOTE", "notes"),
        DRUG("drug", "RX", "drugs"),
        FOLLOWUP("followup", "FU", "follow-up"),
        REFER("refer", "REF", "referring"),
        MANAGEMENT_PLAN("management_plan", "MP", "raw_contents");

        final String name;
        final String prefix;
        final String key;

        Section(String name, String prefix, String key) {
            this.name = name;
            this.prefix = prefix;
            this.key = key;
        }
    }

    private final Store store;
    private final Routes routes;

    PrescriptionRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    void register() {
        // A visit whose call is finished is pending a prescription: it carries its draft's ref, which the
        // pending screens read (visit.prescription.ref).
        store.addListener((path, change, record) -> {
            if ("visit_calls".equals(path) && "finished".equals(Routes.text(record, "status"))) {
                JsonObject visit = store.get(VISITS, intOf(record, "visit_id"));
                if (visit != null) draftOf(visit, intOf(visit, "doctor_user_id"), null);
            }
        });
        routes.add("POST", "eprescription/prescriptions/init", this::init);
        routes.add("GET", "eprescription/prescriptions/{prescription}", this::fetch);
        for (Section section : new Section[] {Section.INDICATION, Section.DIAGNOSIS, Section.ADVICE, Section.INVESTIGATION}) {
            routes.add("POST", "eprescription/prescriptions/" + section.name, r -> addNamed(r, section));
            routes.add("DELETE", "eprescription/prescriptions/" + section.name, r -> remove(r, section));
        }
        routes.add("POST", "eprescription/prescriptions/investigations", this::addInvestigations);
        routes.add("POST", "eprescription/prescriptions/drug", this::addDrug);
        routes.add("DELETE", "eprescription/prescriptions/drug", r -> remove(r, Section.DRUG));
        routes.add("PUT", "eprescription/prescriptions/{prescription}/drugs/{ref}", this::updateDrug);
        routes.add("POST", "eprescription/prescriptions/note", this::addNote);
        routes.add("PUT", "eprescription/prescriptions/{prescription}/note/{ref}", this::updateNote);
        routes.add("DELETE", "eprescription/prescriptions/note", r -> remove(r, Section.NOTE));
        routes.add("POST", "eprescription/prescriptions/followup", this::followup);
        routes.add("DELETE", "eprescription/prescriptions/followup", r -> remove(r, Section.FOLLOWUP));
        routes.add("POST", "eprescription/prescriptions/refer", this::refer);
        routes.add("PUT", "eprescription/prescriptions/{prescription}/refer/{ref}", this::updateRefer);
        routes.add("DELETE", "eprescription/prescriptions/refer", this::removeRefer);
        routes.add("POST", "eprescription/prescriptions/{prescription}/management-plans", this::addPlan);
        routes.add("PUT", "eprescription/prescriptions/{prescription}/management-plans/{ref}", this::updatePlan);
        routes.add("DELETE", "eprescription/prescriptions/{prescription}/management-plans/{ref}", this::removePlan);

        routes.add("GET", "eprescription/prescription-types", this::prescriptionTypes);
        routes.add("GET", "eprescription/indications", r -> search(r, "eprescription/indications", Section.INDICATION));
        routes.add("GET", "eprescription/diagnosis", r -> search(r, "eprescription/diagnoses", Section.DIAGNOSIS));
        routes.add("GET", "eprescription/advices", r -> search(r, "eprescription/advices", Section.ADVICE));
        routes.add("GET", "eprescription/drugs", this::searchDrugs);
        routes.add("GET", "eprescription/drugs/{drug}", this::drug);
        routes.add("GET", "eprescription/generics", this::searchGenerics);
        routes.add("GET", "eprescription/generics/{generic}", this::generic);
        routes.add("GET", "diagnostic-partner/investigations", this::searchInvestigations);

        routes.add("POST", "doctors/visits/{visit}/prescriptions", this::submit);
        routes.add("PUT", "doctors/visits/{visit}/prescriptions/writing", this::writing);
        routes.add("PUT", "doctors/visits/{visit}/patient/{person}/update", this::updatePatient);
        routes.add("GET", "doctors/patient-users/{user}/operating-profiles", this::profiles);
        routes.add("POST", "doctors/patient-users/{user}/operating-profiles", this::addProfile);
        routes.add("GET", "doctors/patient-users/{user}/operating-profiles/{person}", this::profile);
        routes.add("GET", "doctors/search", this::searchDoctors);
        routes.add("GET", "doctors/{doctor}", this::doctorDetails);
        routes.add("GET", "configs/specialities", this::specialities);
        routes.add("GET", "patients/doctors/special-fee", this::specialFee);
        routes.add("POST", "visits/{visit}/chats/{user}", this::chat);
        routes.add("GET", "visits/{visit}/chats/{user}", this::chats);
    }

    // ---- prescriptions ----

    /**
     * POST eprescription/prescriptions/init {doctor_ref, visit_ref, template}: the draft
     * prescription of the doctor's visit (visit_ref is the visit id), created on first call.
     * Answers {prescription_ref, visit_id, status}.
     */
    private Routes.Reply init(Routes.Request request) {
        int doctorId = userId(request);
        JsonObject body = body(request);
        require(body, "visit_ref");
        JsonObject visit = visitOf(doctorId, Routes.text(body, "visit_ref"));
        if (visit == null) {
            throw invalid("visit_ref", "The selected visit ref is invalid.");
        }
        JsonObject prescription = draftOf(visit, doctorId, body);
        JsonObject data = new JsonObject();
        data.addProperty("prescription_ref", Routes.text(prescription, "ref"));
        data.addProperty("visit_id", intOf(prescription, "visit_id"));
        data.addProperty("status", Routes.text(prescription, "status"));
        return Routes.ok(data, "Prescription initialized successfully.");
    }

    /**
     * The draft prescription of the visit, created on first need (body: the init's doctor_ref and
     * template, if any); the visit then carries it as {id, ref, has_drugs, has_investigations, draft}.
     */
    private JsonObject draftOf(JsonObject visit, int doctorId, JsonObject body) {
        JsonObject prescription = null;
        for (JsonObject record : records(PRESCRIPTIONS)) {
            if (intOf(record, "visit_id") == intOf(visit, "id") && "draft".equals(Routes.text(record, "status"))) {
                prescription = record;
            }
        }
        if (prescription == null) {
            JsonObject fields = new JsonObject();
            fields.addProperty("visit_id", intOf(visit, "id"));
            fields.addProperty("doctor_user_id", doctorId);
            fields.addProperty("doctor_ref", body == null ? null : Routes.text(body, "doctor_ref"));
            fields.addProperty("template", body == null ? null : Routes.text(body, "template"));
            fields.addProperty("status", "draft");
            fields.addProperty("created_at", now());
            prescription = store.create(PRESCRIPTIONS, fields);
            JsonObject ref = new JsonObject();
            ref.addProperty("ref", "PR-" + (100000 + intOf(prescription, "id")));
            prescription = store.update(PRESCRIPTIONS, intOf(prescription, "id"), ref);
        }
        JsonElement current = visit.get("prescription");
        if (current == null || !current.isJsonObject() || !current.getAsJsonObject().has("file")) {
            JsonObject summary = new JsonObject();
            summary.addProperty("id", intOf(prescription, "id"));
            summary.addProperty("ref", Routes.text(prescription, "ref"));
            summary.addProperty("has_drugs", 0);
            summary.addProperty("has_investigations", 0);
            summary.add("draft", JsonNull.INSTANCE);
            JsonObject fields = new JsonObject();
            fields.add("prescription", summary);
            store.update(VISITS, intOf(visit, "id"), fields);
        }
        return prescription;
    }

    /** GET eprescription/prescriptions/{ref}?scheme=json: {"prescription": every section}. */
    private Routes.Reply fetch(Routes.Request request) {
        JsonObject prescription = prescription(userId(request), segment(request, 2));
        JsonObject data = new JsonObject();
        data.add("prescription", describe(prescription));
        return Routes.ok(data, "success");
    }

    private JsonObject describe(JsonObject prescription) {
        String ref = Routes.text(prescription, "ref");
        JsonObject out = new JsonObject();
        out.addProperty("ref", ref);
        out.addProperty("visit_id", intOf(prescription, "visit_id"));
        out.addProperty("status", Routes.text(prescription, "status"));
        out.addProperty("created_at", Routes.text(prescription, "created_at"));
        for (Section section : Section.values()) {
            List<JsonObject> items = items(ref, section);
            if (section == Section.FOLLOWUP) {
                if (!items.isEmpty()) out.add(section.key, followupOut(items.get(0)));
            } else if (section == Section.REFER) {
                out.add(section.key, items.isEmpty() ? JsonNull.INSTANCE : referOut(items.get(0)));
            } else {
                JsonArray array = new JsonArray();
                for (JsonObject item : items) array.add(section == Section.DRUG ? drugOut(item) : itemOut(item));
                out.add(section.key, array);
            }
        }
        return out;
    }

    /**
     * POST doctors/visits/{visit}/prescriptions. Multipart (the e-prescription's submit with
     * prescription_ref and follow_up_within_day, or an uploaded prescription_image): the
     * prescription goes on the visit, which is completed; answers the visit. Without a body:
     * {"data": [the visit]}, the visit as it stands.
     */
    private Routes.Reply submit(Routes.Request request) {
        int doctorId = userId(request);
        JsonObject visit = visitOf(doctorId, segment(request, 2));
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        JsonObject body = body(request);
        String prescriptionRef = Routes.text(body, "prescription_ref");
        JsonObject image = firstFile(body, "prescription_image");
        if (prescriptionRef == null && image == null) {
            JsonArray list = new JsonArray();
            list.add(visit);
            JsonObject data = new JsonObject();
            data.add("data", list);
            return Routes.ok(data, "success");
        }
        JsonObject file = new JsonObject();
        JsonObject summary = new JsonObject();
        if (prescriptionRef != null) {
            JsonObject prescription = prescription(doctorId, prescriptionRef);
            if (intOf(prescription, "visit_id") != intOf(visit, "id")) {
                throw invalid("prescription_ref", "The prescription is not of this visit.");
            }
            if (!"draft".equals(Routes.text(prescription, "status"))) {
                throw new Routes.ApiError(422, "The prescription is already submitted.");
            }
            int drugs = items(prescriptionRef, Section.DRUG).size();
            int investigations = items(prescriptionRef, Section.INVESTIGATION).size();
            if (drugs + investigations + items(prescriptionRef, Section.DIAGNOSIS).size()
                    + items(prescriptionRef, Section.ADVICE).size() + items(prescriptionRef, Section.INDICATION).size() == 0) {
                throw new Routes.ApiError(422, "The prescription is empty.");
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", "submitted");
            status.addProperty("submitted_at", now());
            store.update(PRESCRIPTIONS, intOf(prescription, "id"), status);
            summary.addProperty("id", intOf(prescription, "id"));
            summary.addProperty("ref", prescriptionRef);
            summary.addProperty("has_drugs", drugs > 0 ? 1 : 0);
            summary.addProperty("has_investigations", investigations > 0 ? 1 : 0);
            file.addProperty("name", "Prescription_" + prescriptionRef + ".pdf");
            file.addProperty("extension", "pdf");
            file.addProperty("url", "http://127.0.0.1/prescriptions/" + prescriptionRef + ".pdf");
        } else {
            String name = Routes.text(image, "filename");
            String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
            summary.addProperty("id", intOf(visit, "id"));
            summary.addProperty("ref", "UP-" + intOf(visit, "id"));
            summary.addProperty("has_drugs", 0);
            summary.addProperty("has_investigations", 0);
            file.addProperty("name", name);
            file.addProperty("extension", extension);
            file.addProperty("size", intOf(image, "size"));
            file.addProperty("url", "http://127.0.0.1/prescriptions/visit-" + intOf(visit, "id") + "." + extension);
        }
        summary.add("file", file);
        String within = Routes.text(body, "follow_up_within_day");
        JsonObject fields = new JsonObject();
        fields.add("prescription", summary);
        fields.addProperty("status", "completed");
        fields.addProperty("prescription_status", "submitted");
        if (within != null && !within.isBlank()) fields.addProperty("follow_up_within_day", within);
        return Routes.ok(store.update(VISITS, intOf(visit, "id"), fields), "Prescription submitted successfully.");
    }

    /** PUT doctors/visits/{visit}/prescriptions/writing: the doctor has started the prescription. */
    private Routes.Reply writing(Routes.Request request) {
        JsonObject visit = visitOf(userId(request), segment(request, 2));
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        JsonObject fields = new JsonObject();
        fields.addProperty("prescription_status", "writing");
        return Routes.ok(store.update(VISITS, intOf(visit, "id"), fields), "Prescription status updated.");
    }

    // ---- sections ----

    /**
     * POST eprescription/prescriptions/{indication|diagnosis|advice|investigation} (an Indication:
     * prescription_ref, name, client_ref, description, is_package, package_items): answers the
     * saved item with its ref.
     */
    private Routes.Reply addNamed(Routes.Request request, Section section) {
        JsonObject body = body(request);
        require(body, "prescription_ref", "name");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        String name = Routes.text(body, "name").trim();
        for (JsonObject item : items(Routes.text(prescription, "ref"), section)) {
            if (name.equalsIgnoreCase(Routes.text(item, "name"))) {
                throw invalid("name", "The " + section.name + " " + name + " is already added.");
            }
        }
        JsonObject fields = new JsonObject();
        for (String field : new String[] {"client_ref", "description", "value", "is_package", "package_items"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) fields.add(field, body.get(field));
        }
        fields.addProperty("name", name);
        return Routes.ok(itemOut(addItem(prescription, section, fields)), "Added successfully.");
    }

    /**
     * POST eprescription/prescriptions/investigations {investigations: [{name, is_package, package_items,
     * ref}], prescription_ref}: the tests and packages picked in the picker; names not yet on the
     * prescription are added (ref kept as client_ref). Answers {data: [...]}, every investigation of the
     * prescription with its prescription_ref.
     */
    private Routes.Reply addInvestigations(Routes.Request request) {
        JsonObject body = body(request);
        require(body, "prescription_ref");
        if (!body.has("investigations") || !body.get("investigations").isJsonArray()) {
            throw invalid("investigations", "The investigations field is required.");
        }
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        String prescriptionRef = Routes.text(prescription, "ref");
        for (JsonElement element : body.getAsJsonArray("investigations")) {
            JsonObject picked = element.getAsJsonObject();
            String name = Routes.text(picked, "name");
            if (name == null || name.isBlank()) throw invalid("investigations", "Every investigation needs a name.");
            boolean present = false;
            for (JsonObject item : items(prescriptionRef, Section.INVESTIGATION)) {
                if (name.trim().equalsIgnoreCase(Routes.text(item, "name"))) present = true;
            }
            if (present) continue;
            JsonObject fields = new JsonObject();
            fields.addProperty("name", name.trim());
            if (picked.has("ref") && !picked.get("ref").isJsonNull()) fields.add("client_ref", picked.get("ref"));
            for (String field : new String[] {"is_package", "package_items"}) {
                if (picked.has(field) && !picked.get(field).isJsonNull()) fields.add(field, picked.get(field));
            }
            addItem(prescription, Section.INVESTIGATION, fields);
        }
        JsonArray data = new JsonArray();
        for (JsonObject item : items(prescriptionRef, Section.INVESTIGATION)) {
            JsonObject out = itemOut(item);
            out.addProperty("prescription_ref", prescriptionRef);
            data.add(out);
        }
        return Routes.ok(data, "Investigations added successfully.");
    }

    /** GET doctors/{doctor}: a doctor's public profile (ProfileRoutes.publicDoctor), or 404. */
    private Routes.Reply doctorDetails(Routes.Request request) {
        userId(request);
        JsonObject doctor = ProfileRoutes.publicDoctor(store, Routes.pathId(request, 1, "doctor"));
        if (doctor == null) throw new Routes.ApiError(404, "Doctor not found.");
        return Routes.ok(withUser(doctor), "success");
    }

    /**
     * A directory doctor with its account as "user" ({id, name, gender, profile_photo}): the id a
     * referral names (referred_doctor_id) is the account's, which here is the directory record's.
     */
    private static JsonObject withUser(JsonObject doctor) {
        if (doctor.has("user")) return doctor; // a doctor user's own profile carries its account already
        JsonObject user = new JsonObject();
        user.addProperty("id", intOf(doctor, "id"));
        for (String field : new String[] {"name", "gender", "profile_photo"}) {
            user.add(field, doctor.has(field) ? doctor.get(field) : JsonNull.INSTANCE);
        }
        doctor.add("user", user);
        return doctor;
    }

    /** DELETE eprescription/prescriptions/{section} {ref, prescription_ref}: answers the removed item. */
    private Routes.Reply remove(Routes.Request request, Section section) {
        JsonObject body = body(request);
        require(body, "prescription_ref", "ref");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        JsonObject item = item(prescription, section, Routes.text(body, "ref"));
        store.delete(ITEMS, intOf(item, "id"));
        return Routes.ok(section == Section.DRUG ? drugOut(item) : itemOut(item), "Removed successfully.");
    }

    /**
     * POST eprescription/prescriptions/drug (an Rx: prescription_ref, drug_ref, dosage_form_ref,
     * strength, type, frequency, duration, duration_type, instruction, comment): answers the Rx
     * with its ref.
     */
    private Routes.Reply addDrug(Routes.Request request) {
        JsonObject body = body(request);
        require(body, "prescription_ref", "drug_ref");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        JsonObject drug = byField(DRUGS, "ref", Routes.text(body, "drug_ref"));
        if (drug == null) throw invalid("drug_ref", "The selected drug ref is invalid.");
        return Routes.ok(drugOut(addItem(prescription, Section.DRUG, rxFields(body, drug))), "Drug added successfully.");
    }

    /** PUT eprescription/prescriptions/{prescription}/drugs/{ref} (an Rx): answers the changed Rx. */
    private Routes.Reply updateDrug(Routes.Request request) {
        JsonObject prescription = draft(userId(request), segment(request, 2));
        JsonObject item = item(prescription, Section.DRUG, segment(request, 4));
        JsonObject body = body(request);
        String drugRef = Routes.text(body, "drug_ref") != null ? Routes.text(body, "drug_ref") : Routes.text(item, "drug_ref");
        JsonObject drug = byField(DRUGS, "ref", drugRef);
        if (drug == null) throw invalid("drug_ref", "The selected drug ref is invalid.");
        JsonObject fields = rxFields(body, drug);
        fields.addProperty("drug_ref", drugRef);
        return Routes.ok(drugOut(store.update(ITEMS, intOf(item, "id"), fields)), "Drug updated successfully.");
    }

    private static JsonObject rxFields(JsonObject body, JsonObject drug) {
        JsonObject fields = new JsonObject();
        for (String field : new String[] {"type", "version", "drug_ref", "dosage_form_ref", "strength", "frequency",
                "duration", "duration_type", "instruction", "comment"}) {
            String value = Routes.text(body, field);
            if (value != null && !value.equals("null")) fields.addProperty(field, value);
        }
        if (!fields.has("type")) fields.addProperty("type", Routes.text(drug, "type"));
        if (!fields.has("strength")) fields.addProperty("strength", Routes.text(drug, "strength"));
        if (!fields.has("dosage_form_ref") && drug.has("dosage_form") && drug.get("dosage_form").isJsonObject()) {
            fields.addProperty("dosage_form_ref", Routes.text(drug.getAsJsonObject("dosage_form"), "ref"));
        }
        return fields;
    }

    /** POST eprescription/prescriptions/note {content, prescription_ref, section}: answers the note. */
    private Routes.Reply addNote(Routes.Request request) {
        JsonObject body = body(request);
        require(body, "prescription_ref", "content");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        JsonObject fields = new JsonObject();
        fields.addProperty("content", Routes.text(body, "content"));
        fields.addProperty("section", Routes.text(body, "section") == null ? "investigation" : Routes.text(body, "section"));
        return Routes.ok(itemOut(addItem(prescription, Section.NOTE, fields)), "Note added successfully.");
    }

    /** PUT eprescription/prescriptions/{prescription}/note/{ref} {content, section}: answers the note. */
    private Routes.Reply updateNote(Routes.Request request) {
        JsonObject prescription = draft(userId(request), segment(request, 2));
        JsonObject item = item(prescription, Section.NOTE, segment(request, 4));
        JsonObject body = body(request);
        require(body, "content");
        JsonObject fields = new JsonObject();
        fields.addProperty("content", Routes.text(body, "content"));
        if (Routes.text(body, "section") != null) fields.addProperty("section", Routes.text(body, "section"));
        return Routes.ok(itemOut(store.update(ITEMS, intOf(item, "id"), fields)), "Note updated successfully.");
    }

    /**
     * POST eprescription/prescriptions/followup {prescription_ref, within}: the one follow-up of
     * the prescription (a new one replaces it); "within" is a number of days or a phrase such as
     * "2 weeks". Answers {ref, prescription_ref, within}.
     */
    private Routes.Reply followup(Routes.Request request) {
        JsonObject body = body(request);
        require(body, "prescription_ref", "within");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        String within = Routes.text(body, "within").trim();
        if (!within.matches("(?i)\\d+( +(day|days|week|weeks|month|months))?")) {
            throw invalid("within", "The within must be a number of days, weeks or months.");
        }
        for (JsonObject old : items(Routes.text(prescription, "ref"), Section.FOLLOWUP)) store.delete(ITEMS, intOf(old, "id"));
        JsonObject fields = new JsonObject();
        fields.addProperty("within", within);
        return Routes.ok(followupOut(addItem(prescription, Section.FOLLOWUP, fields)), "Follow-up added successfully.");
    }

    /**
     * POST eprescription/prescriptions/refer (ModelReferPatientRequestBody): the one referral of
     * the prescription, to a doctor (referred_doctor_id), a special-fee service
     * (referred_special_fee_speciality_id), a department (referred_speciality_id) or a named place
     * (referred_to), with referred_note. Answers it with the target's details.
     */
    private Routes.Reply refer(Routes.Request request) {
        JsonObject body = body(request);
        require(body, "prescription_ref");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        JsonObject fields = referFields(body);
        for (JsonObject old : items(Routes.text(prescription, "ref"), Section.REFER)) store.delete(ITEMS, intOf(old, "id"));
        return Routes.ok(referOut(addItem(prescription, Section.REFER, fields)), "Patient referred successfully.");
    }

    /** PUT eprescription/prescriptions/{prescription}/refer/{ref}: changes the referral (its target or note). */
    private Routes.Reply updateRefer(Routes.Request request) {
        JsonObject prescription = draft(userId(request), segment(request, 2));
        JsonObject item = item(prescription, Section.REFER, segment(request, 4));
        JsonObject body = body(request);
        boolean newTarget = false;
        for (String field : new String[] {"referred_doctor_id", "referred_special_fee_speciality_id", "referred_speciality_id", "referred_to"}) {
            newTarget |= present(body, field);
        }
        JsonObject fields;
        if (newTarget) {
            fields = referFields(body);
            for (String field : new String[] {"referred_doctor_id", "referred_special_fee_speciality_id", "referred_speciality_id", "referred_to"}) {
                if (!fields.has(field)) fields.add(field, JsonNull.INSTANCE);
            }
        } else {
            fields = new JsonObject();
            if (body.has("referred_note")) fields.add("referred_note", body.get("referred_note"));
        }
        return Routes.ok(referOut(store.update(ITEMS, intOf(item, "id"), fields)), "Referral updated successfully.");
    }

    /** DELETE eprescription/prescriptions/refer {prescription_ref, ref}. */
    private Routes.Reply removeRefer(Routes.Request request) {
        JsonObject body = body(request);
        require(body, "prescription_ref", "ref");
        JsonObject prescription = draft(userId(request), Routes.text(body, "prescription_ref"));
        JsonObject item = item(prescription, Section.REFER, Routes.text(body, "ref"));
        store.delete(ITEMS, intOf(item, "id"));
        return Routes.ok(new JsonObject(), "Referral removed successfully.");
    }

    private JsonObject referFields(JsonObject body) {
        JsonObject fields = new JsonObject();
        if (present(body, "referred_doctor_id")) {
            int id = intField(body, "referred_doctor_id");
            if (store.get(DIRECTORY, id) == null) throw invalid("referred_doctor_id", "The selected referred doctor id is invalid.");
            fields.addProperty("referred_doctor_id", id);
        } else if (present(body, "referred_special_fee_speciality_id")) {
            int id = intField(body, "referred_special_fee_speciality_id");
            if (byField(SPECIAL_FEE, "speciality_id", String.valueOf(id)) == null) {
                throw invalid("referred_special_fee_speciality_id", "The selected referred special fee speciality id is invalid.");
            }
            fields.addProperty("referred_special_fee_speciality_id", id);
        } else if (present(body, "referred_to") && !Routes.text(body, "referred_to").isBlank()) {
            fields.addProperty("referred_to", Routes.text(body, "referred_to").trim());
        } else if (present(body, "referred_speciality_id")) {
            int id = intField(body, "referred_speciality_id");
            if (byField(SPECIALITIES, "value", String.valueOf(id)) == null) {
                throw invalid("referred_speciality_id", "The selected referred speciality id is invalid.");
            }
            fields.addProperty("referred_speciality_id", id);
        } else {
            throw invalid("referred_to", "Choose a doctor, a service, a department or a place to refer to.");
        }
        String note = Routes.text(body, "referred_note");
        if (note != null) fields.addProperty("referred_note", note);
        return fields;
    }

    private JsonObject referOut(JsonObject item) {
        JsonObject out = itemOut(item);
        out.addProperty("id", intOf(item, "id"));
        for (String field : new String[] {"referred_doctor_id", "referred_special_fee_speciality_id", "referred_speciality_id", "referred_to", "referred_note"}) {
            if (!out.has(field)) out.add(field, JsonNull.INSTANCE);
        }
        out.add("referred_doctor", JsonNull.INSTANCE);
        out.add("referred_campaign", JsonNull.INSTANCE);
        out.add("referred_department", JsonNull.INSTANCE);
        if (present(item, "referred_doctor_id")) {
            JsonObject doctor = store.get(DIRECTORY, intOf(item, "referred_doctor_id"));
            if (doctor != null) {
                JsonObject referred = new JsonObject();
                referred.addProperty("name", Routes.text(doctor, "name"));
                referred.add("profile_photo_path", doctor.has("profile_photo") ? doctor.get("profile_photo") : JsonNull.INSTANCE);
                List<String> names = new ArrayList<>();
                if (doctor.has("speciality_names")) for (JsonElement name : doctor.getAsJsonArray("speciality_names")) names.add(name.getAsString());
                referred.addProperty("specialities", String.join(", ", names));
                out.add("referred_doctor", referred);
            }
        } else if (present(item, "referred_special_fee_speciality_id")) {
            JsonObject fee = byField(SPECIAL_FEE, "speciality_id", String.valueOf(intOf(item, "referred_special_fee_speciality_id")));
            if (fee != null) {
                JsonObject campaign = new JsonObject();
                campaign.addProperty("title", Routes.text(fee, "title"));
                campaign.add("image_path", fee.has("image_path") ? fee.get("image_path") : JsonNull.INSTANCE);
                out.add("referred_campaign", campaign);
            }
        } else if (present(item, "referred_speciality_id")) {
            JsonObject speciality = byField(SPECIALITIES, "value", String.valueOf(intOf(item, "referred_speciality_id")));
            if (speciality != null) {
                JsonObject department = new JsonObject();
                department.addProperty("name", Routes.text(speciality, "name"));
                department.add("icon_path", JsonNull.INSTANCE);
                out.add("referred_department", department);
            }
        }
        return out;
    }

    /** POST eprescription/prescriptions/{prescription}/management-plans {content}: answers the plan. */
    private Routes.Reply addPlan(Routes.Request request) {
        JsonObject prescription = draft(userId(request), segment(request, 2));
        JsonObject body = body(request);
        require(body, "content");
        JsonObject fields = new JsonObject();
        fields.addProperty("content", Routes.text(body, "content"));
        return Routes.ok(itemOut(addItem(prescription, Section.MANAGEMENT_PLAN, fields)), "Management plan added successfully.");
    }

    /** PUT eprescription/prescriptions/{prescription}/management-plans/{ref} {content}. */
    private Routes.Reply updatePlan(Routes.Request request) {
        JsonObject prescription = draft(userId(request), segment(request, 2));
        JsonObject item = item(prescription, Section.MANAGEMENT_PLAN, segment(request, 4));
        JsonObject body = body(request);
        require(body, "content");
        JsonObject fields = new JsonObject();
        fields.addProperty("content", Routes.text(body, "content"));
        return Routes.ok(itemOut(store.update(ITEMS, intOf(item, "id"), fields)), "Management plan updated successfully.");
    }

    /** DELETE eprescription/prescriptions/{prescription}/management-plans/{ref}: answers the plans left. */
    private Routes.Reply removePlan(Routes.Request request) {
        JsonObject prescription = draft(userId(request), segment(request, 2));
        JsonObject item = item(prescription, Section.MANAGEMENT_PLAN, segment(request, 4));
        store.delete(ITEMS, intOf(item, "id"));
        JsonArray left = new JsonArray();
        for (JsonObject plan : items(Routes.text(prescription, "ref"), Section.MANAGEMENT_PLAN)) left.add(itemOut(plan));
        return Routes.ok(left, "Management plan removed successfully.");
    }

    private JsonObject addItem(JsonObject prescription, Section section, JsonObject fields) {
        fields.addProperty("prescription_ref", Routes.text(prescription, "ref"));
        fields.addProperty("kind", section.name);
        fields.addProperty("created_at", now());
        JsonObject item = store.create(ITEMS, fields);
        JsonObject ref = new JsonObject();
        ref.addProperty("ref", section.prefix + "-" + intOf(item, "id"));
        return store.update(ITEMS, intOf(item, "id"), ref);
    }

    private List<JsonObject> items(String prescriptionRef, Section section) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : records(ITEMS)) {
            if (prescriptionRef.equals(Routes.text(item, "prescription_ref")) && section.name.equals(Routes.text(item, "kind"))) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingInt(item -> intOf(item, "id")));
        return found;
    }

    private JsonObject item(JsonObject prescription, Section section, String ref) {
        for (JsonObject item : items(Routes.text(prescription, "ref"), section)) {
            if (ref != null && ref.equals(Routes.text(item, "ref"))) return item;
        }
        throw new Routes.ApiError(404, "No such " + section.name.replace('_', ' ') + " in this prescription.");
    }

    private static JsonObject itemOut(JsonObject item) {
        JsonObject out = item.deepCopy();
        out.remove("id");
        out.remove("kind");
        out.remove("created_at");
        return out;
    }

    private static JsonObject followupOut(JsonObject item) {
        JsonObject out = itemOut(item);
        String within = Routes.text(item, "within");
        if (within != null && within.matches("\\d+")) out.addProperty("within", within + (within.equals("1") ? " day" : " days"));
        return out;
    }

    private JsonObject drugOut(JsonObject item) {
        JsonObject out = itemOut(item);
        for (String field : new String[] {"type", "version", "drug_ref", "dosage_form_ref", "strength", "frequency",
                "duration", "duration_type", "instruction", "comment"}) {
            if (!out.has(field)) out.add(field, JsonNull.INSTANCE);
        }
        JsonObject drug = byField(DRUGS, "ref", Routes.text(item, "drug_ref"));
        out.add("medicine", drug == null ? JsonNull.INSTANCE : medicine(drug));
        return out;
    }

    /** The caller's prescription with that ref, else 404. */
    private JsonObject prescription(int doctorId, String ref) {
        JsonObject found = byField(PRESCRIPTIONS, "ref", ref);
        if (found == null || intOf(found, "doctor_user_id") != doctorId) throw new Routes.ApiError(404, "Prescription not found.");
        return found;
    }

    /** The caller's prescription, which must still be a draft (422 once submitted). */
    private JsonObject draft(int doctorId, String ref) {
        JsonObject prescription = prescription(doctorId, ref);
        if (!"draft".equals(Routes.text(prescription, "status"))) {
            throw new Routes.ApiError(422, "The prescription is already submitted.");
        }
        return prescription;
    }

    /**
     * GET eprescription/prescription-types: the prescription sections the doctor's account may write
     * ({section, allowed}, seeded under "eprescription/prescription-types"), the allowed ones.
     */
    private Routes.Reply prescriptionTypes(Routes.Request request) {
        userId(request);
        JsonArray list = new JsonArray();
        for (JsonObject type : records("eprescription/prescription-types")) {
            if (intOf(type, "allowed") != 1) continue;
            type.remove("id");
            list.add(type);
        }
        return Routes.ok(list, "success");
    }

    // ---- searches ----

    /**
     * GET eprescription/{indications|diagnosis|advices}?prescription_ref=&search_key=: the
     * catalogue entries whose name contains the key ({ref, name, description}), less the names
     * already on that prescription.
     */
    private Routes.Reply search(Routes.Request request, String catalogue, Section section) {
        int doctorId = userId(request);
        String key = key(request);
        List<String> added = new ArrayList<>();
        JsonObject prescription = byField(PRESCRIPTIONS, "ref", request.query().get("prescription_ref"));
        if (prescription != null && intOf(prescription, "doctor_user_id") == doctorId) {
            for (JsonObject item : items(Routes.text(prescription, "ref"), section)) {
                added.add(String.valueOf(Routes.text(item, "name")).toLowerCase(Locale.ROOT));
            }
        }
        JsonArray found = new JsonArray();
        for (JsonObject entry : records(catalogue)) {
            String name = String.valueOf(Routes.text(entry, "name"));
            if (matches(key, name, Routes.text(entry, "description")) && !added.contains(name.toLowerCase(Locale.ROOT))) {
                entry.remove("id");
                found.add(entry);
            }
        }
        return Routes.ok(found, "success");
    }

    /** GET eprescription/drugs?search_key=: drugs whose brand or generic name contains the key. */
    private Routes.Reply searchDrugs(Routes.Request request) {
        userId(request);
        String key = key(request);
        JsonArray found = new JsonArray();
        for (JsonObject drug : records(DRUGS)) {
            String generic = drug.has("generic") && drug.get("generic").isJsonObject() ? Routes.text(drug.getAsJsonObject("generic"), "name") : null;
            if (matches(key, Routes.text(drug, "name"), generic)) found.add(medicine(drug));
        }
        return Routes.ok(found, "success");
    }

    /** GET eprescription/drugs/{ref}: the drug's details with its frequency, instruction and comment choices. */
    private Routes.Reply drug(Routes.Request request) {
        userId(request);
        JsonObject drug = byField(DRUGS, "ref", segment(request, 2));
        if (drug == null) throw new Routes.ApiError(404, "Drug not found.");
        drug.remove("id");
        return Routes.ok(drug, "success");
    }

    private static JsonObject medicine(JsonObject drug) {
        JsonObject out = new JsonObject();
        for (String field : new String[] {"type", "ref", "name", "generic", "dosage_form", "strength", "company"}) {
            out.add(field, drug.has(field) ? drug.get(field) : JsonNull.INSTANCE);
        }
        return out;
    }

    /** GET eprescription/generics?search_key=: {ref, name} of the generics whose name contains the key. */
    private Routes.Reply searchGenerics(Routes.Request request) {
        userId(request);
        String key = key(request);
        JsonArray found = new JsonArray();
        for (JsonObject generic : records(GENERICS)) {
            if (matches(key, Routes.text(generic, "name"))) {
                JsonObject out = new JsonObject();
                out.addProperty("ref", Routes.text(generic, "ref"));
                out.addProperty("name", Routes.text(generic, "name"));
                found.add(out);
            }
        }
        return Routes.ok(found, "success");
    }

    /** GET eprescription/generics/{ref}: the generic's information, one text per key. */
    private Routes.Reply generic(Routes.Request request) {
        userId(request);
        JsonObject generic = byField(GENERICS, "ref", segment(request, 2));
        if (generic == null) throw new Routes.ApiError(404, "Generic not found.");
        generic.remove("id");
        return Routes.ok(generic, "success");
    }

    /**
     * GET diagnostic-partner/investigations?search_key=&page=: a Laravel page (15) of the tests and
     * packages whose name contains the key, {data, links, meta}, as the picker's InvestigationTest
     * reads it.
     */
    private Routes.Reply searchInvestigations(Routes.Request request) {
        userId(request);
        String key = key(request);
        JsonArray found = new JsonArray();
        for (JsonObject test : records(INVESTIGATIONS)) {
            if (matches(key, Routes.text(test, "name"), Routes.text(test, "description"))) {
                test.remove("id");
                found.add(test);
            }
        }
        return HistoryRoutes.paged(request, INVESTIGATIONS, found, 15);
    }

    // ---- the patient of a visit ----

    /**
     * PUT doctors/visits/{visit}/patient/{person}/update (form: age, age_month, age_day, dob,
     * weight, district_id, sub_district_id, blood_group, profession_name): changes the visit
     * patient's profile; answers it.
     */
    private Routes.Reply updatePatient(Routes.Request request) {
        JsonObject visit = visitOf(userId(request), segment(request, 2));
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        JsonObject profile = store.get(PROFILES, Routes.pathId(request, 4, "patient"));
        if (profile == null || intOf(profile, "user_id") != intOf(visit, "patient_user_id")) {
            throw new Routes.ApiError(404, "Patient not found.");
        }
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        JsonObject fields = new JsonObject();
        Integer age = optInt(body, "age", errors);
        Integer month = optInt(body, "age_month", errors);
        Integer day = optInt(body, "age_day", errors);
        if (age != null && (age < 0 || age > 130)) errors.add("age", messages("The age must be between 0 and 130."));
        if (month != null && (month < 0 || month > 11)) errors.add("age_month", messages("The age month must be between 0 and 11."));
        if (day != null && (day < 0 || day > 30)) errors.add("age_day", messages("The age day must be between 0 and 30."));
        String weight = Routes.text(body, "weight");
        if (weight != null) {
            try {
                if (Double.parseDouble(weight) <= 0) errors.add("weight", messages("The weight must be greater than 0."));
            } catch (NumberFormatException e) {
                errors.add("weight", messages("The weight must be a number."));
            }
        }
        Integer district = optInt(body, "district_id", errors);
        Integer subDistrict = optInt(body, "sub_district_id", errors);
        if (district != null && byField(DISTRICTS, "value", String.valueOf(district)) == null) {
            errors.add("district_id", messages("The selected district id is invalid."));
        }
        if (subDistrict != null) {
            JsonObject sub = byField(SUB_DISTRICTS, "value", String.valueOf(subDistrict));
            Integer of = district != null ? district : (present(profile, "district_id") ? intOf(profile, "district_id") : null);
            if (sub == null || (of != null && intOf(sub, "district_id") != of)) {
                errors.add("sub_district_id", messages("The selected sub district id is invalid."));
            }
        }
        if (errors.size() > 0) throw new Routes.ApiError(422, "The given data was invalid.", errors);
        if (age != null) fields.addProperty("age", age);
        if (month != null) fields.addProperty("age_month", month);
        if (day != null) fields.addProperty("age_day", day);
        if (Routes.text(body, "dob") != null) fields.addProperty("dob", Routes.text(body, "dob"));
        if (weight != null) fields.addProperty("weight", weight);
        if (district != null) fields.addProperty("district_id", district);
        if (subDistrict != null) fields.addProperty("sub_district_id", subDistrict);
        if (Routes.text(body, "blood_group") != null) fields.addProperty("blood_group", Routes.text(body, "blood_group"));
        if (Routes.text(body, "profession_name") != null) fields.addProperty("profession_name", Routes.text(body, "profession_name"));
        profile = store.update(PROFILES, intOf(profile, "id"), fields);
        JsonObject visitFields = new JsonObject();
        for (String field : new String[] {"age", "age_month", "weight"}) if (fields.has(field)) visitFields.add(field, fields.get(field));
        if (visitFields.size() > 0 && intOf(visit, "patient_person_id") == intOf(profile, "id")) {
            store.update(VISITS, intOf(visit, "id"), visitFields);
        }
        return Routes.ok(profileOut(profile), "Patient information updated successfully.");
    }

    /** GET doctors/patient-users/{user}/operating-profiles: the profiles of a patient the doctor has a visit with. */
    private Routes.Reply profiles(Routes.Request request) {
        int patientUser = patientUser(request);
        JsonArray list = new JsonArray();
        for (JsonObject profile : records(PROFILES)) {
            if (intOf(profile, "user_id") == patientUser) list.add(profileOut(profile));
        }
        return Routes.ok(list, "success");
    }

    /** GET doctors/patient-users/{user}/operating-profiles/{person}. */
    private Routes.Reply profile(Routes.Request request) {
        int patientUser = patientUser(request);
        JsonObject profile = store.get(PROFILES, Routes.pathId(request, 4, "patient"));
        if (profile == null || intOf(profile, "user_id") != patientUser) throw new Routes.ApiError(404, "Patient not found.");
        return Routes.ok(profileOut(profile), "success");
    }

    /**
     * POST doctors/patient-users/{user}/operating-profiles. A JSON ModelPatient (first_name or
     * name, gender, age or dob, relationship) adds a profile under the account; a form
     * {patient_person_id, visit_id} makes that profile the patient of the doctor's visit.
     * Answers the profile.
     */
    private Routes.Reply addProfile(Routes.Request request) {
        int doctorId = userId(request);
        int patientUser = patientUser(request);
        JsonObject body = body(request);
        if (present(body, "patient_person_id")) {
            require(body, "visit_id");
            JsonObject profile = store.get(PROFILES, intField(body, "patient_person_id"));
            if (profile == null || intOf(profile, "user_id") != patientUser) throw invalid("patient_person_id", "The selected patient person id is invalid.");
            JsonObject visit = visitOf(doctorId, Routes.text(body, "visit_id"));
            if (visit == null || intOf(visit, "patient_user_id") != patientUser) throw invalid("visit_id", "The selected visit id is invalid.");
            JsonObject fields = new JsonObject();
            fields.addProperty("patient_person_id", intOf(profile, "id"));
            fields.addProperty("patient_name", Routes.text(profile, "name"));
            fields.addProperty("name", Routes.text(profile, "name"));
            for (String field : new String[] {"gender", "age", "age_month", "weight"}) {
                fields.add(field, profile.has(field) ? profile.get(field) : JsonNull.INSTANCE);
            }
            store.update(VISITS, intOf(visit, "id"), fields);
            JsonObject out = profileOut(profile);
            out.addProperty("visit_id", intOf(visit, "id"));
            return Routes.ok(out, "Patient switched successfully.");
        }
        String first = Routes.text(body, "first_name");
        String name = Routes.text(body, "name");
        JsonObject errors = new JsonObject();
        if ((first == null || first.isBlank()) && (name == null || name.isBlank())) {
            errors.add("first_name", messages("The first name field is required."));
        }
        String gender = Routes.text(body, "gender");
        // The app sends the gender's name ("Female") as its spinner shows it, or its value.
        JsonObject genderField = gender == null ? null : byField("configs/fields/genders", "value", gender.toLowerCase(Locale.ROOT));
        if (genderField == null) {
            errors.add("gender", messages(gender == null ? "The gender field is required." : "The selected gender is invalid."));
        }
        String dob = Routes.text(body, "dob");
        boolean hasAge = intOf(body, "age") > 0 || intOf(body, "age_month") > 0 || intOf(body, "age_day") > 0;
        if ((dob == null || dob.isBlank()) && !hasAge) errors.add("age", messages("The age or the date of birth is required."));
        String relationship = Routes.text(body, "relationship");
        if (relationship != null && byField("configs/fields/relationships", "value", relationship) == null) {
            errors.add("relationship", messages("The selected relationship is invalid."));
        }
        if (errors.size() > 0) throw new Routes.ApiError(422, "The given data was invalid.", errors);
        JsonObject fields = new JsonObject();
        for (String field : new String[] {"first_name", "last_name", "age", "age_month", "age_day", "dob", "gender", "blood_group",
                "marital_status", "weight", "district_id", "sub_district_id", "contact_no", "email"}) {
            if (present(body, field)) fields.add(field, body.get(field));
        }
        fields.addProperty("gender", Routes.text(genderField, "value"));
        if (first == null || first.isBlank()) fields.addProperty("first_name", name.trim());
        String last = Routes.text(body, "last_name");
        fields.addProperty("name", (Routes.text(fields, "first_name") + (last == null || last.isBlank() ? "" : " " + last)).trim());
        fields.addProperty("user_id", patientUser);
        fields.addProperty("relation_with_operator", relationship == null ? "other" : relationship);
        fields.addProperty("is_someone_else", !"self".equals(relationship));
        fields.addProperty("created_at", now());
        return Routes.ok(profileOut(store.create(PROFILES, fields)), "Patient added successfully.");
    }

    /** The {user} of the path, if the doctor has a visit with that patient account. */
    private int patientUser(Routes.Request request) {
        int doctorId = userId(request);
        int patientUser = Routes.pathId(request, 2, "patient");
        for (JsonObject visit : records(VISITS)) {
            if (intOf(visit, "doctor_user_id") == doctorId && intOf(visit, "patient_user_id") == patientUser) return patientUser;
        }
        throw new Routes.ApiError(404, "Patient not found.");
    }

    private JsonObject profileOut(JsonObject profile) {
        JsonObject out = profile.deepCopy();
        out.addProperty("person_id", intOf(profile, "id"));
        out.add("district", JsonNull.INSTANCE);
        out.add("sub_district", JsonNull.INSTANCE);
        if (present(profile, "district_id")) {
            JsonObject district = byField(DISTRICTS, "value", String.valueOf(intOf(profile, "district_id")));
            if (district != null) out.add("district", district);
        }
        if (present(profile, "sub_district_id")) {
            JsonObject sub = byField(SUB_DISTRICTS, "value", String.valueOf(intOf(profile, "sub_district_id")));
            if (sub != null) out.add("sub_district", sub);
        }
        String profession = Routes.text(profile, "profession_name");
        if (profession != null) {
            JsonObject p = new JsonObject();
            p.add("ref", JsonNull.INSTANCE);
            p.addProperty("name", profession);
            p.addProperty("is_active", 1);
            out.add("profession", p);
        }
        out.remove("profession_name");
        return out;
    }

    // ---- doctors, specialities, special-fee services ----

    /**
     * GET doctors/search?order_by=&online_now=&query=&specialities[]=&page=: a page (10) of the
     * directory's doctors whose name, code or speciality contains the query, online only with
     * online_now=1, of the given speciality; by rating (highest first) or fee (lowest first); each
     * with its experiences and review summary. Answers {data, meta, links} at the top level.
     */
    private Routes.Reply searchDoctors(Routes.Request request) {
        userId(request);
        String query = request.query().getOrDefault("query", "").trim();
        String online = request.query().get("online_now");
        String speciality = request.query().get("specialities[]");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doctor : records(DIRECTORY)) {
            List<String> texts = new ArrayList<>();
            texts.add(Routes.text(doctor, "name"));
            texts.add(Routes.text(doctor, "code"));
            if (doctor.has("speciality_names")) for (JsonElement name : doctor.getAsJsonArray("speciality_names")) texts.add(name.getAsString());
            if (!matches(query, texts.toArray(new String[0]))) continue;
            if ("1".equals(online) && intOf(doctor, "is_online") != 1) continue;
            if (speciality != null && !speciality.isBlank()) {
                boolean has = false;
                if (doctor.has("specialities")) {
                    for (JsonElement s : doctor.getAsJsonArray("specialities")) has |= speciality.equals(Routes.text(s.getAsJsonObject(), "value"));
                }
                if (!has) continue;
            }
            // The search's doctor card reads the doctor's experiences and review summary.
            if (!doctor.has("experiences")) doctor.add("experiences", new JsonArray());
            doctor.add("review", ProfileRoutes.review(store, intOf(doctor, "id")));
            found.add(withUser(doctor));
        }
        if ("fee".equals(request.query().get("order_by"))) {
            found.sort(Comparator.comparingDouble(d -> d.has("consultation") ? d.getAsJsonObject("consultation").get("fee").getAsDouble() : 0));
        } else {
            found.sort(Comparator.comparingDouble((JsonObject d) -> d.has("rating") ? d.get("rating").getAsDouble() : 0).reversed());
        }
        JsonObject page = page(found, request, 10, "doctors/search");
        JsonObject meta = new JsonObject();
        for (String field : new String[] {"current_page", "from", "last_page", "path", "per_page", "to", "total"}) meta.add(field, page.get(field));
        meta.addProperty("current_sorting", "fee".equals(request.query().get("order_by")) ? "fee" : "rating");
        JsonObject links = new JsonObject();
        for (String field : new String[] {"first", "last", "next", "prev"}) links.add(field, page.get(field + "_page_url"));
        JsonObject body = new JsonObject();
        body.add("data", page.get("data"));
        body.add("meta", meta);
        body.add("links", links);
        body.addProperty("message", "success");
        return new Routes.Reply(200, body);
    }

    /**
     * GET configs/specialities[?role=&applicable_for=]: the specialities, each with the number of
     * directory doctors who have it (total_doctor).
     */
    private Routes.Reply specialities(Routes.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject speciality : records(SPECIALITIES)) {
            int count = 0;
            for (JsonObject doctor : records(DIRECTORY)) {
                if (!doctor.has("specialities")) continue;
                for (JsonElement s : doctor.getAsJsonArray("specialities")) {
                    if (String.valueOf(Routes.text(speciality, "value")).equals(Routes.text(s.getAsJsonObject(), "value"))) count++;
                }
            }
            speciality.addProperty("total_doctor", count);
            list.add(speciality);
        }
        return Routes.ok(list, "success");
    }

    /** GET patients/doctors/special-fee[?speciality_id=]: the special-fee services, of that speciality if given. */
    private Routes.Reply specialFee(Routes.Request request) {
        userId(request);
        String speciality = request.query().get("speciality_id");
        JsonArray list = new JsonArray();
        for (JsonObject service : records(SPECIAL_FEE)) {
            if (speciality == null || speciality.isBlank() || speciality.equals(Routes.text(service, "speciality_id"))) list.add(service);
        }
        return Routes.ok(list, "success");
    }

    // ---- chat ----

    /**
     * POST visits/{visit}/chats/{user} (multipart: message, attachments[] files): a message of the
     * visit from the signed-in user ({user}), a participant of the visit. Answers the stored
     * message {id, visit_id, user_id, sender_id, message, attachments [{id, name, type, size,
     * url (the kept file's /storage/ link)}], created_at}.
     */
    private Routes.Reply chat(Routes.Request request) {
        int userId = userId(request);
        JsonObject visit = store.get(VISITS, Routes.pathId(request, 1, "visit"));
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        if (intOf(visit, "doctor_user_id") != userId && intOf(visit, "patient_user_id") != userId) {
            throw new Routes.ApiError(403, "This visit is not yours.");
        }
        if (Routes.pathId(request, 3, "user") != userId) throw new Routes.ApiError(403, "Messages are sent as the signed-in user.");
        JsonObject body = body(request);
        String message = Routes.text(body, "message");
        JsonArray attachments = new JsonArray();
        JsonArray files = body.has("_files") ? body.getAsJsonArray("_files") : new JsonArray();
        for (JsonElement element : files) {
            JsonObject file = element.getAsJsonObject();
            if (!"attachments[]".equals(Routes.text(file, "field")) && !"attachments".equals(Routes.text(file, "field"))) continue;
            String name = Routes.text(file, "filename");
            String type = name != null && name.toLowerCase(Locale.ROOT).endsWith(".pdf") ? "pdf" : "image";
            JsonObject attachment = new JsonObject();
            attachment.addProperty("name", name);
            attachment.addProperty("type", type);
            attachment.addProperty("size", intOf(file, "size"));
            // Kept and served below /storage/ as the other uploads, under an id of its own.
            attachment = store.create(CHAT_FILES, attachment);
            attachment.addProperty("url", ProfileRoutes.fileUrl(request, "chats", attachment.get("id").getAsInt(), name));
            if (Routes.text(file, "data") != null) routes.keepPart(Routes.text(attachment, "url"), file);
            attachments.add(attachment);
        }
        if ((message == null || message.isBlank()) && attachments.isEmpty()) {
            throw invalid("message", "The message field is required when no attachment is sent.");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("visit_id", intOf(visit, "id"));
        fields.addProperty("user_id", userId);
        fields.addProperty("sender_id", userId);
        if (message == null || message.isBlank()) fields.add("message", JsonNull.INSTANCE);
        else fields.addProperty("message", message);
        fields.add("attachments", attachments);
        // ISO instant: the chat list parses created_at with Instant.parse.
        fields.addProperty("created_at", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        return Routes.ok(store.create(CHATS, fields), "Message sent successfully.");
    }

    /**
     * GET visits/{visit}/chats/{user}: the visit's messages for a participant, newest first, as one
     * page {data: [...], meta: {current_page, last_page, total}} (the chat reverses it for display).
     */
    private Routes.Reply chats(Routes.Request request) {
        int userId = userId(request);
        JsonObject visit = store.get(VISITS, Routes.pathId(request, 1, "visit"));
        if (visit == null) throw new Routes.ApiError(404, "Visit not found.");
        if (intOf(visit, "doctor_user_id") != userId && intOf(visit, "patient_user_id") != userId) {
            throw new Routes.ApiError(403, "This visit is not yours.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : records(CHATS)) {
            if (intOf(message, "visit_id") == intOf(visit, "id")) found.add(message);
        }
        JsonArray data = new JsonArray();
        for (int i = found.size() - 1; i >= 0; i--) data.add(found.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", 1);
        meta.addProperty("last_page", 1);
        meta.addProperty("total", found.size());
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.add("meta", meta);
        return Routes.ok(page, "success");
    }

    // ---- multipart ----

    /**
     * A multipart/form-data body as a JSON object: each text part by its name, and the file parts
     * under "_files" as {field, filename, content_type, size, data (the bytes, Base64)}.
     */
    static JsonObject multipart(byte[] body, String contentType) {
        JsonObject out = new JsonObject();
        JsonArray files = new JsonArray();
        out.add("_files", files);
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            // Only a parameter written exactly as lowercase "boundary=" is found, and every double
            // quote in its value is dropped. RFC 2045 treats parameter names as case-insensitive,
            // so a header that spells it "Boundary=" gets the 400 below here.
            if (part.startsWith("boundary=")) boundary = part.substring("boundary=".length()).replace("\"", "");
        }
        if (boundary == null) throw new Routes.ApiError(400, "The multipart body has no boundary.");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // The two bytes after a delimiter are skipped as CRLF without being checked. RFC 2046
            // lets a delimiter line carry trailing whitespace before its CRLF, and here that
            // whitespace would end up at the start of the part's headers.
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            String name = null;
            String filename = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("field", name);
                    file.addProperty("filename", filename);
                    file.addProperty("content_type", type);
                    file.addProperty("size", Math.max(0, end - contentStart));
                    file.addProperty("data", java.util.Base64.getEncoder().encodeToString(
                            java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, end))));
                    files.add(file);
                } else {
                    out.addProperty(name, new String(body, contentStart, Math.max(0, end - contentStart), StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
        return out;
    }

    private static String param(String header, String name) {
        // The header is split at every semicolon, including one inside quotes. Parameter names are
        // matched case-sensitively, and backslash escapes in a quoted value are kept as they are.
        // Under RFC 2045 the names are case-insensitive and a quoted string may hold semicolons
        // and escapes, so such a filename or name comes back cut short or unmatched.
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) {
                String value = piece.substring(name.length() + 1).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) value = value.substring(1, value.length() - 1);
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static JsonObject firstFile(JsonObject body, String field) {
        if (!body.has("_files")) return null;
        for (JsonElement element : body.getAsJsonArray("_files")) {
            if (field.equals(Routes.text(element.getAsJsonObject(), "field"))) return element.getAsJsonObject();
        }
        return null;
    }

    // ---- helpers ----

    private int userId(Routes.Request request) {
        return routes.session(request).get("user_id").getAsInt();
    }

    /** The doctor's visit with that id (text), else null. */
    private JsonObject visitOf(int doctorId, String id) {
        int visitId;
        try {
            visitId = Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject visit = store.get(VISITS, visitId);
        return visit != null && intOf(visit, "doctor_user_id") == doctorId ? visit : null;
    }

    private List<JsonObject> records(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : store.list(path)) out.add(element.getAsJsonObject());
        return out;
    }

    private JsonObject byField(String path, String field, String value) {
        if (value == null) return null;
        for (JsonObject record : records(path)) {
            if (value.equals(Routes.text(record, field))) return record;
        }
        return null;
    }

    /** A page of items: {data, current_page, from, to, last_page, per_page, total} and page urls. */
    private static JsonObject page(List<JsonObject> items, Routes.Request request, int perPage, String path) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(request.query().getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
            // the first page
        }
        int total = items.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        int from = (page - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) data.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("current_page", page);
        out.addProperty("from", data.isEmpty() ? null : from + 1);
        out.addProperty("to", data.isEmpty() ? null : from + data.size());
        out.addProperty("last_page", last);
        out.addProperty("per_page", perPage);
        out.addProperty("total", total);
        String base = "/api/" + (path == null ? request.path() : path) + "?page=";
        out.addProperty("path", "/api/" + (path == null ? request.path() : path));
        out.addProperty("first_page_url", base + 1);
        out.addProperty("last_page_url", base + last);
        out.addProperty("next_page_url", page < last ? base + (page + 1) : null);
        out.addProperty("prev_page_url", page > 1 ? base + (page - 1) : null);
        return out;
    }

    private static String key(Routes.Request request) {
        String key = request.query().get("search_key");
        return key == null ? "" : key.trim();
    }

    private static boolean matches(String key, String... texts) {
        if (key == null || key.isEmpty()) return true;
        String needle = key.toLowerCase(Locale.ROOT);
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    private static String segment(Routes.Request request, int index) {
        String[] segments = request.path().split("/");
        return index < segments.length ? segments[index] : null;
    }

    private static JsonObject body(Routes.Request request) {
        return request.body() != null && request.body().isJsonObject() ? request.body().getAsJsonObject() : new JsonObject();
    }

    private static boolean present(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value != null && value.isJsonPrimitive() && !value.getAsString().isBlank() && !value.getAsString().equals("null");
    }

    /** 422 with "The x field is required." for each missing field. */
    private static void require(JsonObject body, String... fields) {
        JsonObject errors = new JsonObject();
        for (String field : fields) {
            if (!present(body, field)) errors.add(field, messages("The " + field.replace('_', ' ') + " field is required."));
        }
        if (errors.size() > 0) throw new Routes.ApiError(422, "The given data was invalid.", errors);
    }

    private static Routes.ApiError invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        errors.add(field, messages(message));
        return new Routes.ApiError(422, message, errors);
    }

    private static int intField(JsonObject body, String field) {
        try {
            return Integer.parseInt(Routes.text(body, field).trim());
        } catch (RuntimeException e) {
            throw invalid(field, "The " + field.replace('_', ' ') + " must be an integer.");
        }
    }

    private static Integer optInt(JsonObject body, String field, JsonObject errors) {
        if (!present(body, field)) return null;
        try {
            return (int) Double.parseDouble(Routes.text(body, field).trim());
        } catch (NumberFormatException e) {
            errors.add(field, messages("The " + field.replace('_', ' ') + " must be a number."));
            return null;
        }
    }

    private static int intOf(JsonObject record, String field) {
        JsonElement value = record.get(field);
        if (value == null || !value.isJsonPrimitive()) return -1;
        try {
            return (int) Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonArray messages(String message) {
        JsonArray array = new JsonArray();
        array.add(message);
        return array;
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }
}
