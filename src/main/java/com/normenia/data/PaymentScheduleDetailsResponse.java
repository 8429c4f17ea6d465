/*
 * Wraps a fee-details reply as a success flag and one Parameters object. That object holds summary
 * amounts as text, the fine as a nullable Integer, and lists of Concession, Component and Payment
 * records. No field is assigned in this code, so values default to false or null, and Payment's
 * amount to 0.0, unless filled by reflection. Amounts arrive in three numeric forms (String,
 * Integer and float), so callers must convert them before combining them.
 */
package com.normenia.data;

import java.util.List;

/** A schedule's fees for one student: components, concessions, fine, charges and payments. */
public class PaymentScheduleDetailsResponse {

    private boolean success;
    private Parameters parameters;

    public boolean getSuccess() {
        return success;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public static class Parameters {
        private String status, total_insta_charge, total_insta_waiver_amount, final_payable, rem_conc_amnt,
                rem_amnt_to_pay, rem_amnt_to_pay_without_fine, payu_env, payu_mid;
        /**
         * An Integer rather than an int, so a missing fine reads as null, and unboxing it straight
         * into int arithmetic throws NullPointerException.
         */
        private Integer fine;
        private List<Concession> concessions;
        private List<Component> components;
        /**
         * Null when the reply has no payments, like the other two lists, so check it before
         * iterating.
         */
        private List<Payment> payment;

        public String getStatus() {
            return status;
        }

        public Integer getFine() {
            return fine;
        }

        public String getTotal_insta_charge() {
            return total_insta_charge;
        }

        public String getTotal_insta_waiver_amount() {
            return total_insta_waiver_amount;
        }

        public String getFinal_payable() {
            return final_payable;
        }

        public String getRem_conc_amnt() {
            return rem_conc_amnt;
        }

        public String getRem_amnt_to_pay() {
            return rem_amnt_to_pay;
        }

        public String getRem_amnt_to_pay_without_fine() {
            return rem_amnt_to_pay_without_fine;
        }

        public String getPayu_env() {
            return payu_env;
        }

        public String getPayu_mid() {
            return payu_mid;
        }

        public List<Concession> getConcessions() {
            return concessions;
        }

        public List<Component> getComponents() {
            return components;
        }

        public List<Payment> getPayment() {
            return payment;
        }
    }

    public static class Concession {
        private Integer amount;

        public Integer getAmount() {
            return amount;
        }
    }

    public static class Component {
        private String name;
        private Integer amount;

        public String getName() {
            return name;
        }

        public Integer getAmount() {
            return amount;
        }
    }

    public static class Payment {
        private String date;
        /**
         * A primitive float, unlike the Integer amounts above: it is never null, reads 0.0 when
         * absent, and is subject to float rounding when summed.
         */
        private float amount;

        public String getDate() {
            return date;
        }

        public float getAmount() {
            return amount;
        }
    }
}
