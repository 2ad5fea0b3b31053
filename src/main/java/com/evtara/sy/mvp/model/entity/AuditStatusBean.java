/*
 * Wraps a single int status, which defaults to 0 until assigned and is read through getValue.
 */
package com.evtara.sy.mvp.model.entity;

/**
 * value 为1表示各个模块审核中或者审核失败（需要进行提醒）
 */
public class AuditStatusBean {
    public int value;

    public int getValue() {
        return value;
    }
}
