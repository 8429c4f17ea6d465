package com.normenia.api.response;

import com.google.gson.annotations.SerializedName;

/** The student's school bus: where it is, and the student's stop. */
public class BusDetailsResponse extends ParametersResponse<BusDetailsResponse.ParametersEntity> {

    public static class ParametersEntity {
        /**
         * SerializedName ties these fields to the snake_case keys, so the Java names can change
         * freely.
         */
        @SerializedName("tracking_details")
        private Position trackingDetails;
        @SerializedName("bus_stop_details")
        private Position busStopDetails;

        public Position getTrackingDetails() {
            return trackingDetails;
        }

        public Position getBusStopDetails() {
            return busStopDetails;
        }
    }

    /** A place on the map; a stop has its name. */
    public static class Position {
        /**
         * Coordinates stay Strings and must be parsed before use. stop_name is null whenever the
         * reply omits it.
         */
        private String latitude, longitude, stop_name;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStopName() {
            return stop_name;
        }
    }
}
