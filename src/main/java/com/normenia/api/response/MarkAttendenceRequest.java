/*
 * Attendance submission for one section, subject and date, with absent students given as a list of
 * AbsentRequest entries. The login id comes from saved values.
 */
package com.normenia.api.response;

import android.content.Context;

import com.normenia.global.MyFunctions;

import java.util.List;

public class MarkAttendenceRequest {
    String section_id, subject_id, date, login_id;
    List<AbsentRequest> absentees;



    public MarkAttendenceRequest(Context context, String date, String section_id, String subject_id, List<AbsentRequest> absentees) {
        this.date = date;
        this.section_id = section_id;
        this.subject_id = subject_id;
        // Uses "0" as the default argument, unlike the "" that the other requests pass.
        this.login_id = MyFunctions.getSharedPrefs(context, "login_id", "0");
        // The list is kept by reference, so later changes to it show up in this request.
        this.absentees = absentees;
    }

    public MarkAttendenceRequest() {

    }


   /**
    * An inner class, so each instance needs an enclosing MarkAttendenceRequest, as in request.new
    * AbsentRequest().
    */
   public class AbsentRequest {
        String student_id, absent_type, comments;

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setAbsent_type(String absent_type) {
            this.absent_type = absent_type;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }
    }
}
