package com.melderel.com.factory.model.api.app;

/**
 * 公开试用报告的访问记录
 * No screen in this tree reads its fields, so it carries none.
 */
public class PTVisitorModel {
}
