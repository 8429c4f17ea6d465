/*
 * Gives the schedule list the shared ListResponse wrapper, typed with ParametersEntity as its
 * item. Each entity is one schedule, with an int id and text fields for its title, date range,
 * amount, status, fine and term ids.
 */
package com.normenia.data;

import com.normenia.api.response.ListResponse;

/** A student's fee payment schedules. */
public class PaymentScheduleResponse extends ListResponse<PaymentScheduleResponse.ParametersEntity> {

    public static class ParametersEntity {
        /**
         * A primitive int, so a schedule with no id reads as 0.
         */
        private int feesPaymentScheduleId;
        private String paymentScheduleTitle, date, amount, status, fine, app_fee_view, term_ids, unpaid_term_ids;

        public int getFeesPaymentScheduleId() {
            return feesPaymentScheduleId;
        }

        public String getPaymentScheduleTitle() {
            return paymentScheduleTitle;
        }

        /** "from - to". */
        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getFine() {
            return fine;
        }

        public String getApp_fee_view() {
            return app_fee_view;
        }

        /**
         * Kept as one string, so any splitting into separate ids is up to the caller.
         */
        public String getTerm_ids() {
            return term_ids;
        }

        public String getUnpaid_term_ids() {
            return unpaid_term_ids;
        }
    }
}
