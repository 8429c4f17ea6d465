/*
 * Lists attachment rows, each with a file name, a download URL and ids tying it to an attachment,
 * an answer and an assignment.
 */
package com.normenia.api.response;

/** The files attached to a post or an answer. */
public class ViewAttachmentResponse extends ListResponse<ViewAttachmentResponse.ParametersBean> {

    public static class ParametersBean {
        /**
         * Every value, including is_download and the ids, is a String, so compare flags as text
         * and parse ids if numbers are needed.
         */
        private String file_name, is_download, attachment_url, attach_id, ans_id, assignment_id;

        public String getFile_name() {
            return file_name;
        }

        public String getIs_download() {
            return is_download;
        }

        public String getAttachment_url() {
            return attachment_url;
        }

        public String getAttach_id() {
            return attach_id;
        }

        public String getAns_id() {
            return ans_id;
        }

        public String getAssignment_id() {
            return assignment_id;
        }
    }
}
