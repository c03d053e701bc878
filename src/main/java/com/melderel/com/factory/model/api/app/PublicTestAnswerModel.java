package com.melderel.com.factory.model.api.app;

/**
 * 公开试用问卷的提交实体
 * Only the contact email is read by the app; the answer fields have no screen in this tree.
 */
public class PublicTestAnswerModel {
    private String ptEmail;

    public String getPtEmail() {
        return ptEmail;
    }

    public void setPtEmail(String ptEmail) {
        this.ptEmail = ptEmail;
    }
}
