package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.SchoolServer.str;

/** The endpoints of the class progress report, the bus tracker, the calendar and the champions. */
class Modules {

    static void register(SchoolServer s) {
        s.on("getClassProgress.php", p -> {
            JsonArray sections = s.where("sections", c -> str(p, "staff_id").equals(str(c, "incharge_staff_id")));
            if (sections.size() == 0) return fail("You are no class's incharge");
            JsonArray entries = new JsonArray();
            for (JsonElement e : s.where("class_progress", c -> str(c, "section_id").equals(str(sections.get(0).getAsJsonObject(), "section_id")))) {
                entries.add(entry(str(e.getAsJsonObject(), "message"), LocalDate.now().plusDays(e.getAsJsonObject().get("day").getAsLong())
                        .format(DateTimeFormatter.ofPattern("dd MMM yyyy"))));
            }
            return s.okOrFail(entries, "No progress entries yet");
        });
        s.on("getBusDetails.php", p -> {
            JsonObject rider = s.find("bus_riders", "student_id", str(p, "student_id"));
            if (rider == null) return fail("You do not travel by a school bus");
            JsonObject bus = s.find("buses", "bus_id", str(rider, "bus_id"));
            JsonObject details = new JsonObject(), tracking = new JsonObject(), stop = new JsonObject();
            tracking.add("latitude", bus.get("latitude"));
            tracking.add("longitude", bus.get("longitude"));
            for (String key : new String[]{"latitude", "longitude", "stop_name"}) stop.add(key, rider.get(key));
            details.add("tracking_details", tracking);
            details.add("bus_stop_details", stop);
            for (String key : new String[]{"bus_number", "driver_name", "driver_phone"}) details.add(key, bus.get(key));
            return ok("Bus details", details);
        });
        s.on("getBusMessages.php", p -> {
            JsonObject rider = s.find("bus_riders", "student_id", str(p, "student_id"));
            JsonArray messages = new JsonArray();
            for (JsonElement e : s.where("bus_messages", m -> rider != null && str(rider, "bus_id").equals(str(m, "bus_id")))) {
                messages.add(entry(str(e.getAsJsonObject(), "message"), LocalDateTime.now().plusMinutes(e.getAsJsonObject().get("minutes").getAsLong())
                        .format(DateTimeFormatter.ofPattern("dd MMM, hh:mm a"))));
            }
            return ok(messages.size() == 0 ? "No messages" : "Messages", messages);
        });
        s.on("getCalendarEvents.php", p -> {
            JsonArray events = new JsonArray();
            for (JsonElement e : s.list("events")) {
                JsonObject event = new JsonObject();
                event.addProperty("date", LocalDate.now().plusDays(e.getAsJsonObject().get("day").getAsLong()).format(DateTimeFormatter.ofPattern("dd MMM")));
                event.add("event", e.getAsJsonObject().get("event"));
                event.add("color", e.getAsJsonObject().get("color"));
                events.add(event);
            }
            return s.okOrFail(events, "No events");
        });
        s.on("getBadges.php", p -> {
            JsonObject badges = new JsonObject();
            badges.add("champion", s.where("badges", b -> str(p, "student_id").equals(str(b, "student_id"))));
            return ok("Champions", badges);
        });
    }

    private static JsonObject entry(String message, String datetime) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("datetime", datetime);
        return o;
    }
}
