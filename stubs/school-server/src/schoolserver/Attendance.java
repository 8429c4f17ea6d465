package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.SchoolServer.str;

/**
 * The attendance endpoints. A section's marks are kept a day at a time as its absentees, each
 * with an absent type of two marks, forenoon then afternoon (1 present, 0 absent, 2 leave); a
 * student who is no absentee is present in both. Seed days and leave dates are days from today.
 */
class Attendance {

    static void register(SchoolServer s) {
        s.on("getLeaveApplications.php", p -> {
            JsonArray sections = s.where("sections", c -> str(p, "staff_id").equals(str(c, "incharge_staff_id")));
            if (sections.size() == 0) return fail("You are no class's incharge");
            LocalDate today = LocalDate.now();
            JsonArray leaves = new JsonArray();
            for (JsonElement e : s.list("leaves")) {
                JsonObject leave = e.getAsJsonObject();
                JsonObject student = s.find("students", "student_id", str(leave, "student_id"));
                if (!str(student, "section_id").equals(str(sections.get(0).getAsJsonObject(), "section_id"))
                        || today.isBefore(day(leave, "from_day")) || today.isAfter(day(leave, "to_day"))) continue;
                JsonObject row = new JsonObject();
                row.add("student_name", student.get("first_name"));
                row.add("student_roll_no", student.get("roll_number"));
                row.addProperty("image_path", str(student, "image_path").replaceFirst("^images/", ""));
                row.addProperty("date_of_application", day(leave, "applied_day").toString());
                row.add("reason", leave.get("reason"));
                leaves.add(row);
            }
            return s.okOrFail(leaves, "No leave applications today");
        });
        s.on("getStaffSections.php", p -> {
            JsonArray sections = new JsonArray();
            for (JsonElement e : s.where("sections", c -> Visitors.teaches(s, str(p, "staff_id"), c))) {
                JsonObject section = e.getAsJsonObject().deepCopy();
                section.add("standard_description", s.find("standards", "standard_id", str(section, "standard_id")).get("standard_description"));
                JsonArray subjects = new JsonArray();
                for (JsonElement a : s.where("assignments", a -> str(p, "staff_id").equals(str(a, "staff_id")) && str(section, "section_id").equals(str(a, "section_id")))) {
                    subjects.add(s.find("subjects", "subject_id", str(a.getAsJsonObject(), "subject_id")));
                }
                section.add("subjects", subjects);
                sections.add(section);
            }
            return s.okOrFail(sections, "No classes assigned to you");
        });
        s.on("getStudentsAttendance.php", p -> {
            JsonArray rows = new JsonArray();
            JsonObject day = day(s, str(p, "section_id"), str(p, "date"));
            for (JsonElement e : s.where("students", st -> str(p, "section_id").equals(str(st, "section_id")))) {
                JsonObject row = new JsonObject();
                row.add("student_id", e.getAsJsonObject().get("student_id"));
                row.add("first_name", e.getAsJsonObject().get("first_name"));
                row.addProperty("is_present", Integer.parseInt(marks(day, str(e.getAsJsonObject(), "student_id"))));
                rows.add(row);
            }
            return s.okOrFail(rows, "No students in this section");
        });
        s.on("markAttendance.php", p -> {
            if (s.find("users", "login_id", str(p, "login_id")) == null) return fail("Unknown login");
            JsonObject day = day(s, str(p, "section_id"), str(p, "date"));
            if (day != null) s.list("attendance").remove(day);
            JsonObject saved = new JsonObject();
            for (String key : new String[]{"date", "section_id", "subject_id", "absentees"}) saved.add(key, p.get(key));
            s.list("attendance").add(saved);
            return ok("Attendance saved for " + str(p, "date"), null);
        });
        s.on("getStudentAttendance.php", p -> {
            JsonObject student = s.find("students", "student_id", str(p, "student_id"));
            if (student == null) return fail("No such student");
            JsonArray days = new JsonArray();
            for (JsonElement e : s.where("attendance", d -> str(student, "section_id").equals(str(d, "section_id")))) {
                JsonObject day = new JsonObject();
                day.addProperty("date", date(e.getAsJsonObject()).toString());
                String marks = marks(e.getAsJsonObject(), str(student, "student_id"));
                day.addProperty("forenoon", marks.substring(0, 1));
                day.addProperty("afternoon", marks.substring(1));
                days.add(day);
            }
            return s.okOrFail(days, "No attendance taken yet");
        });
    }

    /** The section's saved day, or null. */
    private static JsonObject day(SchoolServer s, String sectionId, String date) {
        for (JsonElement e : s.list("attendance")) {
            JsonObject day = e.getAsJsonObject();
            if (sectionId.equals(str(day, "section_id")) && date(day).toString().equals(date)) return day;
        }
        return null;
    }

    /** The student's two marks on the day: "11" when not an absentee or nothing was taken. */
    private static String marks(JsonObject day, String studentId) {
        if (day != null) {
            for (JsonElement a : day.getAsJsonArray("absentees")) {
                if (studentId.equals(str(a.getAsJsonObject(), "student_id"))) return str(a.getAsJsonObject(), "absent_type");
            }
        }
        return "11";
    }

    private static LocalDate date(JsonObject day) {
        return day.has("date") ? LocalDate.parse(str(day, "date")) : LocalDate.now().plusDays(day.get("day").getAsLong());
    }

    private static LocalDate day(JsonObject o, String key) {
        return LocalDate.now().plusDays(o.get(key).getAsLong());
    }
}
