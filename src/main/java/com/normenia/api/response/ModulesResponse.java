package com.normenia.api.response;

import com.google.gson.annotations.SerializedName;

/** The modules that the school has switched off for this user type. */
public class ModulesResponse extends ListResponse<ModulesResponse.ParametersEntity> {

    public static class ParametersEntity {
        /**
         * These are Integer, not int, so a missing key stays null rather than 0. Only moduleName
         * is read in this class; the other fields are only written, by Gson or the setters.
         */
        @SerializedName("module_id")
        private Integer moduleId;
        @SerializedName("module_name")
        private String moduleName;
        @SerializedName("is_active")
        private Integer isActive;
        @SerializedName("added_at")
        private String addedAt;

        public void setModuleId(Integer moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setIsActive(Integer isActive) {
            this.isActive = isActive;
        }

        public void setAddedAt(String addedAt) {
            this.addedAt = addedAt;
        }

        /** The module's name, which the dashboards compare with their tile names. */
        @Override
        public String toString() {
            return moduleName;
        }
    }
}
