package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.SchoolServer.str;

/**
 * The fee endpoints. Every figure is computed from the seed's schedules (components, by term for a
 * term-wise schedule), each student's adjustments (concession, fine, instalment charge and
 * waiver) and the payments made. Schedule dates are days from today.
 */
class Fees {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(SchoolServer s) {
        s.on("getPaymentSchedules.php", p -> {
            if (s.find("students", "student_id", str(p, "student_id")) == null) return fail("No such student");
            JsonArray schedules = new JsonArray();
            for (JsonElement e : s.list("fee_schedules")) {
                JsonObject schedule = e.getAsJsonObject();
                JsonObject f = figures(s, str(p, "student_id"), schedule, null);
                JsonObject row = schedule(schedule);
                for (String key : new String[]{"status", "app_fee_view", "term_ids", "unpaid_term_ids"}) row.add(key, f.get(key));
                row.addProperty("amount", f.get("final_payable").getAsString());
                row.addProperty("fine", f.get("fine").getAsString());
                schedules.add(row);
            }
            return s.okOrFail(schedules, "No fee schedules");
        });
        s.on("getPaymentScheduleDetails.php", p -> {
            JsonObject schedule = s.find("fee_schedules", "schedule_id", str(p, "schedule_id"));
            if (schedule == null || s.find("students", "student_id", str(p, "student_id")) == null) return fail("No such schedule");
            JsonObject f = figures(s, str(p, "student_id"), schedule, str(p, "term_ids"));
            f.add("payu_env", s.data.getAsJsonObject("school").get("payu_env"));
            f.add("payu_mid", s.data.getAsJsonObject("school").get("payu_mid"));
            return ok("Fee details", f);
        });
        s.on("initializeTransaction.php", p -> {
            JsonObject student = s.find("students", "student_id", str(p, "student_id"));
            if (student == null || s.find("fee_schedules", "schedule_id", str(p, "schedule_id")) == null) return fail("No such schedule");
            JsonObject txn = new JsonObject();
            txn.addProperty("transaction_id", "TXN" + (1001 + s.list("transactions").size()));
            for (String key : new String[]{"student_id", "schedule_id", "unpaid_term_ids"}) txn.add(key, p.get(key));
            txn.addProperty("amount", money(number(str(p, "amount")) + number(str(p, "fine"))));
            txn.addProperty("status", "pending");
            s.list("transactions").add(txn);
            JsonObject section = s.find("sections", "section_id", str(student, "section_id"));
            JsonObject payer = new JsonObject();
            payer.add("transactionId", txn.get("transaction_id"));
            payer.add("firstName", student.get("first_name"));
            for (String key : new String[]{"admission_number", "date_of_birth", "father_name", "fatherMailId", "fatherMobilePhone"}) payer.add(key, student.get(key));
            payer.add("section_description", section.get("section_description"));
            payer.add("standard_description", s.find("standards", "standard_id", str(section, "standard_id")).get("standard_description"));
            return ok("Transaction " + str(txn, "transaction_id") + " started", payer);
        });
        s.on("rzp_complete_payment.php", p -> {
            JsonObject txn = s.find("transactions", "transaction_id", str(p, "transaction_id"));
            if (txn == null || !str(txn, "student_id").equals(str(p, "student_id")) || !"pending".equals(str(txn, "status"))) {
                return fail("No pending transaction " + str(p, "transaction_id"));
            }
            txn.addProperty("status", "paid");
            txn.add("rzp_transaction_id", p.get("rzp_transaction_id"));
            pay(s, txn);
            return ok("Payment of Rs " + str(txn, "amount") + " received, transaction " + str(txn, "transaction_id"), null);
        });
        s.on("payu_hash_generation.php", p -> {
            String salt = str(s.data.getAsJsonObject("school"), "payu_salt");
            StringBuilder payment = new StringBuilder();
            for (String key : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"}) {
                payment.append(str(p, key) == null ? "" : str(p, key)).append('|');
            }
            JsonObject hashes = new JsonObject();
            hashes.addProperty("payment_hash", sha512(payment + "|||||" + salt));
            String[][] commands = {{"get_merchant_ibibo_codes_hash", "get_merchant_ibibo_codes"}, {"vas_for_mobile_sdk_hash", "vas_for_mobile_sdk"},
                    {"payment_related_details_for_mobile_sdk_hash", "payment_related_details_for_mobile_sdk"}, {"delete_user_card_hash", "delete_user_card"},
                    {"get_user_cards_hash", "get_user_cards"}, {"edit_user_card_hash", "edit_user_card"}, {"save_user_card_hash", "save_user_card"},
                    {"check_offer_status_hash", "check_offer_status"}, {"check_isDomestic_hash", "check_isDomestic"}};
            for (String[] c : commands) hashes.addProperty(c[0], sha512(str(p, "key") + "|" + c[1] + "|default|" + salt));
            return ok("Hashes", hashes);
        });
    }

