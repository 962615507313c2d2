/*
 * Holds one circle image's URL, exposed by a getter only.
 */
package com.norlatec.ss.entity;

/**
 * 圈子图片
 */
public class CircleResourceVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
