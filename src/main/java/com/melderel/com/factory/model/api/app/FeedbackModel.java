/*
 * Feedback request body with a subject, a reply email and the message text. It has only setters
 * and the implicit constructor, so unset fields stay null. Nothing here checks the email format or
 * that the text is non-empty.
 */
package com.melderel.com.factory.model.api.app;

/**
 * 意见反馈的实体：主题、邮箱、内容
 */
public class FeedbackModel {
    private String fbSubject;
    private String fbEmail;
    private String fbContext;

    public String getFbSubject() {
        return fbSubject;
    }

    public void setFbSubject(String fbSubject) {
        this.fbSubject = fbSubject;
    }

    public String getFbEmail() {
        return fbEmail;
    }

    public void setFbEmail(String fbEmail) {
        this.fbEmail = fbEmail;
    }

    public String getFbContext() {
        return fbContext;
    }

    public void setFbContext(String fbContext) {
        this.fbContext = fbContext;
    }
}
