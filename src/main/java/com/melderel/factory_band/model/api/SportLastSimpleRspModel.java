package com.melderel.factory_band.model.api;

/**
 * Element type of the device feature list (smart-user/device/v1/feature/get). Nothing in the app
 * reads a field of it, so it holds none.
 */
public class SportLastSimpleRspModel {
}
