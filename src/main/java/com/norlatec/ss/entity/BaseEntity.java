/*
 * Holds the server's common reply fields, with getters and no setters; BaseObserver branches on
 * code.
 */
package com.norlatec.ss.entity;

/**
 * 服务器的统一应答：code 为 0 表示成功，data 为业务数据
 */
public class BaseEntity {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