    /** The staff's fee report: schedules, counters, and totals by schedule, class and day. */
    static void registerReport(SchoolServer s) {
        s.on("getAllPaymentSchedules.php", p -> {
            JsonObject user = s.find("users", "from_user_id", str(p, "user_id"));
            if (user == null || "4".equals(str(user, "login_type"))) return fail("The fee report is for staff");
            JsonArray schedules = new JsonArray();
            for (JsonElement e : s.list("fee_schedules")) {
                schedules.add(schedule(e.getAsJsonObject()));
            }
            return s.okOrFail(schedules, "No fee schedules");
        });
        s.on("getCounterList.php", p -> s.find("users", "login_id", str(p, "login_id")) == null ? fail("Unknown login")
                : s.okOrFail(s.list("fee_counters"), "No fee counters"));
        s.on("getFeesDetailSchedule.php", p -> scheduleTotals(s, p, false));
        s.on("getTermWiseDetails.php", p -> scheduleTotals(s, p, true));
        s.on("getFeeDetailsByScheduleAndClass.php", p -> {
            JsonObject schedule = s.find("fee_schedules", "schedule_id", str(p, "schedule_id"));
            if (schedule == null) return fail("No such schedule");
            JsonArray splitups = new JsonArray();
            JsonObject totals = totals(s, schedule, "0", st -> str(p, "class_id").equals(str(s.find("sections", "section_id", str(st, "section_id")), "standard_id")), splitups);
            totals.add("students_splitups", splitups);
            return ok("Class fees", totals);
        });
        s.on("getStudentFeesCollections.php", p -> {
            String counter = str(p, "counter_login_id") == null ? "0" : str(p, "counter_login_id");
            JsonArray splitups = new JsonArray();
            double total = 0;
            for (JsonElement e : s.list("students")) {
                JsonObject student = e.getAsJsonObject();
                double collected = collected(s, str(student, "student_id"), null, counter, str(p, "date"));
                if (collected == 0) continue;
                JsonObject row = student(student);
                row.addProperty("collected_amount", collected);
                splitups.add(row);
                total += collected;
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("tot_collected", total);
            totals.addProperty("tot_collected_student", splitups.size());
            totals.addProperty("tot_student", s.list("students").size());
            totals.add("students_splitups", splitups);
            return ok("Collections of " + str(p, "date"), totals);
        });
    }

    private static JsonObject scheduleTotals(SchoolServer s, JsonObject p, boolean termWise) {
        JsonObject schedule = s.find("fee_schedules", "schedule_id", str(p, "schedule_id"));
        if (schedule == null) return fail("No such schedule");
        if (termWise && !"TERM_WISE".equals(str(schedule, "app_fee_view"))) return fail("Not a term-wise schedule");
        return ok("Schedule totals", totals(s, schedule, str(p, "counter_login_id"), st -> true, null));
    }

    /** A schedule's totals over these students, payments taken at this counter ("0" for all). */
    private static JsonObject totals(SchoolServer s, JsonObject schedule, String counter, java.util.function.Predicate<JsonObject> students, JsonArray splitups) {
        double[] sum = new double[8];
        int all = 0, paying = 0;
        for (JsonElement e : s.list("students")) {
            JsonObject student = e.getAsJsonObject();
            if (!students.test(student)) continue;
            JsonObject f = figures(s, str(student, "student_id"), schedule, null);
            double allocated = 0;
            for (JsonElement c : f.getAsJsonArray("components")) allocated += c.getAsJsonObject().get("amount").getAsDouble();
            double collected = collected(s, str(student, "student_id"), schedule, counter, null);
            double[] row = {allocated, number(f.get("final_payable").getAsString()), collected, number(f.get("rem_amnt_to_pay").getAsString()),
                    Math.min(f.get("fine").getAsDouble(), collected), number(f.get("rem_conc_amnt").getAsString()),
                    number(f.get("total_insta_waiver_amount").getAsString()), number(f.get("total_insta_charge").getAsString())};
            for (int i = 0; i < row.length; i++) sum[i] += row[i];
            all++;
            if (collected > 0) paying++;
            if (splitups != null) {
                JsonObject split = student(student);
                String[] keys = {"allocated_amount", "receivable_amount", "collected_amount", "pending_amount", "fine_amt", "concession_amount", "insta_waiver_amount", "insta_charge"};
                for (int i = 0; i < keys.length; i++) split.addProperty(keys[i], row[i]);
                splitups.add(split);
            }
        }
        JsonObject t = new JsonObject();
        String[] keys = {"tot_allocated", "tot_receivable", "tot_collected", "tot_pending", "tot_fine_collected", "tot_concession", "tot_insta_waiver", "tot_insta_charge"};
        for (int i = 0; i < keys.length; i++) t.addProperty(keys[i], sum[i]);
        t.addProperty("tot_student", all);
        t.addProperty("tot_collected_student", paying);
        t.addProperty("per_collected", sum[1] == 0 ? 0 : Math.round(sum[2] * 10000 / sum[1]) / 100.0);
        return t;
    }

    private static JsonObject student(JsonObject student) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"student_id", "first_name", "roll_number", "admission_number"}) row.add(key, student.get(key));
        return row;
    }

    /** What the student paid on the schedule (any when null), at the counter ("0" for all), on the date (any when null). */
    static double collected(SchoolServer s, String studentId, JsonObject schedule, String counter, String date) {
        return sum(s, p -> studentId.equals(str(p, "student_id")) && (schedule == null || str(schedule, "schedule_id").equals(str(p, "schedule_id")))
                && ("0".equals(counter) || counter.equals(str(p, "counter_login_id")))
                && (date == null || LocalDate.now().plusDays(p.get("day").getAsLong()).toString().equals(date)));
    }

    /** What the student owes on the schedule (or on these of its terms), and has paid. */
    static JsonObject figures(SchoolServer s, String studentId, JsonObject schedule, String termIds) {
        boolean termWise = "TERM_WISE".equals(str(schedule, "app_fee_view"));
        List<String> terms = termIds == null || termIds.isEmpty() ? null : Arrays.asList(termIds.split(","));
        JsonArray components = new JsonArray();
        StringBuilder allTerms = new StringBuilder(), unpaidTerms = new StringBuilder();
        for (JsonElement t : termWise ? schedule.getAsJsonArray("terms") : one(schedule)) {
            String termId = str(t.getAsJsonObject(), "term_id");
            if (terms != null && !terms.contains(termId)) continue;
            double termTotal = 0;
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("components")) {
                components.add(c);
                termTotal += c.getAsJsonObject().get("amount").getAsDouble();
            }
            if (termWise) {
                allTerms.append(allTerms.length() > 0 ? "," : "").append(termId);
                if (paid(s, studentId, schedule, termId) < termTotal) unpaidTerms.append(unpaidTerms.length() > 0 ? "," : "").append(termId);
            }
        }
        JsonObject adjustment = null;
        for (JsonElement a : s.list("fee_adjustments")) {
            if (studentId.equals(str(a.getAsJsonObject(), "student_id")) && str(schedule, "schedule_id").equals(str(a.getAsJsonObject(), "schedule_id"))) adjustment = a.getAsJsonObject();
        }
        double total = 0, paid = 0;
        for (JsonElement c : components) total += c.getAsJsonObject().get("amount").getAsDouble();
        double concession = amount(adjustment, "concession"), fine = amount(adjustment, "fine");
        double charge = amount(adjustment, "insta_charge"), waiver = amount(adjustment, "insta_waiver");
        JsonArray payments = new JsonArray();
        for (JsonElement e : s.list("fee_payments")) {
            JsonObject payment = e.getAsJsonObject();
            if (studentId.equals(str(payment, "student_id")) && str(schedule, "schedule_id").equals(str(payment, "schedule_id"))
                    && (terms == null || terms.contains(str(payment, "term_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("date", LocalDate.now().plusDays(payment.get("day").getAsLong()).format(DATE));
                row.add("amount", payment.get("amount"));
                payments.add(row);
                paid += payment.get("amount").getAsDouble();
            }
        }
        double finalPayable = total - concession + fine + charge - waiver;
        double remaining = Math.max(0, finalPayable - paid);
        LocalDate due = LocalDate.now().plusDays(schedule.get("to_day").getAsLong());
        String status = remaining == 0 ? (paid > finalPayable ? "Overpaid" : "Paid")
                : due.isBefore(LocalDate.now()) ? "Overdue"
                : due.isBefore(LocalDate.now().plusDays(31)) ? "Pay by duedate " + due.format(DATE)
                : paid > 0 ? "Partially Paid" : "Unpaid";
        JsonObject f = new JsonObject();
        f.addProperty("status", status);
        f.add("app_fee_view", schedule.get("app_fee_view"));
        f.addProperty("term_ids", allTerms.toString());
        f.addProperty("unpaid_term_ids", unpaidTerms.toString());
        f.addProperty("fine", (int) fine);
        f.addProperty("total_insta_charge", money(charge));
        f.addProperty("total_insta_waiver_amount", money(waiver));
        f.addProperty("final_payable", money(finalPayable));
        f.addProperty("rem_conc_amnt", money(concession));
        f.addProperty("rem_amnt_to_pay", money(remaining));
        f.addProperty("rem_amnt_to_pay_without_fine", money(Math.max(0, remaining - fine)));
        JsonArray concessions = new JsonArray();
        if (concession > 0) {
            JsonObject c = new JsonObject();
            c.addProperty("amount", (int) concession);
            concessions.add(c);
        }
        f.add("concessions", concessions);
        f.add("components", components);
        f.add("payment", payments);
        return f;
    }

    /** Records a completed transaction as payments, term by term for a term-wise schedule. */
    private static void pay(SchoolServer s, JsonObject txn) {
        JsonObject schedule = s.find("fee_schedules", "schedule_id", str(txn, "schedule_id"));
        String studentId = str(txn, "student_id");
        double left = number(str(txn, "amount"));
        String[] terms = str(txn, "unpaid_term_ids") == null || str(txn, "unpaid_term_ids").isEmpty() ? new String[]{null} : str(txn, "unpaid_term_ids").split(",");
        for (int i = 0; i < terms.length; i++) {
            // each term gets what it still owes; the last also takes the fine and charges
            double amount = i == terms.length - 1 ? left : Math.min(left, termTotal(schedule, terms[i]) - paid(s, studentId, schedule, terms[i]));
            left -= amount;
            JsonObject payment = new JsonObject();
            payment.addProperty("student_id", studentId);
            payment.add("schedule_id", schedule.get("schedule_id"));
            if (terms[i] != null) payment.addProperty("term_id", terms[i]);
            payment.addProperty("amount", amount);
            payment.addProperty("day", 0);
            payment.addProperty("counter_login_id", "");
            payment.add("transaction_id", txn.get("transaction_id"));
            s.list("fee_payments").add(payment);
        }
    }

    private static double termTotal(JsonObject schedule, String termId) {
        double total = 0;
        for (JsonElement t : schedule.getAsJsonArray("terms")) {
            if (!termId.equals(str(t.getAsJsonObject(), "term_id"))) continue;
            for (JsonElement c : t.getAsJsonObject().getAsJsonArray("components")) total += c.getAsJsonObject().get("amount").getAsDouble();
        }
        return total;
    }

    /** What the student paid on the schedule's term. */
    static double paid(SchoolServer s, String studentId, JsonObject schedule, String termId) {
        return sum(s, p -> studentId.equals(str(p, "student_id")) && str(schedule, "schedule_id").equals(str(p, "schedule_id")) && termId.equals(str(p, "term_id")));
    }

    private static double sum(SchoolServer s, java.util.function.Predicate<JsonObject> payments) {
        double paid = 0;
        for (JsonElement e : s.list("fee_payments")) if (payments.test(e.getAsJsonObject())) paid += e.getAsJsonObject().get("amount").getAsDouble();
        return paid;
    }

    /** A schedule as the app lists it: id, title, dates and view. */
    private static JsonObject schedule(JsonObject schedule) {
        JsonObject row = new JsonObject();
        row.add("feesPaymentScheduleId", schedule.get("schedule_id"));
        row.add("paymentScheduleTitle", schedule.get("title"));
        row.addProperty("date", date(schedule, "from_day") + " - " + date(schedule, "to_day"));
        row.add("app_fee_view", schedule.get("app_fee_view"));
        return row;
    }

    static String date(JsonObject schedule, String day) {
        return LocalDate.now().plusDays(schedule.get(day).getAsLong()).format(DATE);
    }

    private static double amount(JsonObject o, String key) {
        return o == null ? 0 : o.get(key).getAsDouble();
    }

    static double number(String s) {
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String money(double amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
