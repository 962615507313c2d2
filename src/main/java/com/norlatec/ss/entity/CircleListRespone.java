/*
 * Groups one circle list entry's poster, post and image list, each exposed by a getter with no
 * setter.
 */
package com.norlatec.ss.entity;

import java.util.List;

/**
 * 圈子列表的一项：发布者、圈子内容、圈子图片
 */
public class CircleListRespone {
    private UserVo userVo;
    private CircleVo circleVo;
    private List<CircleResourceVo> circleResourceVos;

    public UserVo getUserVo() {
        return userVo;
    }

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }
}
