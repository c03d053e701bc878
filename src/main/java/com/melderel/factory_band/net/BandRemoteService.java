/*
 * Retrofit declaration of the band's HTTP endpoints. Network.remoteBand turns it into a working
 * client. Every method returns a Call that does nothing until the caller runs execute or enqueue
 * on it. POST methods send a model or a list of models as the request body. GET methods pass the
 * device MAC plus a day, week or month string, an alarm or exercise type, or page numbers as query
 * parameters. The relative paths are resolved against the base URL of the Retrofit instance that
 * creates the client. Replies are wrapped in RspModel, and paged lists also in PageRspModel.
 */
package com.melderel.factory_band.net;

import com.melderel.com.factory.model.api.PageRspModel;
import com.melderel.com.factory.model.api.RspModel;
import com.melderel.factory_band.model.api.AlarmModel;
import com.melderel.factory_band.model.api.BandClockDialRspModel;
import com.melderel.factory_band.model.api.BandMonthOrWeekHeardRspModel;
import com.melderel.factory_band.model.api.BandNewFlashRspModel;
import com.melderel.factory_band.model.api.BandUserInfoModel;
import com.melderel.factory_band.model.api.HeartSettingModel;
import com.melderel.factory_band.model.api.HeartSettingRspModel;
import com.melderel.factory_band.model.api.PushW20HeartModel;
import com.melderel.factory_band.model.api.PushW20RunModel;
import com.melderel.factory_band.model.api.PushW20SleepModel;
import com.melderel.factory_band.model.api.PushW20WalkModel;
import com.melderel.factory_band.model.api.SedentaryModel;
import com.melderel.factory_band.model.api.SedentaryRspModel;
import com.melderel.factory_band.model.api.SportLastSimpleRspModel;
import com.melderel.factory_band.model.api.SportWithGPSDetailsRspModel;
import com.melderel.factory_band.model.api.SportWithGPSListRspModel;
import com.melderel.factory_band.model.api.W20HeartHistoryModel;
import com.melderel.factory_band.model.api.W20HeartHistoryRspModel;
import com.melderel.factory_band.model.api.W20RunRspModel;
import com.melderel.factory_band.model.api.W20TrainingListRspModel;
import com.melderel.factory_band.model.api.W20TrainingModel;
import com.melderel.factory_band.model.api.W20WalkRspModel;
import com.melderel.factory_band.model.db.AlarmInfo;
import com.melderel.factory_band.model.db.DeviceUserInfo;
import com.melderel.factory_band.model.db.HeartInfo;
import com.melderel.zhifei.entities.SleepInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

// 手环远程访问接口
public interface BandRemoteService {
    /**
     * 添加闹钟
     *
     * @return 是否请求成功
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/alarm/v1/add")
    Call<RspModel> addAlarm(@Body List<AlarmModel> model);


    /**
     * 上传手环每日步行信息
     *
     * @return 是否请求成功
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/sport/record/addWalk")
    Call<RspModel> pushW20Walk(@Body List<PushW20WalkModel> model);

    /**
     * 上传手环每次跑步信息
     *
     * @return 是否请求成功
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/sport/record/addExitWalk")
    Call<RspModel> pushW20Run(@Body List<PushW20RunModel> model);

    /**
     * 上传手环睡眠信息
     *
     * @return 是否请求成功
     */
    @POST("smart-user/sleep/v1/raw/add")
    Call<RspModel> pushW20Sleep(@Body List<PushW20SleepModel> model);

    /**
     * 上传手环的心率信息
     *
     * @return 心率信息列表
     */
    @POST("smart-user/hr/v1/add")
    Call<RspModel<List<HeartInfo>>> pushHeart(@Body List<PushW20HeartModel> model);

    /**
     * 更新闹钟
     *
     * @return 是否请求成功
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/alarm/v1/update")
    Call<RspModel> updateAlarm(@Body AlarmModel model);

    /**
     * 查询闹钟数据
     *
     * @return 返回闹钟数据
     */
    @GET("smart-user/alarm/v1/get")
    Call<RspModel<List<AlarmInfo>>> getBandAlarm(@Query("deviceMac") String deviceIdentifier,
                                                 @Query("alarmType") int alarmType);

    /**
     * 获取所有时钟表盘
     *
     * @return 返回表盘列表
     */
    @GET("smart-user/chartTable/getChartTableList")
    Call<RspModel<List<BandClockDialRspModel>>> getAllClockDial();

