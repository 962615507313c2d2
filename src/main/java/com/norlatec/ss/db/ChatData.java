package com.norlatec.ss.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChatData {

    @Id(autoincrement = true)
    private Long id;
    private Long userId;
    private Long toUserId;
    private String userHeadPhoto;
    private String toUserHeadPhoto;
    private String toUserName;
    private int messageType;//1.文字 2.图片 3.语音
    private String content;
    private String imgUrl;
    private String voicePath;
    private boolean isSend;
    private Long voiceTime;


    @Generated(hash = 877373856)
    public ChatData(Long id, Long userId, Long toUserId, String userHeadPhoto, String toUserHeadPhoto,
            String toUserName, int messageType, String content, String imgUrl, String voicePath, boolean isSend, Long voiceTime) {
        this.id = id;
        this.userId = userId;
        this.toUserId = toUserId;
        this.userHeadPhoto = userHeadPhoto;
        this.toUserHeadPhoto = toUserHeadPhoto;
        this.toUserName = toUserName;
        this.messageType = messageType;
        this.content = content;
        this.imgUrl = imgUrl;
        this.voicePath = voicePath;
        this.isSend = isSend;
        this.voiceTime = voiceTime;
    }

    @Generated(hash = 147208875)
    public ChatData() {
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

    public Long getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserHeadPhoto() {
        return this.userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public String getToUserHeadPhoto() {
        return this.toUserHeadPhoto;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVoicePath() {
        return this.voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }


    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public Long getVoiceTime() {
        return this.voiceTime;
    }

    public void setVoiceTime(Long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getToUserName() {
        return this.toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

}
