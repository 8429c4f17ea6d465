/*
 * Reads a single parameters object that holds a list of champion entries, each being just a
 * chapter name and a subject name.
 */
package com.normenia.api.response;

import java.util.List;

/** The student's champion badges, by chapter and subject. */
public class BadgesResponse extends ParametersResponse<BadgesResponse.ParametersBean> {

    /**
     * champion stays null unless the reply fills it, so callers should check it before iterating.
     */
    public static class ParametersBean {
        private List<ChampionBean> champion;

        public List<ChampionBean> getChampion() {
            return champion;
        }

        public static class ChampionBean {
            private String chapter_name, subject_name;

            public String getChapter_name() {
                return chapter_name;
            }

            public String getSubject_name() {
                return subject_name;
            }
        }
    }
}
