/*
 * Voucher list item data that implements DiffUiDataCallback.UiDataDiffer, so two lists of cards
 * can be compared item by item. isSame matches two cards by product SKU alone, and isUiContentSame
 * then compares the fields the list shows. All fields are plain values set through setters, with
 * no checks on ranges such as startTime being before endTime.
 */
package com.melderel.com.factory.model.card;

import com.melderel.com.factory.utils.DiffUiDataCallback;

import java.util.Objects;

/**
 * 优惠券的界面数据，由 VoucherInfo.build() 生成
 */
public class VoucherCard implements DiffUiDataCallback.UiDataDiffer<VoucherCard> {
    private String protuctSku;
    private int discountBefore;
    private String couponImage;
    private int couponDiscount;
    /**
     * startTime and endTime are compared by exact value in isUiContentSame; no unit is fixed here.
     */
    private long startTime;
    private long endTime;
    private int discountAfter;
    private int usePer;
    private boolean isQualifications;
    private String couponSubject;
    private String couponCode;
    private String amazonUrl;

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

    /**
     * The setter drops the is prefix, so by JavaBeans naming the boolean property is
     * qualifications.
     */
    public void setQualifications(boolean isQualifications) {
        this.isQualifications = isQualifications;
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

    /**
     * The same voucher is the same product SKU.
     */
    @Override
    public boolean isSame(VoucherCard newItem) {
        // Objects.equals treats two null SKUs as equal, so every card without a SKU matches every
        // other card without one.
        return Objects.equals(protuctSku, newItem.protuctSku);
    }

    /**
     * Compares what the voucher list shows and what its buttons act on.
     */
    @Override
    public boolean isUiContentSame(VoucherCard newItem) {
        // Checks the SKU again, plus the discount, validity window, qualification flag, subject,
        // code, image and link. discountBefore, discountAfter and usePer are not compared, so a
        // change to only those counts as no change. For example, two cards with the same SKU that
        // differ only in usePer, 3 against 5, return true.
        return Objects.equals(protuctSku, newItem.protuctSku)
                && couponDiscount == newItem.couponDiscount
                && startTime == newItem.startTime
                && endTime == newItem.endTime
                && isQualifications == newItem.isQualifications
                && Objects.equals(couponSubject, newItem.couponSubject)
                && Objects.equals(couponCode, newItem.couponCode)
                && Objects.equals(couponImage, newItem.couponImage)
                && Objects.equals(amazonUrl, newItem.amazonUrl);
    }

}
