/*
 * DBFlow table row for one device bound to a user. It holds the device's product data, an AWS IoT
 * thing name, and reachability, brightness and power state ints. The userId and deviceMac pair
 * forms unique group 1 with REPLACE on conflict, and equals and hashCode use the same pair, so
 * in-memory comparison and the table agree on what counts as the same device. build() copies every
 * column, including id, into a DeviceCard once and keeps it.
 */
package com.melderel.com.factory.model.db;

import com.melderel.com.factory.model.card.DeviceCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * A device bound to a user, as the server lists it. One row per userId/deviceMac pair: saving the
 * pair again replaces the earlier row. thingName, isReachable, brightnessLevel and
 * outletPowerState came with version 7 (AppDatabase.BindDeviceAddLamp).
 */
@Table(database = AppDatabase.class,
        // userId与deviceMac组合唯一，冲突时替换
        uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class BindDeviceInfo extends BaseModel {
    // Given by the server, or by SQLite when the row is stored without one.
    @PrimaryKey(autoincrement = true)
    private int id;
    // unique = false lets this column repeat on its own, so one user can bind several devices and
    // one MAC can appear under several users.
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;//所属用户
    @Column
    private String sku;//产品ID
    // The second half of group 1: a second row with the same user and MAC replaces the first.
    // equals treats two null MACs as equal, while SQLite never treats NULLs as equal in a unique
    // constraint.
    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;//产品MAC
    @Column
    private String deviceModel;//产品型号
    @Column
    private String deviceName;//产品命名
    @Column
    private String deviceSn;//产品SN
    // Integer function code copied unchanged into the card; its values are not interpreted here.
    @Column
    private int funType;
    @Column
    private String image;//产品图片
    @Column
    private String protuctType;//产品类型

    //AWS IoT 的 thing 名称，灯设备用
    @Column
    private String thingName;
    @Column
    private int isReachable;//1 在线
    // Stored and copied as a raw int; no range is enforced here.
    @Column
    private int brightnessLevel;
    @Column
    private int outletPowerState;//1 开灯

    /**
     * Cache for build(). It is not a column.
     */
    private DeviceCard deviceCard;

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

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getFunType() {
        return funType;
    }

    public void setFunType(int funType) {
        this.funType = funType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProtuctType() {
        return protuctType;
    }

    public void setProtuctType(String protuctType) {
        this.protuctType = protuctType;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public int getIsReachable() {
        return isReachable;
    }

    public void setIsReachable(int isReachable) {
        this.isReachable = isReachable;
    }

    public int getBrightnessLevel() {
        return brightnessLevel;
    }

    public void setBrightnessLevel(int brightnessLevel) {
        this.brightnessLevel = brightnessLevel;
    }

    public int getOutletPowerState() {
        return outletPowerState;
    }

    public void setOutletPowerState(int outletPowerState) {
        this.outletPowerState = outletPowerState;
    }

    /**
     * Built once and cached; later setter calls do not reach the returned card.
     */
    public DeviceCard build() {
        // Runs only on the first call. id is copied at that moment, so calling build() before an
        // autoincrement save puts 0 into the card, and the card keeps 0 after the save assigns the
        // real id.
        if (deviceCard == null) {
            deviceCard = new DeviceCard();
            deviceCard.setId(id);
            deviceCard.setUserId(userId);
            deviceCard.setSku(sku);
            deviceCard.setDeviceMac(deviceMac);
            deviceCard.setDeviceModel(deviceModel);
            deviceCard.setDeviceName(deviceName);
            deviceCard.setDeviceSn(deviceSn);
            deviceCard.setFunType(funType);
            deviceCard.setImage(image);
            deviceCard.setProtuctType(protuctType);
            // The lamp columns are copied as stored, so the card keeps the encodings where 1 means
            // online and 1 means on.
            deviceCard.setThingName(thingName);
            deviceCard.setIsReachable(isReachable);
            deviceCard.setBrightnessLevel(brightnessLevel);
            deviceCard.setOutletPowerState(outletPowerState);
        }
        return deviceCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() check means only exact BindDeviceInfo instances compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        BindDeviceInfo that = (BindDeviceInfo) o;
        // Identity is the table's unique pair, as in DeviceCard's hash; id is left out.
        return Objects.equals(userId, that.userId) &&
                Objects.equals(deviceMac, that.deviceMac);
    }

    @Override
    public int hashCode() {
        // For example, rows with ids 3 and 9 but the same userId and deviceMac are equal and hash
        // alike.
        return Objects.hash(userId, deviceMac);
    }
}
