package com.norlatec.ss.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WantSeeData {

    @Id(autoincrement = true)
    private Long id;
    private Long userId;
    private int distance;
    private int sex_index;
    private int minAge;
    private int maxAge;
    private boolean isOpen;

    @Generated(hash = 723591530)
    public WantSeeData(Long id, Long userId, int distance, int sex_index, int minAge, int maxAge, boolean isOpen) {
        this.id = id;
        this.userId = userId;
        this.distance = distance;
        this.sex_index = sex_index;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.isOpen = isOpen;
    }

    @Generated(hash = 713367472)
    public WantSeeData() {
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

    public int getDistance() {
        return this.distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSex_index() {
        return this.sex_index;
    }

    public void setSex_index(int sex_index) {
        this.sex_index = sex_index;
    }

    public int getMinAge() {
        return this.minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
