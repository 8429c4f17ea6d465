/*
 * Holds one object describing a started transaction: its id plus the student's name, admission
 * number, birth date, class and the father's contact details.
 */
package com.normenia.api.response;

/** A pending fee transaction, with the payer's details for the payment screen. */
public class InitializePaymentResponse extends ParametersResponse<InitializePaymentResponse.ParametersEntity> {

    public static class ParametersEntity {
        private String transactionId, firstName, admission_number, date_of_birth, standard_description,
                section_description, father_name, fatherMailId, fatherMobilePhone;

        public String getTransactionId() {
            return transactionId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getAdmission_number() {
            return admission_number;
        }

        /**
         * date_of_birth stays as the server's string; no format is enforced here.
         */
        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getStandard_description() {
            return standard_description;
        }

        public String getSection_description() {
            return section_description;
        }

        public String getFather_name() {
            return father_name;
        }

        public String getFatherMailId() {
            return fatherMailId;
        }

        public String getFatherMobilePhone() {
            return fatherMobilePhone;
        }
    }
}
