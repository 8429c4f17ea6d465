package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import static schoolserver.SchoolServer.fail;
import static schoolserver.SchoolServer.ok;
import static schoolserver.SchoolServer.str;

/**
 * The online-class endpoints: a section's posts (videos, images and live interactions) with their
 * counts, likes, views, joins, the posts' tasks and attachments, and the lists of students behind
 * them. Post times are given in the seed relative to now.
 */
class OnlineClasses {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(SchoolServer s) {
        s.on("getOnlineVideos.php", p -> {
            JsonObject student = s.find("students", "student_id", str(p, "user_id"));
            String section = student != null ? str(student, "section_id") : str(p, "section_id");
            JsonArray posts = new JsonArray();
            for (JsonElement e : s.list("online_posts")) {
                JsonObject post = e.getAsJsonObject();
                if (section == null || section.isEmpty() ? str(p, "user_id").equals(str(post, "posted_staff_id")) : section.equals(str(post, "section_id"))) {
                    posts.add(post(s, post, str(p, "user_id")));
                }
            }
            return s.okOrFail(posts, "No posts for your class yet");
        });
        s.on("likeVideo.php", p -> {
            JsonObject post = s.find("online_posts", "video_id", str(p, "video_id"));
            if (post == null) return fail("No such post");
            if (!toggle(s.list("post_likes"), str(p, "video_id"), str(p, "user_id"))) {
                s.list("post_likes").add(mark(str(p, "video_id"), str(p, "user_id")));
            }
            JsonArray one = new JsonArray();
            one.add(post(s, post, str(p, "user_id")));
            return ok("Like updated", one);
        });
        s.on("putVideoView.php", p -> {
            if (s.find("online_posts", "video_id", str(p, "video_id")) == null) return fail("No such post");
            if (s.where("post_views", v -> str(p, "video_id").equals(str(v, "video_id")) && str(p, "user_id").equals(str(v, "student_id"))).size() == 0) {
                s.list("post_views").add(mark(str(p, "video_id"), str(p, "user_id")));
            }
            return ok("View counted", null);
        });
        s.on("setVideoActive.php", p -> {
            JsonObject post = s.find("online_posts", "video_id", str(p, "video_id"));
            if (post == null) return fail("No such post");
            post.add("status", p.get("status"));
            return ok("1".equals(str(p, "status")) ? "The post is active" : "The post is inactive", null);
        });
        s.on("joinMeeting.php", p -> {
            if (s.find("online_posts", "video_id", str(p, "video_id")) == null) return fail("No such post");
            JsonObject join = mark(str(p, "video_id"), str(p, "user_id"));
            join.addProperty("joined_minutes", 0);
            s.list("post_joins").add(join);
            return ok("Joined", null);
        });
        s.on("getClassTask.php", p -> {
            JsonObject task = s.find("tasks", "video_id", str(p, "video_id"));
            if (task == null) return fail("No task for this post");
            JsonArray options = new JsonArray();
            for (JsonElement e : task.getAsJsonArray("options")) {
                JsonObject option = e.getAsJsonObject().deepCopy();
                option.addProperty("answered_count", String.valueOf(s.where("task_answers", a -> str(option, "mcq_id").equals(str(a, "mcq_id"))).size()));
                options.add(option);
            }
            JsonObject result = new JsonObject();
            result.add("assignment_id", task.get("assignment_id"));
            result.add("options_name_params", options);
            return ok("Task results", result);
        });
        s.on("getAttachments.php", p -> s.okOrFail(s.where("attachments", a -> (str(p, "video_id") != null && str(p, "video_id").equals(str(a, "video_id")))
                || (str(p, "ans_id") != null && str(p, "ans_id").equals(str(a, "ans_id")))), "No attachments"));
        s.on("downloadAttachment.php", p -> {
            if (s.find("attachments", "attach_id", str(p, "attach_id")) == null) return fail("No such attachment");
            s.list("attachment_downloads").add(p);
            return ok("Download recorded", null);
        });
        s.on("getSubmittedList.php", p -> ok("Submissions", students(s, str(p, "section_id"),
                st -> flag("is_answered", answered(s, st, a -> str(p, "assignment_id").equals(str(a, "assignment_id")))))));
        s.on("getMcqSubmittedList.php", p -> {
            JsonArray chose = new JsonArray();
            for (JsonElement e : s.where("task_answers", a -> str(p, "mcq_id").equals(str(a, "mcq_id")))) {
                JsonObject row = row(s.find("students", "student_id", str(e.getAsJsonObject(), "student_id")));
                row.addProperty("is_answered", "1");
                chose.add(row);
            }
            return ok(chose.size() == 0 ? "Nobody chose this option" : "Students", chose);
        });
        s.on("getAbsenteesViewList.php", p -> postStudents(s, p, (post, st) -> flag("is_viewed",
                s.where("post_views", v -> str(post, "video_id").equals(str(v, "video_id")) && str(st, "student_id").equals(str(v, "student_id"))).size() > 0)));
        s.on("getZoomStudentList.php", p -> postStudents(s, p, (post, st) -> {
            JsonArray joins = s.where("post_joins", j -> str(post, "video_id").equals(str(j, "video_id")) && str(st, "student_id").equals(str(j, "student_id")));
            JsonObject o = flag("is_attend", joins.size() > 0);
            if (joins.size() > 0) o.addProperty("joined_date", at(joins.get(0).getAsJsonObject().get("joined_minutes").getAsLong()));
            return o;
        }));
        s.on("getOptionWiseStudents.php", p -> {
            JsonArray done = new JsonArray();
            for (JsonElement e : s.where("test_attempts", a -> str(p, "video_id").equals(str(a, "video_id")))) {
                done.add(row(s.find("students", "student_id", str(e.getAsJsonObject(), "student_id"))));
            }
            return ok(done.size() == 0 ? "Nobody has completed this test" : "Completed", done);
        });
        s.on("getTestAttendees.php", p -> ok("Test attendees", students(s, str(p, "section_id"), st -> flag("is_answered",
                s.where("test_attempts", a -> str(p, "video_id").equals(str(a, "video_id")) && str(st, "student_id").equals(str(a, "student_id"))).size() > 0))));
        s.on("allowRetryTest.php", p -> {
            JsonObject student = s.find("students", "student_id", str(p, "student_id"));
            if (student == null || !toggle(s.list("test_attempts"), str(p, "video_id"), str(p, "student_id"))) {
                return fail("This student has not taken the test");
            }
            return ok(str(student, "first_name") + " may take the test again", null);
        });
    }

