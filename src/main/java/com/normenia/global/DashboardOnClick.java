/*
 * Maps a module key to a screen class and starts that screen with an Intent from the given
 * activity. For some keys it picks the student or the staff screen according to the saved login
 * type. Only the "online_chat" key attaches the group and login arguments as extras; every other
 * key ignores them. Keys outside the switch open nothing.
 */
package com.normenia.global;

import android.app.Activity;
import android.content.Intent;

import com.normenia.OnlineTest.OnlineTestActivity;
import com.normenia.SubjectiveTestScreens.OnlineNewSubjectiveScreens;
import com.normenia.events.News;
import com.normenia.management.managment_new.ManagementFeesActivity;
import com.normenia.management.managment_new.ManagementInfotainmentActivity;
import com.normenia.management.managment_new.ManagementStudentListActivity;
import com.normenia.news.NoticeBoardActivity;
import com.normenia.online_chat.OnlineChatUserListActivity;
import com.normenia.staff.staff_new.AttendenceActivity;
import com.normenia.staff.staff_new.HomeworkCreateActivity;
import com.normenia.staff.staff_new.StaffClassProgressReportActivity;
import com.normenia.staff.staff_new.StaffHomeworkActivity;
import com.normenia.staff.staff_new.StaffInboxActivity;
import com.normenia.student.TimeTable;
import com.normenia.student.students_new.AlbumsListActivity;
import com.normenia.student.students_new.AttendanceViewActivity;
import com.normenia.student.students_new.BusTrackerActivity;
import com.normenia.student.students_new.CalendarActivity;
import com.normenia.student.students_new.CompetitionsActivity;
import com.normenia.student.students_new.FeesListActivity;
import com.normenia.student.students_new.HolidaysListActivity;
import com.normenia.student.students_new.HomeworksActivity;
import com.normenia.student.students_new.InboxActivity;
import com.normenia.student.students_new.NewAssesmentScreen.NewAssesmentActivity;
import com.normenia.student.students_new.ProgressReportActivity;
import com.normenia.student.students_new.ProjectWorkActivity;
import com.normenia.student.students_new.VideoGalleryActivity;
import com.normenia.student.students_new.library.LibraryDashboard;

/**
 * Opens the screen of a module named by a notification. The names are the dashboard tiles'
 * notification keys; students ("4") and staff get their own screen where the two dashboards differ.
 */
public class DashboardOnClick {

    public static void openActivity(Activity activity, String type, String isGroup, String groupId, String toLoginId) {
        // A device with no saved login type counts as a student, since the default is "4"; any
        // other saved value selects the staff screens.
        boolean student = MyFunctions.getSharedPrefs(activity, "loginType", "4").equals("4");
        Class<?> screen;
        // type must not be null, because a switch on a null String throws NullPointerException;
        // keys are also matched exactly by case, so "inbox" would not match "Inbox".
        switch (type) {
            case "test": screen = OnlineTestActivity.class; break;
            // Staff get the homework creation screen for subjective tests.
            case "subjective test": screen = student ? OnlineNewSubjectiveScreens.class : HomeworkCreateActivity.class; break;
            // Both chat keys open the same list, but only "online_chat" gets the conversation
            // extras below.
            case "chat":
            case "online_chat": screen = OnlineChatUserListActivity.class; break;
            case "attendance": screen = student ? AttendanceViewActivity.class : AttendenceActivity.class; break;
            case "homework": screen = student ? HomeworksActivity.class : StaffHomeworkActivity.class; break;
            case "noticeboard": screen = NoticeBoardActivity.class; break;
            case "news": screen = News.class; break;
            case "Inbox": screen = student ? InboxActivity.class : StaffInboxActivity.class; break;
            case "fees": screen = FeesListActivity.class; break;
            // Opens the management fees screen for every login type, students included, unlike
            // "fees".
            case "fee collection": screen = ManagementFeesActivity.class; break;
            case "Students": screen = ManagementStudentListActivity.class; break;
            case "competition": screen = CompetitionsActivity.class; break;
            case "library": screen = LibraryDashboard.class; break;
            case "articles": screen = ManagementInfotainmentActivity.class; break;
            case "classtest": screen = student ? ProgressReportActivity.class : StaffClassProgressReportActivity.class; break;
            case "gallery": screen = AlbumsListActivity.class; break;
            case "video": screen = VideoGalleryActivity.class; break;
            case "timetable": screen = TimeTable.class; break;
            case "calendar": screen = CalendarActivity.class; break;
            case "holidays": screen = HolidaysListActivity.class; break;
            // For staff, an assessment key opens the student list, the same screen as "Students".
            case "assesment": screen = student ? NewAssesmentActivity.class : ManagementStudentListActivity.class; break;
            case "project": screen = ProjectWorkActivity.class; break;
            case "bus": screen = BusTrackerActivity.class; break;
            default: return;
        }
        Intent intent = new Intent(activity, screen);
        if (type.equals("online_chat")) {
            // putExtra returns the Intent, so the three extras chain; a null argument is stored as
            // a null extra.
            intent.putExtra("is_group", isGroup).putExtra("group_id", groupId).putExtra("to_login_id", toLoginId);
        }
        // The given activity is not finished, so it stays beneath the new screen.
        activity.startActivity(intent);
    }
}
