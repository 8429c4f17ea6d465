package com.payu.india.Model;

import java.io.Serializable;

/** Stand-in for PayU's configuration: the environment (0 production, 2 staging). */
public class PayuConfig implements Serializable {

    private int environment;

    public void setEnvironment(int environment) {
        this.environment = environment;
    }
}
