package schoolserver;

import com.google.gson.JsonObject;

import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.str;

/** The endpoints behind the gate keeper's visitor form: staff, standards, sections, students. */
class Visitors {

    static void register(SchoolServer s) {
        s.on("getListAllTeachers.php", p -> s.okOrFail(s.where("staff", t -> str(p, "is_active").equals(str(t, "is_active"))), "No teachers found"));
        s.on("getListAllTeachersSub.php", p -> s.okOrFail(s.where("staff",
                t -> str(p, "sub_admin_login_id").equals(str(t, "sub_admin_login_id"))), "No teachers under this sub admin"));
        s.on("getAllStandardsInSchool.php", p -> s.find("users", "login_id", str(p, "login_id")) == null
                ? fail("Unknown login") : s.okOrFail(s.list("standards"), "No standards in the school"));
        s.on("StaffGetHandlingStandards.php", p -> s.okOrFail(s.where("standards",
                std -> s.where("sections", c -> teaches(s, str(p, "staff_id"), c) && str(std, "standard_id").equals(str(c, "standard_id"))).size() > 0),
                "No standards assigned to you"));
        s.on("getAllSectionByStandardId.php", p -> s.okOrFail(s.where("sections",
                c -> str(p, "standard_id").equals(str(c, "standard_id"))), "No sections in this standard"));
        s.on("StaffGetHandlingSectionByStd.php", p -> s.okOrFail(s.where("sections",
                c -> str(p, "standard_id").equals(str(c, "standard_id")) && teaches(s, str(p, "staff_id"), c)), "No sections assigned to you"));
        s.on("getListStudents.php", p -> s.okOrFail(s.where("students",
                st -> str(p, "section_id").equals(str(st, "section_id"))), "No students in this section"));
    }

    /** Whether the staff member teaches a subject in this section. */
    static boolean teaches(SchoolServer s, String staffId, JsonObject section) {
        return s.where("assignments", a -> str(a, "staff_id").equals(staffId) && str(a, "section_id").equals(str(section, "section_id"))).size() > 0;
    }
}
