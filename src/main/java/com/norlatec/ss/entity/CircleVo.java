/*
 * Holds a circle post's id, text and display time string, each with a getter and no setter.
 */
package com.norlatec.ss.entity;

/**
 * 圈子内容
 */
public class CircleVo {
    private Long id;
    private String content;
    private String timeStr;

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
