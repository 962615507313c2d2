package com.norlatec.ss.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CircleData {

    @Id(autoincrement = true)
    private Long id;
    private Long circleId;
    private Long userId;
    private String content;
    private String head_photo;
    private String name;
    private String photo;
    private String time;
    private boolean isLike;

    @Generated(hash = 1014470243)
    public CircleData(Long id, Long circleId, Long userId, String content, String head_photo, String name, String photo, String time, boolean isLike) {
        this.id = id;
        this.circleId = circleId;
        this.userId = userId;
        this.content = content;
        this.head_photo = head_photo;
        this.name = name;
        this.photo = photo;
        this.time = time;
        this.isLike = isLike;
    }

    @Generated(hash = 1397682595)
    public CircleData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCircleId() {
        return this.circleId;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead_photo() {
        return this.head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
