/*
 * Maps each post in a list reply to a flat bean of string fields covering ids, live-interaction
 * timing, media URLs, counts, class placement and who posted it. Only getters exist, so the bean
 * is read-only to callers.
 */
package com.normenia.api.response;

/** A class's online-class posts: videos, images and live interactions, with their counts. */
public class GetOnlineVideosResponse extends ListResponse<GetOnlineVideosResponse.ParametersBean> {

    /**
     * ParametersBean has no constructor or setters; its values come only from the parsed reply.
     */
    public static class ParametersBean {
        /**
         * Every field is a String, even the counts and yes/no flags, so callers must parse or
         * compare text; absent keys leave null rather than 0 or false.
         */
        private String video_id, is_live_interaction, meeting_url, start_time, end_time, interaction_date, duration, is_video, video_url, views_count, assingment_count, is_like, like_count, answer_count, question_count, standard, section, part, chapter, created_date, subject, topic, posted_staff_name, image_url, posted_image_path, status, zoom_attendees_count;

        public String getVideo_id() {
            return video_id;
        }

        /**
         * The flag is kept as a string, so compare its text rather than treating it as a boolean.
         */
        public String getIs_live_interaction() {
            return is_live_interaction;
        }

        public String getMeeting_url() {
            return meeting_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getInteraction_date() {
            return interaction_date;
        }

        public String getDuration() {
            return duration;
        }

        public String getIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        /**
         * The views, assignment, like, answer and question counts are strings such as "12"; check
         * for null, then call Integer.parseInt before any arithmetic.
         */
        public String getViews_count() {
            return views_count;
        }

        public String getAssingment_count() {
            return assingment_count;
        }

        public String getIs_like() {
            return is_like;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public String getQuestion_count() {
            return question_count;
        }

        public String getStandard() {
            return standard;
        }

        public String getSection() {
            return section;
        }

        public String getPart() {
            return part;
        }

        public String getChapter() {
            return chapter;
        }

        /**
         * created_date is the raw server string; no date parsing happens in this class.
         */
        public String getCreated_date() {
            return created_date;
        }

        public String getSubject() {
            return subject;
        }

        public String getTopic() {
            return topic;
        }

        public String getPosted_staff_name() {
            return posted_staff_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getPosted_image_path() {
            return posted_image_path;
        }

        public String getStatus() {
            return status;
        }

        public String getZoom_attendees_count() {
            return zoom_attendees_count;
        }
    }
}
