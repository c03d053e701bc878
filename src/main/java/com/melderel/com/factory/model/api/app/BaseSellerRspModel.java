package com.melderel.com.factory.model.api.app;

/**
 * 热销产品
 * No screen in this tree reads its fields, so it carries none.
 */
public class BaseSellerRspModel {
}
