/*
 * Stores one lamp's state per user and device as a DBFlow row, with its scene attributes kept in
 * separate SceneAttr rows. The table keeps at most one row per userId and deviceMac pair, and a
 * later insert for the same pair replaces the earlier row. Scene attributes are not columns:
 * getSceneAttrList loads them lazily by device, user and controlType, and setSceneAttrList passes
 * them to DbHelper.save rather than keeping them. build turns the state into a CurrentStateCard
 * once and returns that same card on later calls.
 */
package com.melderel.factory_lamp.model.db;

import com.melderel.com.factory.data.helper.DbHelper;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

@Table(database = LampDatabase.class,
        // userId与deviceMac组合唯一，冲突时替换
        uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class LampStateInfo extends BaseModel {

    // Queries SceneAttr rows whose deviceMac, userId and type equal this lamp's deviceMac, userId
    // and controlType, and keeps the result in the field. An empty result counts as not loaded, so
    // a lamp with no attributes runs the query again on every call; after a non-empty load,
    // changing controlType does not reload the list.
    public List<SceneAttr> getSceneAttrList() {
        if (sceneAttrList == null || sceneAttrList.isEmpty()){
            sceneAttrList = SQLite.select()
                    .from(SceneAttr.class)
                    .where(SceneAttr_Table.deviceMac.eq(deviceMac), SceneAttr_Table.userId.eq(userId),SceneAttr_Table.type.eq(controlType))
                    .queryList();
        }
        return sceneAttrList;
    }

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

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public boolean isLampOpen() {
        return lampOpen;
    }

    public void setLampOpen(boolean lampOpen) {
        this.lampOpen = lampOpen;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getColorTemperature() {
        return colorTemperature;
    }

    public void setColorTemperature(int colorTemperature) {
        this.colorTemperature = colorTemperature;
    }

    public int getColorTemperatureLight() {
        return colorTemperatureLight;
    }

    public void setColorTemperatureLight(int colorTemperatureLight) {
        this.colorTemperatureLight = colorTemperatureLight;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getSceneSpeed() {
        return sceneSpeed;
    }

    public void setSceneSpeed(int sceneSpeed) {
        this.sceneSpeed = sceneSpeed;
    }

    // Hands the attributes, converted by CollectionUtils.newArray, to DbHelper.save for the
    // SceneAttr table and leaves this object's list unchanged. getSceneAttrList sees the new rows
    // only through a later query, which runs only while the field is null or empty.
    public void setSceneAttrList(List<SceneAttr> sceneAttrList) {
        DbHelper.save(LampDatabase.class,SceneAttr.class, CollectionUtils.newArray(sceneAttrList,SceneAttr.class));
    }

    // Builds the card on the first call only and returns that cached instance afterwards, so
    // values changed through the setters after the first call never reach it. Scene attributes are
    // copied from the field, not through getSceneAttrList, so they reach the card only if already
    // loaded, as they are after a row is read from a cursor; otherwise the card's list stays null.
    public CurrentStateCard build(){
        if (currentStateCard == null){
            currentStateCard = new CurrentStateCard();
            currentStateCard.setDeviceMac(deviceMac);
            currentStateCard.setUserId(userId);
            currentStateCard.setHue(hue);
            currentStateCard.setColorTemperature(colorTemperature);
            currentStateCard.setColorTemperatureLight(colorTemperatureLight);
            currentStateCard.setLight(light);
            currentStateCard.setLampOpen(lampOpen);
            currentStateCard.setThingName(thingName);
            currentStateCard.setSaturation(saturation);
            currentStateCard.setControlType(controlType);
            currentStateCard.setSceneSpeed(sceneSpeed);
            List<LampSceneModel.SceneAttrListBean> attrListBeanList = new ArrayList<>();
            if (sceneAttrList != null){
                for (SceneAttr sceneAttr : sceneAttrList) {
                    LampSceneModel.SceneAttrListBean attrListBean = new LampSceneModel.SceneAttrListBean();
                    attrListBean.setShSaturation(sceneAttr.getShSaturation());
                    attrListBean.setShHue(sceneAttr.getShHue());
                    attrListBean.setBrightnessLevel(sceneAttr.getBrightnessLevel());
                    attrListBeanList.add(attrListBean);
                }
                currentStateCard.setSceneAttrList(attrListBeanList);
            }

        }
        return currentStateCard;
    }

    // Auto-incremented row id; a new object holds 0 until the adapter writes the generated value
    // back after an insert.
    @PrimaryKey(autoincrement = true)
    private int id;

    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String userId;//用户id

    @Column
    @Unique(unique = false, uniqueGroups = 1)
    private String deviceMac;//灯设备mac地址

    //mqtt接口参数
    @Column
    private String thingName;
    @Column
    private boolean lampOpen;
    @Column
    private int light;
    @Column
    private int hue;
    @Column
    private int saturation;
    @Column
    private int colorTemperature;
    @Column
    private int colorTemperatureLight;
    @Column
    private int controlType;
    @Column
    private int  sceneSpeed;


    // Not a column; filled lazily by getSceneAttrList and used by the table adapter to save,
    // update and delete the matching SceneAttr rows together with this row.
    private List<SceneAttr> sceneAttrList;
    private CurrentStateCard currentStateCard = null;
}
