/*
 * Holds four string values (an amount, an info text and two step texts), exposed both as public
 * fields and through plain getters.
 */
package com.evtara.sy.mvp.model.entity;

public class ApplyCashBean {
    public String amount;
    public String info;
    public String step1;
    public String step2;

    public String getAmount() {
        return amount;
    }

    public String getInfo() {
        return info;
    }

    public String getStep1() {
        return step1;
    }

    public String getStep2() {
        return step2;
    }
}
