/*
 * Holds the reply to a fee-details query for one schedule and class: a success flag, a message and
 * a ParametersBean of collection totals. Inside the bean sits one StudentsSplitupsBean per
 * student. The types only store values and no total is computed from the per-student rows, so any
 * agreement between them comes from the sender. Fields carry no name annotations, so a mapper that
 * binds by field name needs the incoming keys spelled exactly like these fields.
 */
package com.normenia.api.response;

import java.util.List;

public class FeeDetailsByScheduleAndClassResponse {

    /**
     * Primitive, so a reply that omits the flag reads as false.
     */
    private boolean success;
    private String message;
    /**
     * Null when the reply has no parameters object, so check it before calling its getters.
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

    /**
     * Aggregate figures for the whole schedule and class, plus the per-student breakdown.
     */
    public static class ParametersBean {

        /**
         * Declared int here, unlike the double amounts around it, so only whole numbers fit.
         */
        private int tot_allocated;
        private double tot_receivable;
        /**
         * tot_concession, tot_insta_waiver and tot_insta_charge have getters but no setters, so
         * only reflective binding fills them.
         */
        private double tot_concession;
        private double tot_insta_waiver;
        private double tot_insta_charge;
        /**
         * Both student counts are ints, so cast one to double before dividing them; int division
         * truncates, and 7 of 10 students gives 0 instead of 0.7.
         */
        private int tot_student;
        private int tot_collected_student;
        private double tot_pending;
        private double tot_collected;
        /**
         * per_collected is kept as received; nothing here derives it from tot_collected and
         * tot_receivable.
         */
        private double per_collected;
        private double tot_fine_collected;
        /**
         * Null, not an empty list, when the reply omits it.
         */
        private List<StudentsSplitupsBean> students_splitups;

        public double getTot_pending() {
            return tot_pending;
        }

        public void setTot_pending(double tot_pending) {
            this.tot_pending = tot_pending;
        }

        public int getTot_allocated() {
            return tot_allocated;
        }

        public void setTot_allocated(int tot_allocated) {
            this.tot_allocated = tot_allocated;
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

        public double getTot_concession() {
            return tot_concession;
        }

        public double getTot_insta_waiver() {
            return tot_insta_waiver;
        }

        public double getTot_insta_charge() {
            return tot_insta_charge;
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
         * Takes an int, which is widened to double when stored; for example, 50 is kept as 50.0.
         */
        public void setTot_fine_collected(int tot_fine_collected) {
            this.tot_fine_collected = tot_fine_collected;
        }

        public double getPer_collected() {
            return per_collected;
        }

        public void setPer_collected(double per_collected) {
            this.per_collected = per_collected;
        }

        public List<StudentsSplitupsBean> getStudents_splitups() {
            return students_splitups;
        }

        public void setStudents_splitups(List<StudentsSplitupsBean> students_splitups) {
            this.students_splitups = students_splitups;
        }

        /**
         * One student's amounts within the schedule and class. roll_number is an int while
         * admission_number is a String, so admission numbers may hold non-digits.
         */
        public static class StudentsSplitupsBean {

            private int student_id;
            private String first_name;
            private int roll_number;
            private String admission_number;
            /**
             * Amounts are doubles, so summing many rows can carry binary rounding; for example,
             * 0.1 + 0.2 gives 0.30000000000000004, so round before display or comparison.
             */
            private double allocated_amount;
            private double receivable_amount;
            private double collected_amount;
            private double concession_amount;
            private double fine_amt;
            /**
             * insta_waiver_amount and insta_charge have getters only, like the matching totals
             * above.
             */
            private double insta_waiver_amount;
            private double insta_charge;

            public double getInsta_waiver_amount() {
                return insta_waiver_amount;
            }

            public double getInsta_charge() {
                return insta_charge;
            }

            public int getStudent_id() {
                return student_id;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public int getRoll_number() {
                return roll_number;
            }

            public void setRoll_number(int roll_number) {
                this.roll_number = roll_number;
            }

            public String getAdmission_number() {
                return admission_number;
            }

            public void setAdmission_number(String admission_number) {
                this.admission_number = admission_number;
            }

            public double getAllocated_amount() {
                return allocated_amount;
            }

            public void setAllocated_amount(double allocated_amount) {
                this.allocated_amount = allocated_amount;
            }

            public double getConcession_amount() {
                return concession_amount;
            }

            public void setConcession_amount(double concession_amount) {
                this.concession_amount = concession_amount;
            }

            public double getReceivable_amount() {
                return receivable_amount;
            }

            public void setReceivable_amount(double receivable_amount) {
                this.receivable_amount = receivable_amount;
            }

            public double getCollected_amount() {
                return collected_amount;
            }

            public void setCollected_amount(double collected_amount) {
                this.collected_amount = collected_amount;
            }

            public double getFine_amt() {
                return fine_amt;
            }

            public void setFine_amt(double fine_amt) {
                this.fine_amt = fine_amt;
            }
        }
    }
}
