// Stand-in for the app's REST server (for local runs and tests): the doctor's profile, payments,
// earnings, withdrawals, banners and uploads.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * What the "more" menu, the earnings screens, the withdrawal account and the uploads of the app
 * ask of the server, for the signed-in user (the session's user_id) only:
 * <ul>
 * <li>"visit_payments" (payments of the store's visits) and "payment_history" (older paid
 * consultations: fee, discount, service charge, VAT, method, receipt number, the consultation's
 * times and a snapshot of the patient): what patients paid for the doctor's consultations. The
 * doctor's share of a payment is its fee less the platform charge of configs/fields/payments; the
 * earnings, the next payment and the average consultation time are computed from these records
 * (and from the finished calls in "visit_calls").</li>
 * <li>"doctor_withdrawals": what was paid out to the doctor; the balance is earnings less these.</li>
 * <li>"doctor_bank_accounts" (added only with a token from the bank-account OTP),
 * "configs/banks" and "configs/bank_branches".</li>
 * <li>"banners", "contact_messages", "doctor_documents" and "speciality_proofs".</li>
 * </ul>
 */
final class ProfileRoutes {
    private static final String USERS = "users";
    private static final String VISITS = "visits";
    private static final String CALLS = "visit_calls";
    private static final String PAYMENTS = "visit_payments";
    private static final String HISTORY = "payment_history";
    private static final String WITHDRAWALS = "doctor_withdrawals";
    private static final String ACCOUNTS = "doctor_bank_accounts";
    private static final String ACCOUNT_OTPS = "bank_account_otps";
    private static final String ACCOUNT_TOKENS = "bank_account_tokens";
    private static final String BANKS = "configs/banks";
    private static final String BRANCHES = "configs/bank_branches";
    private static final String BANNERS = "banners";
    private static final String CONTACT = "contact_messages";
    private static final String DOCUMENTS = "doctor_documents";
    private static final String PROOFS = "speciality_proofs";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final int PER_PAGE = 10;
    /** A consultation shorter than this is not adequate. */
    private static final long ADEQUATE_SECONDS = 5 * 60;
    private static final int RECENT_DAYS = 7;
    /** Payouts are made on this day of the month. */
    private static final int PAYOUT_DAY = 10;

    private final Store store;
    private final Routes routes;
    ProfileRoutes(Store store, Routes routes) {
        this.store = store;
        this.routes = routes;
    }

    void register() {
        routes.add("PUT", "doctors", this::updateProfile);
        routes.add("PUT", "doctors/bio", this::updateBio);
        routes.add("POST", "contact_us", this::contactUs);
        routes.add("GET", "patients/payments", this::payments);
        routes.add("GET", "patients/payments/{payment}", this::payment);
        routes.add("GET", "patients/payments/{payment}/receipt", this::receiptPdf);
        routes.add("GET", "doctors/earnings", this::earnings);
        routes.add("GET", "v2/doctors/earnings/{date}", this::earningsOfDay);
        routes.add("GET", "doctors/average/consultations/time", this::averageTime);
        routes.add("GET", "doctors/reports/overview", this::overview);
        routes.add("GET", "faqs", request -> Routes.ok(store.list("faqs"), "success"));
        routes.add("GET", "doctors/digital-card", this::digitalCard);
        routes.add("GET", "banners", this::banners);
        routes.add("GET", "banners/{banner}", this::banner);
        routes.add("GET", "configs/banks", this::banks);
        routes.add("GET", "configs/banks/{bank}/branches", this::branches);
        routes.add("GET", "doctors/bank-accounts", this::accounts);
        routes.add("POST", "doctors/bank-accounts", r -> saveAccount(r, null));
        routes.add("PUT", "doctors/bank-accounts/{account}", r -> saveAccount(r, Routes.pathId(r, 2, "bank account")));
        routes.add("GET", "doctors/bank-accounts/status", this::accountStatus);
        routes.add("POST", "doctors/bank-accounts/otp/send", this::accountOtpSend);
        routes.add("PUT", "doctors/bank-accounts/otp/verify", this::accountOtpVerify);
        routes.add("POST", "doctors/bank-accounts/otp/verify", this::accountOtpVerify);
        // The withdraw screen asks for doctors/withdraws?year=...; doctors/withdrawals is the same list.
        routes.add("GET", "doctors/withdraws", this::withdrawals);
        routes.add("GET", "doctors/withdrawals", this::withdrawals);
        routes.add("POST", "doctors/withdrawals", this::requestWithdrawal);
        routes.add("POST", "doctors/specialities/{speciality}/documents", this::specialityProof);
        routes.add("GET", "doctors/documents", this::documents);
        routes.add("POST", "doctors/documents", this::uploadDocuments);
        routes.add("GET", "doctors/visits/prescriptions/pending", this::pendingPrescriptions);
    }

    // ---------------------------------------------------------------- profile, bio, contact us

    /**
     * PUT doctors {title, first_name, last_name, email, contact_no, gender, district_id,
     * sub_district_id}: updates the fields given (email "" clears it) and answers the user as the
     * login answers give it, which the app stores as the signed-in user.
     */
    private Routes.Reply updateProfile(Routes.Request request) {
        JsonObject user = user(request);
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        JsonObject fields = new JsonObject();
        for (String name : new String[] {"title", "first_name", "last_name"}) {
            String value = Routes.text(body, name);
            if (value == null) continue;
            if (value.isBlank() && !name.equals("title")) error(errors, name, "The " + label(name) + " field is required.");
            else if (value.length() > 100) error(errors, name, "The " + label(name) + " may not be greater than 100 characters.");
            else fields.addProperty(name, value.trim());
        }
        String email = Routes.text(body, "email");
        if (email != null) {
            if (!email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                error(errors, "email", "The email must be a valid email address.");
            } else {
                fields.addProperty("email", email.trim());
            }
        }
        String contact = Routes.text(body, "contact_no");
        if (contact != null && !contact.equals(Routes.text(user, "contact_no"))) {
            if (!contact.matches("\\+?\\d{6,15}")) {
                error(errors, "contact_no", "The contact no format is invalid.");
            } else if (findOne(USERS, r -> contact.equals(Routes.text(r, "contact_no"))) != null) {
                error(errors, "contact_no", "The contact no has already been taken.");
            } else {
                fields.addProperty("contact_no", contact);
            }
        }
        String gender = Routes.text(body, "gender");
        if (gender != null && !gender.isBlank()) {
            String value = gender.trim().toLowerCase(Locale.ROOT);
            if (findOne("configs/fields/genders", r -> value.equals(Routes.text(r, "value"))) == null) {
                error(errors, "gender", "The selected gender is invalid.");
            } else {
                fields.addProperty("gender", value);
            }
        }
        int district = intField(body, "district_id");
        if (district > 0) {
            if (store.get("configs/fields/districts", district) == null) error(errors, "district_id", "The selected district is invalid.");
            else fields.addProperty("district_id", district);
        }
        int subDistrict = intField(body, "sub_district_id");
        if (subDistrict > 0) {
            JsonObject sub = store.get("configs/fields/sub_districts", subDistrict);
            int of = district > 0 ? district : intField(user, "district_id");
            if (sub == null || (of > 0 && intField(sub, "district_id") != of)) {
                error(errors, "sub_district_id", "The selected sub district is invalid.");
            } else {
                fields.addProperty("sub_district_id", subDistrict);
            }
        }
        invalidIf(errors);

        JsonObject merged = user.deepCopy();
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) merged.add(entry.getKey(), entry.getValue());
        StringBuilder name = new StringBuilder();
        for (String part : new String[] {"title", "first_name", "last_name"}) {
            String value = Routes.text(merged, part);
            if (value != null && !value.isBlank()) name.append(name.length() > 0 ? " " : "").append(value);
        }
        fields.addProperty("name", name.toString());
        fields.addProperty("updated_at", now());
        store.update(USERS, user.get("id").getAsInt(), fields);

        return Routes.ok(routes.userAnswer(store.get(USERS, user.get("id").getAsInt()), request), "Profile updated successfully.");
    }

    /** PUT doctors/bio {bio}: the doctor's bio (at most 1000 characters); answers {bio}. */
    private Routes.Reply updateBio(Routes.Request request) {
        JsonObject user = user(request);
        String bio = Routes.text(body(request), "bio");
        JsonObject errors = new JsonObject();
        if (bio == null || bio.isBlank()) error(errors, "bio", "The bio field is required.");
        else if (bio.length() > 1000) error(errors, "bio", "The bio may not be greater than 1000 characters.");
        invalidIf(errors);
        JsonObject fields = new JsonObject();
        fields.addProperty("bio", bio.trim());
        fields.addProperty("updated_at", now());
        store.update(USERS, user.get("id").getAsInt(), fields);
        JsonObject data = new JsonObject();
        data.addProperty("bio", bio.trim());
        return Routes.ok(data, "Bio updated successfully.");
    }

    /** POST contact_us {first_name, last_name, email, subject, message}: keeps the message. */
    private Routes.Reply contactUs(Routes.Request request) {
        JsonObject user = user(request);
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", user.get("id").getAsInt());
        for (String name : new String[] {"first_name", "last_name", "email", "subject", "message"}) {
            String value = Routes.text(body, name);
            if (value == null || value.isBlank()) {
                error(errors, name, "The " + label(name) + " field is required.");
            } else if (name.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                error(errors, name, "The email must be a valid email address.");
            } else if (!name.equals("message") && value.length() > 191) {
                error(errors, name, "The " + label(name) + " may not be greater than 191 characters.");
            } else {
                fields.addProperty(name, value.trim());
            }
        }
        invalidIf(errors);
        fields.addProperty("created_at", now());
        return Routes.ok(store.create(CONTACT, fields), "Thank you for contacting us. We will get back to you soon.");
    }

    // ---------------------------------------------------------------- payments and receipts

    /**
     * GET patients/payments?page=n: the payments the user made or (as the doctor) received, newest
     * first, ten a page, Laravel's {data, meta, links}; each row as PaymentModel reads it.
     */
    private Routes.Reply payments(Routes.Request request) {
        int userId = userId(request);
        List<JsonObject> mine = myPayments(userId);
        JsonArray rows = new JsonArray();
        for (JsonObject payment : mine) rows.add(describePayment(payment, request));
        return page(request, rows, "patients/payments");
    }

    /**
     * GET patients/payments/{payment}: that payment of the user, in the same paged list form the
     * receipt screen reads ({data: [payment], meta}); 404 when it is not the user's.
     */
    private Routes.Reply payment(Routes.Request request) {
        JsonObject payment = myPayment(request, 2);
        JsonArray rows = new JsonArray();
        rows.add(describePayment(payment, request));
        return page(request, rows, "patients/payments/" + payment.get("id").getAsInt());
    }

    /**
     * GET patients/payments/{payment}/receipt?signature=...: the receipt as a one-page PDF. The
     * app's downloader sends no Authorization, so the link (receipt_url) is signed instead.
     */
    private Routes.Reply receiptPdf(Routes.Request request) {
        int paymentId = Routes.pathId(request, 2, "payment");
        String signature = request.query().get("signature");
        if (signature == null || !signature.equals(HistoryRoutes.sign("payment-" + paymentId))) throw new Routes.ApiError(403, "Invalid signature.");
        JsonObject payment = paymentById(paymentId);
        if (payment == null) throw new Routes.ApiError(404, "Payment not found.");
        JsonObject row = describePayment(payment, request);
        JsonObject doctor = store.get(USERS, intField(payment, "doctor_user_id"));
        JsonObject patient = patientOf(payment);
        List<String> lines = new ArrayList<>();
        lines.add("Payment receipt");
        lines.add("");
        lines.add("Receipt no: " + Routes.text(payment, "receipt_no"));
        lines.add("Date: " + Routes.text(payment, "paid_at"));
        lines.add("Patient: " + Routes.text(patient, "name"));
        lines.add("Doctor: " + (doctor == null ? "-" : Routes.text(doctor, "name")));
        lines.add("Consultation fee: " + money(number(payment, "fee")));
        lines.add("Discount: " + money(number(payment, "discount")));
        lines.add("Service charge: " + money(number(payment, "service_charge")));
        lines.add("VAT: " + money(number(payment, "vat_amount")));
        lines.add("Total paid: " + Routes.text(row, "amount") + " (" + Routes.text(payment, "payment_method") + ")");
        return Routes.Reply.file("application/pdf", HistoryRoutes.pdf(lines));
    }

    private JsonObject myPayment(Routes.Request request, int index) {
        int userId = userId(request);
        JsonObject payment = paymentById(Routes.pathId(request, index, "payment"));
        if (payment == null || (intField(payment, "patient_user_id") != userId && intField(payment, "doctor_user_id") != userId)) {
            throw new Routes.ApiError(404, "Payment not found.");
        }
        return payment;
    }

    private List<JsonObject> myPayments(int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject payment : allPayments()) {
            if (intField(payment, "patient_user_id") == userId || intField(payment, "doctor_user_id") == userId) mine.add(payment);
        }
        mine.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Routes.text(p, "paid_at"))).reversed());
        return mine;
    }

    /** A payment as PaymentModel reads it, with the visit and its doctor card. */
    private JsonObject describePayment(JsonObject payment, Routes.Request request) {
        double fee = number(payment, "fee");
        double discount = number(payment, "discount");
        double charge = number(payment, "service_charge");
        double vat = number(payment, "vat_amount");
        JsonObject row = new JsonObject();
        row.addProperty("payment_id", payment.get("id").getAsInt());
        row.addProperty("account_id", intField(payment, "visit_id"));
        row.addProperty("amount", money(fee - discount + charge + vat));
        row.addProperty("discount", money(discount));
        row.addProperty("service_charge", money(charge));
        row.addProperty("vat_amount", money(vat));
        row.addProperty("method_code", Routes.text(payment, "method_code"));
        row.addProperty("payment_method", Routes.text(payment, "payment_method"));
        row.addProperty("receipt_no", Routes.text(payment, "receipt_no"));
        row.addProperty("receipt_url", receiptUrl(payment, request));
        String paidAt = Routes.text(payment, "paid_at");
        // The receipt screen splits the date from the time at the space.
        row.addProperty("date", paidAt);
        row.addProperty("created_at", paidAt);
        JsonObject visit = visitOf(payment);
        JsonObject consultation = new JsonObject();
        consultation.addProperty("id", intField(payment, "visit_id"));
        consultation.addProperty("fee", money(fee));
        consultation.addProperty("prescription_uploaded_date", prescriptionDate(visit));
        row.add("consultation", consultation);
        JsonObject visitCard = patientOf(payment);
        visitCard.addProperty("id", intField(payment, "visit_id"));
        visitCard.addProperty("status", Routes.text(payment, "visit_status"));
        visitCard.add("doctor", doctorCard(intField(payment, "doctor_user_id")));
        row.add("visit", visitCard);
        return row;
    }

    private JsonObject doctorCard(int userId) {
        JsonObject doctor = new JsonObject();
        JsonObject user = store.get(USERS, userId);
        doctor.addProperty("id", userId);
        doctor.addProperty("name", user == null ? null : Routes.text(user, "name"));
        doctor.addProperty("is_online", user == null ? 0 : intField(user, "is_online"));
        doctor.addProperty("profile_photo", user == null ? "" : String.valueOf(Routes.text(user, "profile_photo") == null ? "" : Routes.text(user, "profile_photo")));
        doctor.add("specialities", user != null && user.has("specialities") && user.get("specialities").isJsonArray()
                ? user.get("specialities") : new JsonArray());
        JsonObject review = new JsonObject();
        review.add("average_rating", review(store, userId).get("avg_rating"));
        doctor.add("review", review);
        return doctor;
    }

    private String receiptUrl(JsonObject payment, Routes.Request request) {
        String host = request.header("Host");
        int id = payment.get("id").getAsInt();
        return "http://" + (host == null ? "127.0.0.1" : host) + "/api/patients/payments/" + id + "/receipt?signature="
                + HistoryRoutes.sign("payment-" + id);
    }

    /**
     * Every payment, in one form: those of the store's visits ("visit_payments": visit_id,
     * receipt_no, amount, method, paid_at; the doctor, patient and consultation come from the
     * visit) and the older paid consultations whose visits the stand-in does not keep
     * ("payment_history", which carry all of it themselves). Without a fee of its own a payment's
     * fee is the amount paid, and its charges are zero.
     */
    private List<JsonObject> allPayments() {
        List<JsonObject> all = new ArrayList<>();
        for (String path : new String[] {PAYMENTS, HISTORY}) {
            for (JsonElement element : store.list(path)) all.add(normalized(element.getAsJsonObject()));
        }
        return all;
    }

    private JsonObject paymentById(int id) {
        JsonObject payment = store.get(PAYMENTS, id);
        if (payment == null) payment = store.get(HISTORY, id);
        return payment == null ? null : normalized(payment);
    }

    private JsonObject normalized(JsonObject raw) {
        JsonObject payment = raw.deepCopy();
        JsonObject visit = visitOf(raw);
        if (visit != null) {
            fill(payment, "doctor_user_id", visit.get("doctor_user_id"));
            fill(payment, "patient_user_id", visit.get("patient_user_id"));
            fill(payment, "visit_type", visit.get("visiting_method"));
            fill(payment, "visit_status", visit.get("status"));
            fill(payment, "patient_enqueued_at", visit.get("created_at"));
            if (!payment.has("consultation_type") && Routes.text(visit, "type") != null) {
                JsonArray types = new JsonArray();
                types.add(Routes.text(visit, "type"));
                payment.add("consultation_type", types);
            }
        }
        fill(payment, "fee", payment.get("amount"));
        fill(payment, "payment_method", payment.get("method"));
        String method = Routes.text(payment, "payment_method");
        fill(payment, "method_code", method == null ? null : new JsonPrimitive(method.toLowerCase(Locale.ROOT).replace(' ', '_')));
        return payment;
    }

    private static void fill(JsonObject object, String field, JsonElement value) {
        if ((!object.has(field) || object.get(field).isJsonNull()) && value != null && !value.isJsonNull()) object.add(field, value);
    }

    // ---------------------------------------------------------------- earnings

    /** One consultation the doctor was paid for: when, the doctor's share, and the payment. */
    private record Earning(LocalDateTime paidAt, double amount, JsonObject payment) {
    }

    private List<Earning> earningsOf(int doctorId) {
        double charge = config("platform_charge_percentage");
        List<Earning> earnings = new ArrayList<>();
        for (JsonObject payment : allPayments()) {
            if (intField(payment, "doctor_user_id") != doctorId) continue;
            LocalDateTime paidAt = dateTime(Routes.text(payment, "paid_at"));
            if (paidAt == null || "refunded".equals(Routes.text(payment, "status"))) continue;
            earnings.add(new Earning(paidAt, round(number(payment, "fee") * (100 - charge) / 100), payment));
        }
        earnings.sort(Comparator.comparing(Earning::paidAt));
        return earnings;
    }

    /**
     * GET doctors/earnings?month=m&year=y: the month's summary as EarningsData reads it, with one
     * row a day that had earnings; the next payment is the balance (all earnings less
     * withdrawals).
     */
    private Routes.Reply earnings(Routes.Request request) {
        int doctorId = userId(request);
        JsonObject errors = new JsonObject();
        int month = queryInt(request, "month");
        int year = queryInt(request, "year");
        if (month < 1 || month > 12) error(errors, "month", "The month must be between 1 and 12.");
        if (year < 2000 || year > 2100) error(errors, "year", "The year field is required.");
        invalidIf(errors);
        YearMonth asked = YearMonth.of(year, month);
        YearMonth previous = asked.minusMonths(1);
        double thisMonth = 0, lastMonth = 0, total = 0;
        int visits = 0;
        Map<LocalDate, double[]> byDay = new LinkedHashMap<>();
        for (Earning earning : earningsOf(doctorId)) {
            YearMonth of = YearMonth.from(earning.paidAt());
            total += earning.amount();
            if (of.equals(previous)) lastMonth += earning.amount();
            if (!of.equals(asked)) continue;
            thisMonth += earning.amount();
            visits++;
            double[] day = byDay.computeIfAbsent(earning.paidAt().toLocalDate(), d -> new double[2]);
            day[0] += earning.amount();
            day[1]++;
        }
        LocalDate today = LocalDate.now();
        int days = asked.equals(YearMonth.from(today)) ? today.getDayOfMonth() : asked.lengthOfMonth();
        JsonArray rows = new JsonArray();
        for (Map.Entry<LocalDate, double[]> day : byDay.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", day.getKey().format(DATE));
            row.addProperty("total_earned", round(day.getValue()[0]));
            row.addProperty("total_visits", (int) day.getValue()[1]);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("daily_average_earning_this_month", round(thisMonth / days));
        data.addProperty("earned_this_month_till_now", round(thisMonth));
        data.add("next_payment", nextPayment(doctorId));
        data.add("payments", rows);
        data.addProperty("total_earned_till_now", round(total));
        data.addProperty("total_earned_last_month", round(lastMonth));
        data.addProperty("total_visit_this_month", visits);
        return Routes.ok(data, "success");
    }

    /**
     * GET doctors/reports/overview: the home tab's statistics as StatisticsCallback reads them: the
     * doctor's earnings today, this month and last month (from the payments), the doctor's visits
     * today and patients (from the visits and payments), and the doctors and patients in the store,
     * with those new this month.
     */
    private Routes.Reply overview(Routes.Request request) {
        int doctorId = userId(request);
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        double earnedToday = 0, thisMonth = 0, lastMonth = 0;
        for (Earning earning : earningsOf(doctorId)) {
            YearMonth of = YearMonth.from(earning.paidAt());
            if (earning.paidAt().toLocalDate().equals(today)) earnedToday += earning.amount();
            if (of.equals(month)) thisMonth += earning.amount();
            if (of.equals(month.minusMonths(1))) lastMonth += earning.amount();
        }
        int visitsToday = 0;
        Map<Integer, String> firstSeen = new LinkedHashMap<>();
        for (JsonElement element : store.list(VISITS)) {
            JsonObject visit = element.getAsJsonObject();
            if (intField(visit, "doctor_user_id") != doctorId) continue;
            String at = String.valueOf(Routes.text(visit, "created_at"));
            if (at.startsWith(today.format(DATE))) visitsToday++;
            firstSeen.merge(intField(visit, "patient_user_id"), at, (x, y) -> x.compareTo(y) <= 0 ? x : y);
        }
        for (JsonObject payment : allPayments()) {
            if (intField(payment, "doctor_user_id") != doctorId || intField(payment, "patient_user_id") == 0) continue;
            firstSeen.merge(intField(payment, "patient_user_id"), String.valueOf(Routes.text(payment, "paid_at")),
                    (x, y) -> x.compareTo(y) <= 0 ? x : y);
        }
        String thisMonthPrefix = month.toString();
        int newPatients = 0;
        for (String at : firstSeen.values()) if (at.startsWith(thisMonthPrefix)) newPatients++;
        int doctors = 0, newDoctors = 0;
        for (JsonElement element : store.list(USERS)) {
            JsonObject user = element.getAsJsonObject();
            if (!"doctor".equals(Routes.text(user, "role"))) continue;
            doctors++;
            if (String.valueOf(Routes.text(user, "created_at")).startsWith(thisMonthPrefix)) newDoctors++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_earned_today", round(earnedToday));
        data.addProperty("total_visit_today", visitsToday);
        data.addProperty("total_doctor", doctors);
        data.addProperty("total_patient", firstSeen.size());
        data.addProperty("total_new_doctor", newDoctors);
        data.addProperty("total_new_patient", newPatients);
        data.addProperty("earned_this_month_till_now", round(thisMonth));
        data.addProperty("total_earned_last_month", round(lastMonth));
        return Routes.ok(data, "success");
    }

    /**
     * GET v2/doctors/earnings/{date} (yyyy-MM-dd, or dd-MM-yyyy): that day's paid consultations
     * as EarningDetails reads them {net_income, total_visits, payments}.
     */
    private Routes.Reply earningsOfDay(Routes.Request request) {
        int doctorId = userId(request);
        String text = request.path().substring(request.path().lastIndexOf('/') + 1);
        LocalDate date = null;
        for (String pattern : new String[] {"yyyy-MM-dd", "dd-MM-yyyy"}) {
            try {
                date = LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern));
                break;
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        if (date == null) {
            JsonObject errors = new JsonObject();
            error(errors, "date", "The date does not match the format Y-m-d.");
            invalidIf(errors);
        }
        double income = 0;
        JsonArray rows = new JsonArray();
        for (Earning earning : earningsOf(doctorId)) {
            if (!earning.paidAt().toLocalDate().equals(date)) continue;
            JsonObject payment = earning.payment();
            income += earning.amount();
            JsonObject row = new JsonObject();
            row.addProperty("id", payment.get("id").getAsInt());
            row.addProperty("amount", earning.amount());
            row.addProperty("paid_at", Routes.text(payment, "paid_at"));
            row.addProperty("patient_enqueued_at", Routes.text(payment, "patient_enqueued_at"));
            JsonObject patient = patientOf(payment);
            JsonObject visit = new JsonObject();
            visit.addProperty("id", intField(payment, "visit_id"));
            for (String field : new String[] {"name", "gender", "profile_photo"}) visit.add(field, patient.get(field));
            for (String field : new String[] {"age", "age_month", "patient_person_id", "patient_animal_info_id"}) {
                if (patient.has(field) && !patient.get(field).isJsonNull()) visit.addProperty(field, intField(patient, field));
            }
            if (patient.has("weight") && !patient.get("weight").isJsonNull()) visit.addProperty("weight", number(patient, "weight"));
            row.add("visit", visit);
            row.addProperty("visit_ended_at", Routes.text(payment, "visit_ended_at"));
            row.addProperty("visit_status", Routes.text(payment, "visit_status"));
            row.addProperty("visit_type", Routes.text(payment, "visit_type"));
            row.add("consultation_type", payment.has("consultation_type") ? payment.get("consultation_type") : new JsonArray());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("net_income", round(income));
        data.add("payments", rows);
        data.addProperty("total_visits", rows.size());
        return Routes.ok(data, "success");
    }

    /**
     * GET doctors/average/consultations/time: {all_time, n_days} each with minutes {avg as m.ss,
     * status good|bad} and percentage {value: share of consultations of at least five minutes,
     * status adequate|not_adequate}; a period without consultations is null.
     */
    private Routes.Reply averageTime(Routes.Request request) {
        int doctorId = userId(request);
        List<long[]> consultations = new ArrayList<>(); // {ended at epoch second, seconds}
        for (JsonObject payment : allPayments()) {
            if (intField(payment, "doctor_user_id") != doctorId) continue;
            LocalDateTime start = dateTime(Routes.text(payment, "visit_started_at"));
            LocalDateTime end = dateTime(Routes.text(payment, "visit_ended_at"));
            if (start == null || end == null || end.isBefore(start)) continue;
            consultations.add(new long[] {end.toEpochSecond(ZoneOffset.UTC), Duration.between(start, end).getSeconds()});
        }
        for (JsonElement element : store.list(CALLS)) {
            JsonObject call = element.getAsJsonObject();
            JsonObject visit = store.get(VISITS, intField(call, "visit_id"));
            if (visit == null || intField(visit, "doctor_user_id") != doctorId) continue;
            Instant start = instant(Routes.text(call, "received_at"));
            Instant end = instant(Routes.text(call, "finished_at"));
            if (start == null || end == null || end.isBefore(start)) continue;
            consultations.add(new long[] {end.getEpochSecond(), Duration.between(start, end).getSeconds()});
        }
        long since = Instant.now().minus(Duration.ofDays(RECENT_DAYS)).getEpochSecond();
        List<long[]> recent = new ArrayList<>();
        for (long[] consultation : consultations) if (consultation[0] >= since) recent.add(consultation);
        JsonObject data = new JsonObject();
        data.add("all_time", ratio(consultations, null));
        data.add("n_days", ratio(recent, RECENT_DAYS));
        return Routes.ok(data, "success");
    }

    private static JsonElement ratio(List<long[]> consultations, Integer days) {
        if (consultations.isEmpty()) return JsonNull.INSTANCE;
        long total = 0;
        int adequate = 0;
        for (long[] consultation : consultations) {
            total += consultation[1];
            if (consultation[1] >= ADEQUATE_SECONDS) adequate++;
        }
        long average = Math.round((double) total / consultations.size());
        JsonObject minutes = new JsonObject();
        // The app splits the value at the dot into minutes and seconds: 4 m 35 s is 4.35.
        minutes.addProperty("avg", Double.parseDouble(String.format(Locale.ROOT, "%d.%02d", average / 60, average % 60)));
        minutes.addProperty("status", average >= ADEQUATE_SECONDS ? "good" : "bad");
        double share = round(100.0 * adequate / consultations.size());
        JsonObject percentage = new JsonObject();
        percentage.addProperty("value", share);
        percentage.addProperty("status", share >= 80 ? "adequate" : "not_adequate");
        JsonObject period = new JsonObject();
        period.add("minutes", minutes);
        period.add("percentage", percentage);
        if (days != null) period.addProperty("days", days);
        return period;
    }

    // ---------------------------------------------------------------- withdrawals

    /** {amount, date} of the next payout (the balance, on the next payout day), or null when nothing is due. */
    private JsonElement nextPayment(int doctorId) {
        double balance = balance(doctorId);
        if (balance <= 0) return JsonNull.INSTANCE;
        LocalDate today = LocalDate.now();
        LocalDate payday = today.withDayOfMonth(PAYOUT_DAY);
        if (!payday.isAfter(today)) payday = payday.plusMonths(1);
        JsonObject next = new JsonObject();
        next.addProperty("amount", balance);
        next.addProperty("date", payday.format(DATE));
        return next;
    }

    private double balance(int doctorId) {
        double earned = 0;
        for (Earning earning : earningsOf(doctorId)) earned += earning.amount();
        for (JsonObject withdrawal : withdrawalsOf(doctorId)) {
            if (!"rejected".equals(Routes.text(withdrawal, "status"))) earned -= number(withdrawal, "amount");
        }
        return round(earned);
    }

    private List<JsonObject> withdrawalsOf(int doctorId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : store.list(WITHDRAWALS)) {
            JsonObject withdrawal = element.getAsJsonObject();
            if (intField(withdrawal, "doctor_user_id") == doctorId) list.add(withdrawal);
        }
        list.sort(Comparator.comparing((JsonObject w) -> String.valueOf(Routes.text(w, "date"))).reversed());
        return list;
    }

    /**
     * GET doctors/withdraws?year=y (and doctors/withdrawals): {payments: that year's payouts
     * [{id, method {name}, date, amount, status}], total_withdraw_till_now, next_payment}.
     */
    private Routes.Reply withdrawals(Routes.Request request) {
        int doctorId = userId(request);
        int year = request.query().containsKey("year") ? queryInt(request, "year") : LocalDate.now().getYear();
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject withdrawal : withdrawalsOf(doctorId)) {
            if (!"paid".equals(Routes.text(withdrawal, "status"))) continue;
            total += number(withdrawal, "amount");
            String date = Routes.text(withdrawal, "date");
            if (date == null || !date.startsWith(year + "-")) continue;
            rows.add(describeWithdrawal(withdrawal));
        }
        JsonObject data = new JsonObject();
        data.add("payments", rows);
        data.addProperty("total_withdraw_till_now", round(total));
        data.add("next_payment", nextPayment(doctorId));
        return Routes.ok(data, "success");
    }

    /**
     * POST doctors/withdrawals {amount}: asks for a payout of up to the balance to the doctor's
     * default account; it stays "pending" (and counts against the balance) until paid.
     */
    private Routes.Reply requestWithdrawal(Routes.Request request) {
        int doctorId = userId(request);
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        double amount = body.has("amount") ? number(body, "amount") : 0;
        JsonObject account = defaultAccount(doctorId);
        double balance = balance(doctorId);
        if (amount <= 0) error(errors, "amount", "The amount must be greater than 0.");
        else if (amount > balance) error(errors, "amount", "The amount may not be greater than your balance of " + money(balance) + ".");
        if (account == null) error(errors, "bank_account", "Add a withdrawal account first.");
        invalidIf(errors);
        JsonObject fields = new JsonObject();
        fields.addProperty("doctor_user_id", doctorId);
        fields.addProperty("amount", round(amount));
        fields.addProperty("date", LocalDate.now().format(DATE));
        fields.addProperty("status", "pending");
        fields.addProperty("bank_account_id", account.get("id").getAsInt());
        JsonObject method = new JsonObject();
        method.addProperty("name", methodName(account));
        fields.add("method", method);
        fields.addProperty("created_at", now());
        return Routes.ok(describeWithdrawal(store.create(WITHDRAWALS, fields)), "Your withdrawal request has been placed.");
    }

    private static JsonObject describeWithdrawal(JsonObject withdrawal) {
        JsonObject row = new JsonObject();
        row.add("id", withdrawal.get("id"));
        row.add("method", withdrawal.has("method") ? withdrawal.get("method") : new JsonObject());
        row.addProperty("date", Routes.text(withdrawal, "date"));
        row.addProperty("amount", money(number(withdrawal, "amount")));
        row.addProperty("status", Routes.text(withdrawal, "status"));
        return row;
    }

    // ---------------------------------------------------------------- banks and bank accounts

    /** GET configs/banks: [{id, name}]. */
    private Routes.Reply banks(Routes.Request request) {
        return Routes.ok(store.list(BANKS), "success");
    }

    /** GET configs/banks/{bank}/branches: the bank's branches [{id, name, routing_number}]. */
    private Routes.Reply branches(Routes.Request request) {
        int bankId = Routes.pathId(request, 2, "bank");
        if (store.get(BANKS, bankId) == null) throw new Routes.ApiError(404, "Bank not found.");
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list(BRANCHES)) {
            JsonObject branch = element.getAsJsonObject();
            if (intField(branch, "bank_id") != bankId) continue;
            JsonObject row = new JsonObject();
            row.add("id", branch.get("id"));
            row.add("name", branch.get("name"));
            row.add("routing_number", branch.get("routing_number"));
            rows.add(row);
        }
        return Routes.ok(rows, "success");
    }

    /**
     * GET doctors/bank-accounts: the doctor's withdrawal accounts, the default first, each with its
     * "bank" and "branch" ({id, name}, or null) as the withdrawal screen's pre-fill reads them.
     */
    private Routes.Reply accounts(Routes.Request request) {
        int userId = userId(request);
        JsonArray rows = new JsonArray();
        JsonObject preferred = defaultAccount(userId);
        if (preferred != null) rows.add(withBankAndBranch(preferred));
        for (JsonElement element : store.list(ACCOUNTS)) {
            JsonObject account = element.getAsJsonObject();
            if (intField(account, "user_id") == userId && (preferred == null || !account.get("id").equals(preferred.get("id")))) {
                rows.add(withBankAndBranch(account));
            }
        }
        return Routes.ok(rows, "success");
    }

    private JsonObject withBankAndBranch(JsonObject account) {
        JsonObject row = account.deepCopy();
        for (String[] part : new String[][] {{"bank", BANKS, "bank_id"}, {"branch", BRANCHES, "branch_id"}}) {
            JsonObject record = account.has(part[2]) && !account.get(part[2]).isJsonNull()
                    ? store.get(part[1], account.get(part[2]).getAsInt()) : null;
            if (record == null) {
                row.add(part[0], JsonNull.INSTANCE);
                continue;
            }
            JsonObject out = new JsonObject();
            out.add("id", record.get("id"));
            out.add("name", record.get("name"));
            row.add(part[0], out);
        }
        return row;
    }

    /** GET doctors/bank-accounts/status: {is_added, bank_account (the default one, or null)}. */
    private Routes.Reply accountStatus(Routes.Request request) {
        JsonObject account = defaultAccount(userId(request));
        JsonObject data = new JsonObject();
        data.addProperty("is_added", account != null);
        data.add("bank_account", account == null ? JsonNull.INSTANCE : account);
        return Routes.ok(data, "success");
    }

    private JsonObject defaultAccount(int userId) {
        JsonObject found = null;
        for (JsonElement element : store.list(ACCOUNTS)) {
            JsonObject account = element.getAsJsonObject();
            if (intField(account, "user_id") != userId) continue;
            if (found == null || intField(account, "is_default") == 1) found = account;
        }
        return found;
    }

    /**
     * POST doctors/bank-accounts/otp/send {contact}: sends an OTP to the doctor's own number before
     * the withdrawal account may change; the code is in data.OTP as the app's DEV flow reads it.
     */
    private Routes.Reply accountOtpSend(Routes.Request request) {
        JsonObject user = user(request);
        String contact = Routes.text(body(request), "contact");
        JsonObject errors = new JsonObject();
        if (contact == null || contact.isBlank()) error(errors, "contact", "The contact field is required.");
        else if (!contact.equals(Routes.text(user, "contact_no"))) error(errors, "contact", "This is not the number of your account.");
        invalidIf(errors);
        int userId = user.get("id").getAsInt();
        for (JsonElement element : store.list(ACCOUNT_OTPS)) {
            JsonObject old = element.getAsJsonObject();
            if (intField(old, "user_id") == userId && !old.get("used").getAsBoolean()) {
                JsonObject used = new JsonObject();
                used.addProperty("used", true);
                store.update(ACCOUNT_OTPS, old.get("id").getAsInt(), used);
            }
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("user_id", userId);
        otp.addProperty("contact", contact);
        otp.addProperty("otp", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
        otp.addProperty("used", false);
        otp.addProperty("created_at", now());
        otp = store.create(ACCOUNT_OTPS, otp);
        JsonObject data = new JsonObject();
        data.addProperty("OTP", Routes.text(otp, "otp"));
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", "An OTP has been sent to your number.");
        reply.add("data", data);
        return new Routes.Reply(200, reply);
    }

    /**
     * PUT doctors/bank-accounts/otp/verify {otp}: the doctor's latest bank-account OTP gives a
     * one-time token ({token}; AuthApi hands the token on) that adding or changing an account needs.
     */
    private Routes.Reply accountOtpVerify(Routes.Request request) {
        int userId = userId(request);
        String code = Routes.text(body(request), "otp");
        JsonObject found = null;
        for (JsonElement element : store.list(ACCOUNT_OTPS)) {
            JsonObject otp = element.getAsJsonObject();
            if (intField(otp, "user_id") == userId && !otp.get("used").getAsBoolean()) found = otp;
        }
        if (found == null || code == null || !code.equals(Routes.text(found, "otp"))) {
            JsonObject errors = new JsonObject();
            error(errors, "otp", "The OTP is invalid.");
            invalidIf(errors);
        }
        JsonObject used = new JsonObject();
        used.addProperty("used", true);
        store.update(ACCOUNT_OTPS, found.get("id").getAsInt(), used);
        JsonObject token = new JsonObject();
        token.addProperty("user_id", userId);
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("used", false);
        token.addProperty("created_at", now());
        token = store.create(ACCOUNT_TOKENS, token);
        JsonObject data = new JsonObject();
        data.addProperty("token", Routes.text(token, "token"));
        return Routes.ok(data, "OTP verified.");
    }

    /**
     * POST doctors/bank-accounts and PUT doctors/bank-accounts/{account} {service_type,
     * account_number, token; for "bank" also account_name, bank_id, branch_id or branch_name}: the
     * token from the OTP is used up; the saved account becomes the default.
     */
    private Routes.Reply saveAccount(Routes.Request request, Integer accountId) {
        int userId = userId(request);
        JsonObject existing = null;
        if (accountId != null) {
            existing = store.get(ACCOUNTS, accountId);
            if (existing == null || intField(existing, "user_id") != userId) throw new Routes.ApiError(404, "Bank account not found.");
        }
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        String type = Routes.text(body, "service_type");
        String number = Routes.text(body, "account_number");
        if (type == null || type.isBlank()) error(errors, "service_type", "The service type field is required.");
        if (number == null || number.isBlank()) error(errors, "account_number", "The account number field is required.");
        else if (!number.matches("\\d{6,20}")) error(errors, "account_number", "The account number must be 6 to 20 digits.");
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", userId);
        fields.addProperty("service_type", type);
        fields.addProperty("account_number", number);
        if ("bank".equals(type)) {
            String name = Routes.text(body, "account_name");
            if (name == null || name.isBlank()) error(errors, "account_name", "The account name field is required.");
            JsonObject bank = store.get(BANKS, intField(body, "bank_id"));
            if (bank == null) error(errors, "bank_id", "The selected bank is invalid.");
            JsonObject branch = store.get(BRANCHES, intField(body, "branch_id"));
            String branchName = Routes.text(body, "branch_name");
            if (branch != null && bank != null && intField(branch, "bank_id") != bank.get("id").getAsInt()) {
                error(errors, "branch_id", "The selected branch is not a branch of this bank.");
            } else if (branch == null && (branchName == null || branchName.isBlank())) {
                error(errors, "branch_id", "The branch field is required.");
            }
            fields.addProperty("account_name", name);
            fields.addProperty("bank_id", bank == null ? 0 : bank.get("id").getAsInt());
            fields.addProperty("bank_name", bank == null ? null : Routes.text(bank, "name"));
            fields.addProperty("branch_id", branch == null ? null : branch.get("id").getAsInt());
            fields.addProperty("branch_name", branch == null ? branchName : Routes.text(branch, "name"));
            fields.addProperty("routing_number", branch == null ? Routes.text(body, "routing_number") : Routes.text(branch, "routing_number"));
        } else {
            for (String name : new String[] {"account_name", "bank_id", "bank_name", "branch_id", "branch_name", "routing_number"}) {
                fields.add(name, JsonNull.INSTANCE);
            }
        }
        String token = Routes.text(body, "token");
        JsonObject tokenRecord = findOne(ACCOUNT_TOKENS, r -> intField(r, "user_id") == userId
                && token != null && token.equals(Routes.text(r, "token")) && !r.get("used").getAsBoolean());
        if (tokenRecord == null) error(errors, "token", "Verify your number with an OTP first.");
        invalidIf(errors);

        JsonObject used = new JsonObject();
        used.addProperty("used", true);
        store.update(ACCOUNT_TOKENS, tokenRecord.get("id").getAsInt(), used);
        JsonObject notDefault = new JsonObject();
        notDefault.addProperty("is_default", 0);
        for (JsonElement element : store.list(ACCOUNTS)) {
            JsonObject account = element.getAsJsonObject();
            if (intField(account, "user_id") == userId) store.update(ACCOUNTS, account.get("id").getAsInt(), notDefault);
        }
        fields.addProperty("is_default", 1);
        fields.addProperty("updated_at", now());
        JsonObject saved;
        if (existing == null) {
            fields.addProperty("created_at", now());
            saved = store.create(ACCOUNTS, fields);
        } else {
            saved = store.update(ACCOUNTS, accountId, fields);
        }
        return Routes.ok(saved, existing == null ? "Withdrawal account added successfully." : "Withdrawal account updated successfully.");
    }

    private static String methodName(JsonObject account) {
        if ("bank".equals(Routes.text(account, "service_type"))) {
            String bank = Routes.text(account, "bank_name");
            return bank == null ? "Bank" : bank;
        }
        String type = String.valueOf(Routes.text(account, "service_type"));
        return type.equals("bkash") ? "bKash" : type.substring(0, 1).toUpperCase(Locale.ROOT) + type.substring(1).replace('_', ' ');
    }

    // ---------------------------------------------------------------- digital card, banners

    /** GET doctors/digital-card: {digital_card: the image URL of the doctor's card}. */
    private Routes.Reply digitalCard(Routes.Request request) {
        JsonObject user = user(request);
        String card = Routes.text(user, "digital_card");
        if (card == null) {
            String slug = String.valueOf(Routes.text(user, "name")).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-")
                    .replaceAll("(^-|-$)", "");
            card = "https://cards.example.test/doctors/" + user.get("id").getAsInt() + "/" + slug + ".png";
        }
        JsonObject data = new JsonObject();
        data.addProperty("digital_card", card);
        return Routes.ok(data, "success");
    }

    /** GET banners?type=t: the active banners of that type (all types without one), by position. */
    private Routes.Reply banners(Routes.Request request) {
        userId(request);
        String type = request.query().get("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list(BANNERS)) {
            JsonObject banner = element.getAsJsonObject();
            if (intField(banner, "is_active") != 1) continue;
            if (type != null && !type.isBlank() && !type.equals(Routes.text(banner, "type"))) continue;
            found.add(banner);
        }
        found.sort(Comparator.comparingInt(b -> intField(b, "position")));
        JsonArray rows = new JsonArray();
        for (JsonObject banner : found) rows.add(banner);
        return Routes.ok(rows, "success");
    }

    /** GET banners/{banner}: one active banner; 404 for an unknown or inactive one. */
    private Routes.Reply banner(Routes.Request request) {
        userId(request);
        JsonObject banner = store.get(BANNERS, Routes.pathId(request, 1, "banner"));
        if (banner == null || intField(banner, "is_active") != 1) throw new Routes.ApiError(404, "Banner not found.");
        return Routes.ok(banner, "success");
    }

    // ---------------------------------------------------------------- uploads

    /**
     * POST doctors/specialities/{speciality}/documents (multipart: proof_type, speciality_proof
     * file): the proof of a speciality, which then awaits approval; answers the speciality with
     * its proof as ModelSpecialtyProof reads it.
     */
    private Routes.Reply specialityProof(Routes.Request request) {
        JsonObject user = user(request);
        int specialityId = Routes.pathId(request, 2, "speciality");
        JsonObject speciality = store.get("configs/fields/specialities", specialityId);
        if (speciality == null) throw new Routes.ApiError(404, "Speciality not found.");
        JsonObject body = body(request);
        JsonObject errors = new JsonObject();
        String proofType = Routes.text(body, "proof_type");
        if (proofType == null || proofType.isBlank()) error(errors, "proof_type", "The proof type field is required.");
        else if (findOne("configs/fields/speciality_proof_types", r -> proofType.equals(Routes.text(r, "value"))) == null) {
            error(errors, "proof_type", "The selected proof type is invalid.");
        }
        JsonObject file = file(body, "speciality_proof");
        if (file == null) error(errors, "speciality_proof", "The speciality proof field is required.");
        invalidIf(errors);

        int userId = user.get("id").getAsInt();
        JsonObject fields = new JsonObject();
        fields.addProperty("user_id", userId);
        fields.addProperty("speciality_id", specialityId);
        fields.addProperty("proof_type", proofType);
        fields.add("file", file);
        fields.addProperty("approval_status", "pending");
        fields.addProperty("created_at", now());
        JsonObject proof = store.create(PROOFS, fields);

        JsonObject data = speciality.deepCopy();
        data.addProperty("approval_status", "pending");
        data.addProperty("proof_type", proofType);
        data.addProperty("note", (String) null);
        JsonObject proofInfo = new JsonObject();
        proofInfo.addProperty("id", proof.get("id").getAsInt());
        proofInfo.addProperty("src", fileUrl(request, "speciality-proofs", proof.get("id").getAsInt(), file));
        routes.keepFile(Routes.text(proofInfo, "src"), body, "speciality_proof");
        proofInfo.addProperty("type", extension(Routes.text(file, "file_name")));
        data.add("proof", proofInfo);

        // The doctor's profile (GET doctors) carries the speciality with its proof from now on.
        JsonArray specialities = user.has("specialities") && user.get("specialities").isJsonArray()
                ? user.getAsJsonArray("specialities") : new JsonArray();
        JsonArray updated = new JsonArray();
        for (JsonElement element : specialities) {
            if (!element.isJsonObject() || intField(element.getAsJsonObject(), "id") != specialityId) updated.add(element);
        }
        updated.add(data);
        JsonObject userFields = new JsonObject();
        userFields.add("specialities", updated);
        store.update(USERS, userId, userFields);
        return Routes.ok(data, "Your speciality proof has been uploaded and is awaiting approval.");
    }

    /** GET doctors/documents: the doctor's uploaded documents (identity card sides and others). */
    private Routes.Reply documents(Routes.Request request) {
        return Routes.ok(documentsOf(userId(request)), "success");
    }

    /**
     * POST doctors/documents (multipart; each file part is one document, named by its part, e.g.
     * identity_front, identity_back): a new upload replaces the one of the same name; answers all
     * of the doctor's documents.
     */
    private Routes.Reply uploadDocuments(Routes.Request request) {
        int userId = userId(request);
        JsonObject body = body(request);
        Map<String, JsonObject> files = new LinkedHashMap<>();
        for (JsonObject part : files(body)) {
            String field = Routes.text(part, "field");
            if (field != null && !files.containsKey(field)) files.put(field, file(body, field));
        }
        if (files.isEmpty()) {
            JsonObject errors = new JsonObject();
            error(errors, "documents", "Attach at least one document.");
            invalidIf(errors);
        }
        for (Map.Entry<String, JsonObject> entry : files.entrySet()) {
            JsonObject old = findOne(DOCUMENTS, r -> intField(r, "user_id") == userId && entry.getKey().equals(Routes.text(r, "type")));
            if (old != null) store.delete(DOCUMENTS, old.get("id").getAsInt());
            JsonObject fields = new JsonObject();
            fields.addProperty("user_id", userId);
            fields.addProperty("type", entry.getKey());
            fields.add("file", entry.getValue());
            fields.addProperty("status", "pending");
            fields.addProperty("created_at", now());
            JsonObject saved = store.create(DOCUMENTS, fields);
            JsonObject src = new JsonObject();
            src.addProperty("src", fileUrl(request, "documents", saved.get("id").getAsInt(), entry.getValue()));
            routes.keepFile(Routes.text(src, "src"), body, entry.getKey());
            store.update(DOCUMENTS, saved.get("id").getAsInt(), src);
        }
        return Routes.ok(documentsOf(userId), "Documents uploaded successfully.");
    }

    private JsonArray documentsOf(int userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list(DOCUMENTS)) {
            if (intField(element.getAsJsonObject(), "user_id") == userId) rows.add(element);
        }
        return rows;
    }

    /**
     * GET doctors/visits/prescriptions/pending: the doctor's consultations that are over (visit
     * completed or its call finished) and have no prescription yet, newest first, paged like
     * Laravel ({data, meta, links}).
     */
    private Routes.Reply pendingPrescriptions(Routes.Request request) {
        int doctorId = userId(request);
        List<Integer> finishedCalls = new ArrayList<>();
        for (JsonElement element : store.list(CALLS)) {
            JsonObject call = element.getAsJsonObject();
            if ("finished".equals(Routes.text(call, "status"))) finishedCalls.add(intField(call, "visit_id"));
        }
        List<JsonObject> pending = new ArrayList<>();
        for (JsonElement element : store.list(VISITS)) {
            JsonObject visit = element.getAsJsonObject();
            if (intField(visit, "doctor_user_id") != doctorId) continue;
            boolean over = "completed".equals(Routes.text(visit, "status")) || "finished".equals(Routes.text(visit, "status"))
                    || finishedCalls.contains(visit.get("id").getAsInt());
            JsonElement prescription = visit.get("prescription");
            boolean prescribed = prescription != null && prescription.isJsonObject() && prescription.getAsJsonObject().has("file");
            if (over && !prescribed) pending.add(visit);
        }
        pending.sort(Comparator.comparing((JsonObject v) -> String.valueOf(Routes.text(v, "created_at"))).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject visit : pending) rows.add(visit);
        return page(request, rows, "doctors/visits/prescriptions/pending");
    }

    // ---------------------------------------------------------------- multipart

    /**
     * The first file part of that name, as {file_name, content_type, size}, or null. The server
     * reads a multipart body with PrescriptionRoutes.multipart: text parts by name, the file parts
     * under "_files" as {field, filename, content_type, size}.
     */
    private static JsonObject file(JsonObject form, String name) {
        for (JsonObject part : files(form)) {
            if (name.equals(Routes.text(part, "field"))) {
                JsonObject file = new JsonObject();
                String fileName = Routes.text(part, "filename");
                file.addProperty("file_name", fileName == null ? null : java.net.URLDecoder.decode(fileName, StandardCharsets.UTF_8));
                file.add("content_type", part.get("content_type"));
                file.add("size", part.get("size"));
                return file;
            }
        }
        return null;
    }

    private static List<JsonObject> files(JsonObject form) {
        List<JsonObject> files = new ArrayList<>();
        JsonElement parts = form.get("_files");
        if (parts != null && parts.isJsonArray()) {
            for (JsonElement part : parts.getAsJsonArray()) if (part.isJsonObject()) files.add(part.getAsJsonObject());
        }
        return files;
    }

    private static String fileUrl(Routes.Request request, String folder, int id, JsonObject file) {
        return fileUrl(request, folder, id, Routes.text(file, "file_name"));
    }

    /** The /storage/{folder}/{id}/{name} link of a kept file, on the host the request came to. */
    static String fileUrl(Routes.Request request, String folder, int id, String name) {
        String host = request.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/storage/" + folder + "/" + id + "/"
                + java.net.URLEncoder.encode(name == null ? "file" : name, StandardCharsets.UTF_8);
    }

    private static String extension(String name) {
        if (name == null || name.lastIndexOf('.') < 0) return "";
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- public profile

    /**
     * GET doctors/{doctor} (PrescriptionRoutes.doctorDetails): the public profile of a doctor user
     * (the signed-in doctor's own, as "profile as patient" asks for it: the profile's fields,
     * its sections, consultation and "user") or of a doctor of the directory; either with
     * "additional_qualifications" and "schedules" (empty when none) and "review" (the rating summary
     * of the doctor's reviews, as its reviews page gives it). Null when there is no such doctor.
     */
    static JsonObject publicDoctor(Store store, int id) {
        JsonObject user = store.get(USERS, id);
        JsonObject doctor;
        if (user != null && "doctor".equals(Routes.text(user, "role"))) {
            user = user.deepCopy();
            user.remove("password");
            doctor = new JsonObject();
            for (String field : new String[] {"id", "name", "profile_photo", "reg_no", "gender", "bio", "consult_as",
                    "specialities", "visiting_methods", "schedules", "is_online", "additional_qualifications"}) {
                if (user.has(field)) doctor.add(field, user.get(field));
            }
            doctor.add("code", user.get("search_code"));
            doctor.add("consultation", user.has("consultation") ? user.get("consultation") : new JsonObject());
            RegistrationRoutes.addProfileSections(store, doctor, id);
            doctor.add("user", user);
        } else {
            JsonObject entry = store.get("doctor_directory", id);
            if (entry == null) return null;
            doctor = entry.deepCopy();
        }
        for (String list : new String[] {"additional_qualifications", "schedules"}) {
            if (!doctor.has(list) || doctor.get(list).isJsonNull()) doctor.add(list, new JsonArray());
        }
        doctor.add("review", review(store, id));
        return doctor;
    }

    /** The rating summary of a doctor's reviews, as the reviews page gives it (RegistrationRoutes.ratingSummary). */
    static JsonObject review(Store store, int id) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : store.list("doctor_reviews")) {
            if (intField(element.getAsJsonObject(), "doctor_id") == id) reviews.add(element.getAsJsonObject());
        }
        return RegistrationRoutes.ratingSummary(reviews);
    }

    // ---------------------------------------------------------------- helpers

    private int userId(Routes.Request request) {
        return routes.session(request).get("user_id").getAsInt();
    }

    private JsonObject user(Routes.Request request) {
        JsonObject user = store.get(USERS, userId(request));
        if (user == null) throw new Routes.ApiError(401, "Unauthenticated.");
        return user;
    }

    private static JsonObject body(Routes.Request request) {
        return request.body() != null && request.body().isJsonObject() ? request.body().getAsJsonObject() : new JsonObject();
    }

    private JsonObject visitOf(JsonObject payment) {
        return store.get(VISITS, intField(payment, "visit_id"));
    }

    /** The patient of a payment: its snapshot, with the visit's current details when the visit is stored. */
    private JsonObject patientOf(JsonObject payment) {
        JsonObject patient = payment.has("patient") && payment.get("patient").isJsonObject()
                ? payment.getAsJsonObject("patient").deepCopy() : new JsonObject();
        JsonObject visit = visitOf(payment);
        if (visit != null) {
            for (String field : new String[] {"name", "gender", "age", "age_month", "weight", "patient_person_id", "profile_photo"}) {
                if (visit.has(field)) patient.add(field, visit.get(field));
            }
        }
        return patient;
    }

    private static String prescriptionDate(JsonObject visit) {
        if (visit == null || !visit.has("prescription") || !visit.get("prescription").isJsonObject()) return null;
        JsonObject prescription = visit.getAsJsonObject("prescription");
        String at = Routes.text(prescription, "uploaded_at");
        return at != null ? at : prescription.has("file") ? Routes.text(visit, "created_at") : null;
    }

    private double config(String name) {
        JsonObject row = findOne("configs/fields/payments", r -> name.equals(Routes.text(r, "name")));
        return row == null ? 0 : number(row, "value");
    }

    private JsonObject findOne(String path, java.util.function.Predicate<JsonObject> test) {
        for (JsonElement element : store.list(path)) {
            if (test.test(element.getAsJsonObject())) return element.getAsJsonObject();
        }
        return null;
    }

    /** A paged answer like Laravel's paginator: {data, meta, links, message}. */
    private static Routes.Reply page(Routes.Request request, JsonArray rows, String path) {
        return HistoryRoutes.paged(request, path, rows, PER_PAGE);
    }

    private static int queryInt(Routes.Request request, String name) {
        try {
            return Integer.parseInt(request.query().getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intField(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        if (value == null || !value.isJsonPrimitive()) return 0;
        try {
            return value.getAsJsonPrimitive().isBoolean() ? (value.getAsBoolean() ? 1 : 0) : (int) Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        if (value == null || !value.isJsonPrimitive()) return 0;
        try {
            return Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static LocalDateTime dateTime(String text) {
        if (text == null) return null;
        try {
            return LocalDateTime.parse(text, DATE_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Instant instant(String text) {
        if (text == null) return null;
        try {
            return Instant.parse(text);
        } catch (RuntimeException e) {
            LocalDateTime local = dateTime(text);
            return local == null ? null : local.toInstant(ZoneOffset.UTC);
        }
    }

    private static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    private static String label(String field) {
        return field.replace('_', ' ');
    }

    private static void error(JsonObject errors, String field, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
    }

    private static void invalidIf(JsonObject errors) {
        if (errors.size() > 0) throw new Routes.ApiError(422, "The given data was invalid.", errors);
    }
}
