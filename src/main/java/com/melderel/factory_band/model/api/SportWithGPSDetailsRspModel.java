package com.melderel.factory_band.model.api;

/**
 * One W10 GPS sport record as the detail endpoint returns it (smart-user/sportgps/v1/detail/get):
 * the same sp fields as a list item, so it reads them through SportWithGPSListRspModel.
 */
public class SportWithGPSDetailsRspModel extends SportWithGPSListRspModel {
}
