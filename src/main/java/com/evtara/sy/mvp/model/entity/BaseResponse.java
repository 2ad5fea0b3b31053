/*
 * Wraps every reply's status code, message and typed payload. T is the bean each request declares,
 * or the type is left raw when none is declared.
 */
package com.evtara.sy.mvp.model.entity;

/**
 * Envelope of every API answer: {"code":200,"msg":"…","data":{…}}. code 200 is success; any other
 * code is a failure whose msg is shown to the user.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
