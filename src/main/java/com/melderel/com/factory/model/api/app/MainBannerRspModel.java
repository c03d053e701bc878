package com.melderel.com.factory.model.api.app;

/**
 * 首页banner
 * No screen in this tree reads its fields, so it carries none.
 */
public class MainBannerRspModel {
}
