package com.norlatec.ss.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserData {

    @Id(autoincrement = true)
    private Long id;
    private Long userId;
    private String name;
    private String head_photo;
    private byte sex;
    private int age;
    private Long birth;
    private String constellation;
    private String school;
    private String job;
    private String introduction;
    private String city;

    @Generated(hash = -1075028188)
    public UserData(Long id, Long userId, String name, String head_photo, byte sex, int age, Long birth, String constellation, String school, String job, String introduction, String city) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.head_photo = head_photo;
        this.sex = sex;
        this.age = age;
        this.birth = birth;
        this.constellation = constellation;
        this.school = school;
        this.job = job;
        this.introduction = introduction;
        this.city = city;
    }

    @Generated(hash = -1149911463)
    public UserData() {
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

    public String getHead_photo() {
        return this.head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public byte getSex() {
        return this.sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Long getBirth() {
        return this.birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getSchool() {
        return this.school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getJob() {
        return this.job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