    /**
     * 固件最新版本
     *
     * @return 返回固件最新版本
     */
    @GET("smart-user/flashVersion/last/get")
    Call<RspModel<BandNewFlashRspModel>> getNewFlash(@Query("deviceModel") String deviceModel);

    /**
     * 更新用户运动信息接口
     *
     * @return 是否请求成功
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/sport/target/v1/add")
    Call<RspModel> updateBandUserInfo(@Body BandUserInfoModel model);

    /**
     * Reads back the sport target that updateBandUserInfo posts under the same sport/target/v1
     * path. The device MAC is sent as the deviceMac query parameter, and Retrofit leaves out a
     * query parameter whose value is null. The reply body is parsed straight into the database
     * model DeviceUserInfo, not into an api model like most other replies here.
     */
    @GET("smart-user/sport/target/v1/get")
    Call<RspModel<DeviceUserInfo>> getBandUserInfo(@Query("deviceMac") String deviceMac);

    /**
     * 获取手环运动最新记录
     *
     * @return 返回最新记录列表
     */
    @GET("smart-user/device/v1/feature/get")
    Call<RspModel<List<SportLastSimpleRspModel>>> getSportLastList(@Query("deviceMac") String deviceIdentifier);

    /**
     * 获取W10运动历史
     *
     * @param deviceMac   设备地址
     * @param currentPage 当前页码
     * @param pageSize    一页数量
     * @return 返回分页列表
     */
    @GET("smart-user/sportgps/v1/list/get")
    Call<RspModel<PageRspModel<SportWithGPSListRspModel>>> getW10SportWithGPSList(@Query("deviceMac") String deviceMac,
                                                                                  @Query("currentPage") int currentPage,
                                                                                  @Query("pageSize") int pageSize);

    /**
     * 获取W10单个运动记录的详细信息
     *
     * @param deviceIdentifier 设备的Mac地址
     * @param id               运动记录id
     * @return 返回详细信息
     */
    @GET("smart-user/sportgps/v1/detail/get")
    Call<RspModel<SportWithGPSDetailsRspModel>> getW10SportWithGPSDetails(@Query("deviceMac") String deviceIdentifier,
                                                                          @Query("id") int id);

    /**
     * 更新久坐提醒
     *
     * @return 返回久坐提醒
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/sedentary/v1/add")
    Call<RspModel<SedentaryRspModel>> updateSedentary(@Body SedentaryModel model);

    /**
     * 获取久坐提醒
     *
     * @return 返回久坐提醒
     */
    @GET("smart-user/sedentary/v1/get")
    Call<RspModel<SedentaryRspModel>> getSedentary(@Query("deviceMac") String deviceIdentifier);

    /**
     * 获取天的睡眠信息
     *
     * @param deviceMac 设备的Mac地址
     * @param day       日期
     * @return 返回睡眠信息
     */
    @GET("smart-user/sleep/v1/day/raw/get")
    Call<RspModel<List<SleepInfo>>> getW20DaySleep(@Query("deviceMac") String deviceMac,
                                                   @Query("day") String day);

    /**
     * 周的睡眠
     */
    @GET("smart-user/sleep/v1/week/raw/get")
    Call<RspModel<List<SleepInfo>>> getW20WeekSleep(@Query("deviceMac") String deviceMac,
                                                    @Query("week") String week);

    /**
     * 获取月的睡眠信息
     *
     * @param deviceMac 设备的Mac地址
     * @param month     月份
     * @return 返回睡眠信息
     */
    @GET("smart-user/sleep/v1/month/raw/get")
    Call<RspModel<List<SleepInfo>>> getW20MonthSleep(@Query("deviceMac") String deviceMac,
                                                     @Query("month") String month);

    /**
     * 获取天的步行信息
     *
     * @param deviceMac 设备的Mac地址
     * @param day       日期
     * @return 返回步行信息
     */
    @GET("smart-user/sport/record/getDaySportWalkRecord")
    Call<RspModel<List<W20WalkRspModel>>> getW20WalkDaySport(@Query("deviceMac") String deviceMac,
                                                             @Query("day") String day);

    /**
     * 获取周的步行信息
     */
    @GET("smart-user/sport/record/getWeekSportWalkRecord")
    Call<RspModel<List<W20WalkRspModel>>> getW20WalkWeekSport(@Query("deviceMac") String deviceMac,
                                                              @Query("week") String week);

