package com.melderel.factory_lamp.net;

import com.melderel.com.factory.model.api.RspModel;
import com.melderel.factory_lamp.model.api.LampAddTimingModel;
import com.melderel.factory_lamp.model.api.LampBindStateRspModel;
import com.melderel.factory_lamp.model.api.LampChangeStateModel;
import com.melderel.factory_lamp.model.api.LampCurrentStateRspModel;
import com.melderel.factory_lamp.model.api.LampDeviceInfoRspModel;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.api.LampTimingRspModel;
import com.melderel.factory_lamp.model.api.LampUpdateNameModel;
import com.melderel.factory_lamp.model.api.LampUpdateProgressRspModel;
import com.melderel.factory_lamp.model.api.LampUpdateRspModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 灯具网络访问
 */

public interface LampRemoteService {
    // 获取灯具信息
    @GET("smarthome/device/v1/detail/get")
    Call<RspModel<LampDeviceInfoRspModel>> getDeviceInfo(@Query("deviceMac") String devMac);

    // 修改灯具名称
    @Headers("Content-Type:application/json")
    @POST("smarthome/device/v1/update/name")
    Call<RspModel> updateName(@Body LampUpdateNameModel model);

    // 获取灯当前状态
    @GET("smarthome/devicestate/v1/initial")
    Call<RspModel<LampCurrentStateRspModel>> getLampCurrentState(@Query("deviceMac") String deviceMac);

    // 调整灯当前状态
    @Headers("Content-Type:application/json")
    @POST("smarthome/devicestate/v1/control/state")
    Call<RspModel> updateLampState(@Body LampChangeStateModel model);

    // 获取灯具计时功能数据
    @GET("smarthome/devicetiming/v1/get")
    Call<RspModel<List<LampTimingRspModel>>> getAllTiming(@Query("deviceMac") String deviceMac);

    // 添加计时
    @Headers("Content-Type:application/json")
    @POST("smarthome/devicetiming/v1/add")
    Call<RspModel> addTiming(@Body LampAddTimingModel addTimingModel);

    // 删除计时
    @GET("smarthome/devicetiming/v1/delete")
    Call<RspModel> deleteTiming(@Query("deviceMac") String deviceMac, @Query("timingNumber") int timingNumber);

    // 更换场景
    @Headers("Content-Type:application/json")
    @POST("smarthome/devicesecne/v1/add")
    Call<RspModel> changeScene(@Body LampSceneModel model);

    // 获取唯一标识
    @GET("smarthome/device/v1/randomid/get")
    Call<RspModel<Map<String, String>>> getUniquelyIdentifies();

    // 获取绑定结果
    @GET("smarthome/device/v1/notify")
    Call<RspModel<LampBindStateRspModel>> getBindResult(@Query("userDeviceId") String userDeviceId, @Query("isRey") boolean isRetry);

    // 查询是否需要更新固件
    @GET("smarthome/firmwareversion/v1/firmwarefile/isupdate")
    Call<RspModel<LampUpdateRspModel>> getLampUpdateInfo(@Query("deviceMac") String deviceMac);

    // 启动灯更新
    @GET("smarthome/firmwareversion/v1/firmwarefile/update/new")
    Call<RspModel> startUpdate(@Query("deviceMac") String deviceMac);

    // 获取灯具更新的进度
    @GET("smarthome/firmwareversion/v1/firmwarefile/process/get")
    Call<RspModel<LampUpdateProgressRspModel>> getLampUpdateProgress(@Query("deviceMac") String deviceMac);
}
