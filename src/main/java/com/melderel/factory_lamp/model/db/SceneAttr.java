package com.melderel.factory_lamp.model.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * One colour of a lamp scene: the index-th colour of the scene that type names (the lamp's
 * controlType). One row per device, user, index and type: saving the same colour again replaces
 * the earlier row.
 */
@Table(database = LampDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class SceneAttr extends BaseModel {
    @PrimaryKey(autoincrement = true)
    private int id;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int index;//颜色在列表中的位置
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private int type;//场景类型(controlType)
    @Column
    private int brightnessLevel;//亮度
    @Column
    private int shHue;//色相
    @Column
    private int shSaturation;//饱和度

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    public int getShHue() {
        return shHue;
    }

    public void setShHue(int shHue) {
        this.shHue = shHue;
    }

    public int getShSaturation() {
        return shSaturation;
    }

    public void setShSaturation(int shSaturation) {
        this.shSaturation = shSaturation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SceneAttr that = (SceneAttr) o;
        // Identity is the table's unique key; id and the colour are left out, so a saved copy and
        // the cached row of the same slot compare equal.
        return Objects.equals(deviceMac, that.deviceMac) &&
                Objects.equals(userId, that.userId) &&
                index == that.index &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceMac, userId, index, type);
    }
}
