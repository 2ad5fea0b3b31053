/*
 * Holds the upload token that the getQiNiuToken request of both contracts returns.
 */
package com.evtara.sy.mvp.model.entity;

public class QiNiuTokenBean {

    public String token;

    public String getToken() {
        return token;
    }
}