    /** A post as the feed shows it, with its counts and this user's like. */
    private static JsonObject post(SchoolServer s, JsonObject post, String userId) {
        JsonObject o = post.deepCopy();
        String id = str(post, "video_id");
        JsonObject section = s.find("sections", "section_id", str(post, "section_id"));
        JsonObject staff = s.find("staff", "staff_id", str(post, "posted_staff_id"));
        o.add("section", section.get("section_description"));
        o.add("standard", s.find("standards", "standard_id", str(section, "standard_id")).get("standard_description"));
        o.add("posted_staff_name", staff.get("first_name"));
        o.add("posted_image_path", staff.get("image_path"));
        o.addProperty("created_date", LocalDateTime.now().plusDays(post.get("created_day").getAsLong()).format(TIME));
        o.addProperty("views_count", String.valueOf(s.where("post_views", v -> id.equals(str(v, "video_id"))).size()));
        o.addProperty("like_count", String.valueOf(s.where("post_likes", v -> id.equals(str(v, "video_id"))).size()));
        o.addProperty("is_like", s.where("post_likes", v -> id.equals(str(v, "video_id")) && userId.equals(str(v, "student_id"))).size() > 0 ? "1" : "0");
        o.addProperty("zoom_attendees_count", String.valueOf(s.where("post_joins", v -> id.equals(str(v, "video_id"))).size()));
        JsonArray tasks = s.where("tasks", t -> id.equals(str(t, "video_id")));
        o.addProperty("assingment_count", String.valueOf(tasks.size()));
        o.addProperty("question_count", String.valueOf(s.where("students", st -> str(post, "section_id").equals(str(st, "section_id"))).size()));
        o.addProperty("answer_count", String.valueOf(s.where("students", st -> answered(s, st, a -> s.where("tasks",
                t -> id.equals(str(t, "video_id")) && str(t, "assignment_id").equals(str(a, "assignment_id"))).size() > 0)).size()));
        if (post.has("start_minutes")) {
            LocalDateTime start = LocalDateTime.now().plusMinutes(post.get("start_minutes").getAsLong());
            o.addProperty("interaction_date", start.toLocalDate().toString());
            o.addProperty("start_time", start.toLocalTime().withNano(0).toString());
            o.addProperty("end_time", start.plusMinutes(Long.parseLong(str(post, "duration"))).toLocalTime().withNano(0).toString());
        }
        return o;
    }

    private static boolean answered(SchoolServer s, JsonObject student, java.util.function.Predicate<JsonObject> answers) {
        return s.where("task_answers", a -> str(student, "student_id").equals(str(a, "student_id")) && answers.test(a)).size() > 0;
    }

    /** The post's section's students, each with the flags the function gives. */
    private static JsonObject postStudents(SchoolServer s, JsonObject p, java.util.function.BiFunction<JsonObject, JsonObject, JsonObject> flags) {
        JsonObject post = s.find("online_posts", "video_id", str(p, "video_id"));
        return post == null ? fail("No such post") : ok("Students", students(s, str(post, "section_id"), st -> flags.apply(post, st)));
    }

    private static JsonArray students(SchoolServer s, String sectionId, Function<JsonObject, JsonObject> flags) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.where("students", st -> str(st, "section_id").equals(sectionId))) {
            JsonObject row = row(e.getAsJsonObject());
            for (java.util.Map.Entry<String, JsonElement> f : flags.apply(e.getAsJsonObject()).entrySet()) row.add(f.getKey(), f.getValue());
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject row(JsonObject student) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"student_id", "first_name", "roll_number", "admission_number", "image_path"}) row.add(key, student.get(key));
        return row;
    }

    private static JsonObject flag(String name, boolean on) {
        JsonObject o = new JsonObject();
        o.addProperty(name, on ? "1" : "0");
        return o;
    }

    private static JsonObject mark(String videoId, String studentId) {
        JsonObject o = new JsonObject();
        o.addProperty("video_id", videoId);
        o.addProperty("student_id", studentId);
        return o;
    }

    /** Removes the (post, student) mark if there is one; says whether there was. */
    private static boolean toggle(JsonArray marks, String videoId, String studentId) {
        for (int i = 0; i < marks.size(); i++) {
            JsonObject m = marks.get(i).getAsJsonObject();
            if (videoId.equals(str(m, "video_id")) && studentId.equals(str(m, "student_id"))) {
                marks.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String at(long minutesFromNow) {
        return LocalDateTime.now().plusMinutes(minutesFromNow).format(TIME);
    }
}
