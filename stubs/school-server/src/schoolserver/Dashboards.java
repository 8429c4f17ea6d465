package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.SchoolServer.str;

/** The endpoints behind the dashboards: account, app version, banners, modules, figures, devices. */
class Dashboards {

    static void register(SchoolServer s) {
        s.on("getAccountValidity.php", p -> {
            JsonObject user = s.find("users", "login_id", str(p, "login_id"));
            return user != null && user.get("active").getAsBoolean() ? ok("Account is valid", null) : fail("This account is no longer valid");
        });
        s.on("getAppVersion.php", p -> ok("Latest version", s.data.get("app_version")));
        s.on("getBannerImages.php", p -> ok("Banners", s.list("banners")));
        s.on("getModules.php", p -> ok("Hidden modules", s.where("modules",
                m -> str(m, "user_type_id").equals(str(p, "user_type_id")) && m.get("is_active").getAsInt() == 0)));
        s.on("getDashboardParameters.php", p -> {
            JsonObject student = s.find("students", "student_id", str(p, "user_id"));
            if (student == null) return fail("No such student");
            JsonObject d = figures(s, str(p, "user_id"));
            JsonObject section = s.find("sections", "section_id", str(student, "section_id"));
            d.add("standard_id", section.get("standard_id"));
            d.add("section_id", section.get("section_id"));
            d.add("std_name", s.find("standards", "standard_id", str(section, "standard_id")).get("standard_description"));
            d.add("sec_name", section.get("section_description"));
            for (String key : new String[]{"roll_number", "image_path", "is_qr_code_activated", "smartClassUserId"}) d.add(key, student.get(key));
            return ok("Dashboard", one(d));
        });
        s.on("getStaffDashboardParameters.php", p -> {
            JsonObject staff = s.find("staff", "staff_id", str(p, "user_id"));
            if (staff == null) return fail("No such staff member");
            JsonObject d = figures(s, str(p, "user_id"));
            JsonArray incharge = s.where("sections", c -> str(staff, "staff_id").equals(str(c, "incharge_staff_id")));
            if (incharge.size() > 0) {
                JsonObject section = incharge.get(0).getAsJsonObject();
                d.addProperty("incharge_class", str(s.find("standards", "standard_id", str(section, "standard_id")), "standard_description")
                        + " - " + str(section, "section_description"));
            }
            d.addProperty("total_students_in_school", String.valueOf(s.list("students").size()));
            d.addProperty("no_of_sections", String.valueOf(s.list("sections").size()));
            d.addProperty("total_staffs_in_school", String.valueOf(s.list("staff").size()));
            d.add("image_path", staff.get("image_path"));
            return ok("Dashboard", one(d));
        });
        s.on("register_device.php", p -> {
            s.list("devices").add(p);
            return ok("Device registered", null);
        });
    }

    /** The school's settings with this user's figures of the day. */
    private static JsonObject figures(SchoolServer s, String userId) {
        JsonObject d = s.data.getAsJsonObject("school").deepCopy();
        JsonElement own = s.data.getAsJsonObject("dashboard").get(userId);
        if (own != null) for (java.util.Map.Entry<String, JsonElement> e : own.getAsJsonObject().entrySet()) d.add(e.getKey(), e.getValue());
        return d;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
