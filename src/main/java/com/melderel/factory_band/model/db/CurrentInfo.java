package com.melderel.factory_band.model.db;

import com.melderel.factory_band.model.card.CurrentCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * The latest value of one kind for a user and device, e.g. today's steps (type 1) or the last
 * heart rate (type 6). One row per user, device and type: a new value replaces the old row.
 *
 * Types: 1 steps, 2 distance (m), 3 floors, 4 duration (x2 s), 5 calories (x0.1 kcal), 6 latest
 * heart rate, 7 sleep minutes, 8/9/10 walk/run/ride summary, 11 live training.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class CurrentInfo extends BaseModel {
    @PrimaryKey(autoincrement = true)
    private int id;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int type;
    @Column
    private float value1;
    @Column
    private float value2;
    @Column
    private float value3;
    @Column
    private long createDate;//时间(毫秒)

    /**
     * Cache for build(). It is not a column.
     */
    private CurrentCard currentCard;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getValue1() {
        return value1;
    }

    public void setValue1(float value1) {
        this.value1 = value1;
    }

    public float getValue2() {
        return value2;
    }

    public void setValue2(float value2) {
        this.value2 = value2;
    }

    public float getValue3() {
        return value3;
    }

    public void setValue3(float value3) {
        this.value3 = value3;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public CurrentCard build() {
        if (currentCard == null) {
            currentCard = new CurrentCard();
            currentCard.setType(type);
            currentCard.setValue1(value1);
            currentCard.setValue2(value2);
            currentCard.setValue3(value3);
            currentCard.setCreateDate(createDate);
        }
        return currentCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrentInfo that = (CurrentInfo) o;
        // Identity is the table's unique key; id and the measured values are left out, so a saved
        // copy and the cached row of the same slot compare equal.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(deviceMac, that.deviceMac) &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, deviceMac, type);
    }
}
