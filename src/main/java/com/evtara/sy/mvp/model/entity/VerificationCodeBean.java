/*
 * Carries a single verCode string, which stays null until the field is assigned.
 */
package com.evtara.sy.mvp.model.entity;

public class VerificationCodeBean {

    public String verCode;

    public String getVerCode() {
        return verCode;
    }
}
