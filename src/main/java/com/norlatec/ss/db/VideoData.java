package com.norlatec.ss.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoData {

    @Id(autoincrement = true)
    private Long id;
    private Long userId;
    private String name;
    private String imgUrl;
    private String videoUrl;
    private boolean isLike;

    @Generated(hash = 2084876539)
    public VideoData(Long id, Long userId, String name, String imgUrl, String videoUrl, boolean isLike) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.isLike = isLike;
    }

    @Generated(hash = -1378166285)
    public VideoData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
