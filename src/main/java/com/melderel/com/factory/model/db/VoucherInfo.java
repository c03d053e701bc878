/*
 * Stores one voucher offer per product SKU in the DBFlow table for VoucherInfo and can turn it
 * into a VoucherCard. The UNIQUE REPLACE rule on protuctSku keeps one row per SKU, and equals and
 * hashCode compare only that SKU, so two objects for the same SKU count as equal in sets and maps
 * even when their discounts differ. build creates the card once from the current field values and
 * returns that same card on every later call.
 */
package com.melderel.com.factory.model.db;

import com.melderel.com.factory.model.card.VoucherCard;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

@Table(
        database = AppDatabase.class)
public class VoucherInfo extends BaseModel {
    @Unique(onUniqueConflict = ConflictAction.REPLACE)
    @Column
    private String protuctSku;
    @Column
    private int discountBefore;
    @Column
    private String couponImage;
    @Column
    private int couponDiscount;
    @Column
    private long startTime;
    @Column
    private long endTime;
    @Column
    private int discountAfter;
    @Column
    private int usePer;
    /**
     * The accessors are named isQualifications and setQualifications, while the stored column
     * keeps the field name.
     */
    @Column
    private boolean isQualifications;
    @Column
    private String couponSubject;
    @Column
    private String couponCode;
    @Column
    private String amazonUrl;
    @Column
    private int newInt;

    private VoucherCard voucherCard;

    public String getProtuctSku() {
        return protuctSku;
    }

    public void setProtuctSku(String protuctSku) {
        this.protuctSku = protuctSku;
    }

    public int getDiscountBefore() {
        return discountBefore;
    }

    public void setDiscountBefore(int discountBefore) {
        this.discountBefore = discountBefore;
    }

    public String getCouponImage() {
        return couponImage;
    }

    public void setCouponImage(String couponImage) {
        this.couponImage = couponImage;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(int couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDiscountAfter() {
        return discountAfter;
    }

    public void setDiscountAfter(int discountAfter) {
        this.discountAfter = discountAfter;
    }

    public int getUsePer() {
        return usePer;
    }

    public void setUsePer(int usePer) {
        this.usePer = usePer;
    }

    public boolean isQualifications() {
        return isQualifications;
    }

    public void setQualifications(boolean qualifications) {
        isQualifications = qualifications;
    }

    public String getCouponSubject() {
        return couponSubject;
    }

    public void setCouponSubject(String couponSubject) {
        this.couponSubject = couponSubject;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getAmazonUrl() {
        return amazonUrl;
    }

    public void setAmazonUrl(String amazonUrl) {
        this.amazonUrl = amazonUrl;
    }

    public int getNewInt() {
        return newInt;
    }

    public void setNewInt(int newInt) {
        this.newInt = newInt;
    }


    /**
     * Later setter calls do not reach a card that has already been built. For example, after
     * build() and then setCouponCode("B"), a second build() still returns the card holding the
     * earlier code.
     */
    public VoucherCard build() {
        if (voucherCard == null) {
            voucherCard = new VoucherCard();
            voucherCard.setProtuctSku(protuctSku);
            voucherCard.setDiscountBefore(discountBefore);
            voucherCard.setCouponImage(couponImage);
            voucherCard.setCouponDiscount(couponDiscount);
            voucherCard.setStartTime(startTime);
            voucherCard.setEndTime(endTime);
            voucherCard.setDiscountAfter(discountAfter);
            voucherCard.setUsePer(usePer);
            voucherCard.setQualifications(isQualifications);
            voucherCard.setCouponSubject(couponSubject);
            voucherCard.setCouponCode(couponCode);
            voucherCard.setAmazonUrl(amazonUrl);
        }
        return voucherCard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoucherInfo that = (VoucherInfo) o;
        // Only protuctSku is compared, matching the unique column, so a loaded row and an edited
        // copy for the same SKU are equal. Two objects whose SKU is null are also equal, because
        // Objects.equals treats two nulls as equal.
        return

                Objects.equals(protuctSku, that.protuctSku);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always hash alike.
        return Objects.hash(protuctSku);
    }
}
