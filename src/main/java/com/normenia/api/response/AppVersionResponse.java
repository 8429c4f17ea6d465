/*
 * Wraps the latest version string and an int force_update flag; a missing flag reads as 0.
 */
package com.normenia.api.response;

public class AppVersionResponse extends ParametersResponse<AppVersionResponse.ParametersEntity> {

    public static class ParametersEntity {
        private String latest_version;
        private int force_update;

        public String getLatestVersion() {
            return latest_version;
        }

        public int getForceUpdate() {
            return force_update;
        }
    }
}
