package com.melderel.com.factory.model.api.app;

/**
 * 我参加的公开试用
 * No screen in this tree reads its fields, so it carries none.
 */
public class MyPublicTestRspModel {
}
