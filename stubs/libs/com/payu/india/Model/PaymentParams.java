package com.payu.india.Model;

import java.io.Serializable;

/** Stand-in for PayU's payment parameters: what is paid, by whom, and where PayU answers. */
public class PaymentParams implements Serializable {

    /**
     * Phone, surl and furl can be set but never read back here, and the offer key has no setter,
     * so its getter always returns null; PayU's class has both accessors for each.
     */
    private String key, amount, txnId, email, productInfo, firstName, udf1, udf2, udf3, udf4, udf5, phone, surl, furl, offerKey;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getOfferKey() {
        return offerKey;
    }
}
