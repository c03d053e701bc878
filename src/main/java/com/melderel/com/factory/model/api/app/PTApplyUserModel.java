/*
 * Holds one count, applicantNumber, which reads 0 until set.
 */
package com.melderel.com.factory.model.api.app;

/**
 * 公开试用的报名人数
 */
public class PTApplyUserModel {
    private int applicantNumber;

    public int getApplicantNumber() {
        return applicantNumber;
    }

    public void setApplicantNumber(int applicantNumber) {
        this.applicantNumber = applicantNumber;
    }
}
