package com.melderel.com.factory.model.api.app;

/**
 * 领取优惠券的返回
 * No screen in this tree reads its fields, so it carries none.
 */
public class ReceiveVoucherRspModel {
}
