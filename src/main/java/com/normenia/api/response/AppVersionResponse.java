package com.normenia.api.response;

public class AppVersionResponse {

    private boolean success;
    private ParametersEntity parameters;

    public boolean isSuccess() {
        return success;
    }

    public ParametersEntity getParameters() {
        return parameters;
    }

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
