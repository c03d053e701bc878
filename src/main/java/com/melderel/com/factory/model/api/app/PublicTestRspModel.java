package com.melderel.com.factory.model.api.app;

/**
 * 公开试用列表项
 * No screen in this tree reads its fields, so it carries none.
 */
public class PublicTestRspModel {
}
