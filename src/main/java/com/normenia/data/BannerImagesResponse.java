/*
 * Reads a success flag and a list of banners, each an image and a title; unlike ParametersResponse
 * it has no message field, and its flag getter is getSuccess.
 */
package com.normenia.data;

import java.util.List;

public class BannerImagesResponse {

    private boolean success;
    private List<Parameter> parameters;

    public boolean getSuccess() {
        return success;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    /**
     * Unlike the response beans, Parameter has setters, so callers can change a banner after
     * parsing.
     */
    public static class Parameter {
        private String banner_image;
        private String banner_title;

        public String getBannerImage() {
            return banner_image;
        }

        public void setBannerImage(String banner_image) {
            this.banner_image = banner_image;
        }

        public String getBannerTitle() {
            return banner_title;
        }

        public void setBannerTitle(String banner_title) {
            this.banner_title = banner_title;
        }
    }
}
