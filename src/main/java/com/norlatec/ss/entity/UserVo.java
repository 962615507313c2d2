/*
 * Holds a circle poster's profile fields, each exposed by a getter with no setter. sex is a byte
 * as in UserData. birth is a Long that can be null, unlike the primitive age.
 */
package com.norlatec.ss.entity;

/**
 * 圈子发布者
 */
public class UserVo {
    private Long userId;
    private String nick;
    private byte sex;
    private int age;
    private Long birth;
    private String constellation;
    private String city;
    private String face;

    public Long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public byte getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public Long getBirth() {
        return birth;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCity() {
        return city;
    }

    public String getFace() {
        return face;
    }
}
