/*
 * Describes one stored update record per device model, holding a version string, a download
 * location and a description, and is persisted by DBFlow in the UpdateInfo table. Only fields
 * annotated @Column are stored; createdBy, createdDate, updatedBy and updateDate exist only in
 * memory. The UNIQUE REPLACE rule on deviceModel keeps at most one row per model, since saving a
 * record for a model already stored replaces the older row.
 */
package com.melderel.com.factory.model.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

@Table(database = AppDatabase.class)
public class UpdateInfo extends BaseModel {
    /**
     * A plain primary key with no auto-increment: every insert binds the model's current value, so
     * an id that was never set goes in as 0.
     */
    @PrimaryKey
    @Column
    private int id;
    @Column
    private String verNum;//版本号
    @Column
    private String fileUrl;//下载地址
    @Unique(onUniqueConflict = ConflictAction.REPLACE)
    @Column
    private String deviceModel;//型号
    @Column
    private String verContent;//说明
    private String createdBy;
    private long createdDate;
    private String updatedBy;
    private long updateDate;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getVerNum() {
        return verNum;
    }

    public void setVerNum(String verNum) {
        this.verNum = verNum;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getVerContent() {
        return verContent;
    }

    public void setVerContent(String verContent) {
        this.verContent = verContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateInfo that = (UpdateInfo) o;
        return id == that.id &&
                Objects.equals(verNum, that.verNum) &&
                Objects.equals(fileUrl, that.fileUrl) &&
                Objects.equals(deviceModel, that.deviceModel) &&
                Objects.equals(verContent, that.verContent);
    }

    @Override
    public int hashCode() {
        // Hashes deviceModel alone. Objects that are equal under equals also share deviceModel, so
        // they still hash alike, while records for one model that differ in other fields share a
        // hash without being equal.
        return Objects.hash(deviceModel);
    }
}