    /**
     * 获取月的步行信息
     *
     * @param deviceMac 设备的Mac地址
     * @param month     月份
     * @return 返回步行信息
     */
    @GET("smart-user/sport/record/getMonthSportWalkRecord")
    Call<RspModel<List<W20WalkRspModel>>> getW20WalkMonthSport(@Query("deviceMac") String deviceMac,
                                                               @Query("month") String month);

    /**
     * 获取天的跑步信息
     *
     * @param deviceMac 设备的Mac地址
     * @param day       日期
     * @return 返回跑步信息
     */
    @GET("smart-user/sport/record/getDaySportExitWalkRecord")
    Call<RspModel<List<W20RunRspModel>>> getW20RunDaySport(@Query("deviceMac") String deviceMac,
                                                           @Query("day") String day);

    /**
     * 获取周的跑步信息
     */
    @GET("smart-user/sport/record/getWeekSportExitWalkRecord")
    Call<RspModel<List<W20RunRspModel>>> getW20RunWeekSport(@Query("deviceMac") String deviceMac,
                                                            @Query("week") String week);

    /**
     * 获取月的跑步信息
     *
     * @param deviceMac 设备的Mac地址
     * @param month     月份
     * @return 返回跑步信息
     */
    @GET("smart-user/sport/record/getMonthSportExitWalkRecord")
    Call<RspModel<List<W20RunRspModel>>> getW20RunMonthSport(@Query("deviceMac") String deviceMac,
                                                             @Query("month") String month);

    /**
     * 获取W20训练历史记录
     *
     * @param deviceMac 设备地址
     * @return 列表
     */
    @GET("smart-user/exercise/v1/get")
    Call<RspModel<PageRspModel<W20TrainingListRspModel>>> getW20Training(
            @Query("deviceMac") String deviceMac,
            @Query("exerciseType") int type,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * 上传训练记录
     *
     * @param params 参数
     * @return 返回请求结果
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/exercise/v1/add")
    Call<RspModel> pushW20Training(@Body List<W20TrainingModel> params);

    /**
     * 获取月的心率信息
     *
     * @param deviceMac 设备地址
     * @param month     月份
     * @return 返回数据
     */
    @GET("smart-user/hr/v1/month/get")
    Call<RspModel<Map<String, List<BandMonthOrWeekHeardRspModel>>>> getMonthHeart(@Query("deviceMac") String deviceMac,
                                                                                  @Query("month") String month);

    /**
     * 获取周的心率信息
     *
     * @param deviceMac 设备地址
     * @param week      周
     * @return 返回数据
     */
    @GET("smart-user/hr/v1/week/get")
    Call<RspModel<Map<String, List<BandMonthOrWeekHeardRspModel>>>> getWeekHeart(@Query("deviceMac") String deviceMac,
                                                                                 @Query("week") String week);

    /**
     * 获取天的心率信息
     *
     * @param deviceMac 设备地址
     * @param day       日期
     * @return 返回数据
     */
    @GET("smart-user/hr/v1/day/get")
    Call<RspModel<List<HeartInfo>>> getDayHeart(@Query("deviceMac") String deviceMac,
                                                @Query("day") String day);


    /**
     * 获取心率计划
     *
     * @param deviceIdentifier 设备地址
     * @return 计划实体
     */
    @GET("smart-user/hr/v1/alarm/get")
    Call<RspModel<HeartSettingRspModel>> getHeartSetting(@Query("deviceMac") String deviceIdentifier);

    /**
     * 上传心率计划
     *
     * @param model 计划
     * @return 返回计划
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/hr/v1/alarm/add")
    Call<RspModel<HeartSettingRspModel>> updateHeartSetting(@Body HeartSettingModel model);

    /**
     * 获取W20每日历史心率数据
     *
     * @param deviceIdentifier       设备地址
     * @param pageIndex              当前页数
     * @param displayNumberPerPageCount 每页显示数量
     * @return 返回心率的列表
     */
    @GET("smart-user/hr/v2/get")
    Call<RspModel<PageRspModel<W20HeartHistoryRspModel>>> getW20HeartHistory(@Query("deviceMac") String deviceIdentifier,
                                                                             @Query("currentPage") int pageIndex,
                                                                             @Query("pageSize") int displayNumberPerPageCount);

    /**
     * 上传W20每日历史心率数据
     *
     * @param history 历史心率列表类型
     * @return 上传结果
     */
    @Headers("Content-Type:application/json")
    @POST("smart-user/hr/v2/add")
    Call<RspModel> pushW20HeartHistory(@Body List<W20HeartHistoryModel> history);
}
