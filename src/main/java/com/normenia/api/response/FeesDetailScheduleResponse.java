/*
 * Holds the reply to a per-schedule fee-details query: a success flag, a message and a
 * ParametersBean of totals for that schedule. Every total has both a getter and a setter, so the
 * bean can be filled reflectively or by hand. No value is derived from another.
 */
package com.normenia.api.response;

public class FeesDetailScheduleResponse {

    /**
     * Defaults to false when the reply does not set it.
     */
    private boolean success;
    private String message;
    /**
     * Stays null if the reply carries no parameters.
     */
    private ParametersBean parameters;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBean parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {

        /**
         * All money totals here are doubles, including tot_allocated.
         */
        private double tot_allocated;
        private double tot_concession;
        private double tot_insta_waiver;
        private double tot_insta_charge;
        /**
         * Counts are ints, so convert one side to double before dividing; 3 of 4 students gives 0
         * with int division but 0.75 with double.
         */
        private int tot_student;
        private int tot_collected_student;
        private double tot_receivable;
        private double tot_collected;
        private double tot_pending;
        private double tot_fine_collected;
        /**
         * Kept as sent; nothing here ties it to tot_collected or tot_receivable.
         */
        private double per_collected;

        public double getTot_pending() {
            return tot_pending;
        }

        /**
         * tot_pending is an independent field; this class never keeps it equal to receivable minus
         * collected.
         */
        public void setTot_pending(double tot_pending) {
            this.tot_pending = tot_pending;
        }

        public double getTot_allocated() {
            return tot_allocated;
        }

        public void setTot_allocated(double tot_allocated) {
            this.tot_allocated = tot_allocated;
        }

        public double getTot_concession() {
            return tot_concession;
        }

        public void setTot_concession(double tot_concession) {
            this.tot_concession = tot_concession;
        }

        public double getTot_insta_waiver() {
            return tot_insta_waiver;
        }

        public void setTot_insta_waiver(double tot_insta_waiver) {
            this.tot_insta_waiver = tot_insta_waiver;
        }

        public double getTot_insta_charge() {
            return tot_insta_charge;
        }

        public void setTot_insta_charge(double tot_insta_charge) {
            this.tot_insta_charge = tot_insta_charge;
        }

        public int getTot_student() {
            return tot_student;
        }

        public void setTot_student(int tot_student) {
            this.tot_student = tot_student;
        }

        public int getTot_collected_student() {
            return tot_collected_student;
        }

        public void setTot_collected_student(int tot_collected_student) {
            this.tot_collected_student = tot_collected_student;
        }

        public double getTot_receivable() {
            return tot_receivable;
        }

        public void setTot_receivable(double tot_receivable) {
            this.tot_receivable = tot_receivable;
        }

        public double getTot_collected() {
            return tot_collected;
        }

        public void setTot_collected(double tot_collected) {
            this.tot_collected = tot_collected;
        }

        public double getTot_fine_collected() {
            return tot_fine_collected;
        }

        /**
         * Unlike the same setter on the schedule-and-class response, this one takes a double, so
         * fractional fines are kept.
         */
        public void setTot_fine_collected(double tot_fine_collected) {
            this.tot_fine_collected = tot_fine_collected;
        }

        public double getPer_collected() {
            return per_collected;
        }

        public void setPer_collected(double per_collected) {
            this.per_collected = per_collected;
        }
    }
}
