/*
 * Declares the HTTP API the app talks to as a Retrofit interface, and Retrofit builds the
 * implementation at runtime. Each method only describes a request: the returned Call does nothing
 * until the caller executes or enqueues it, and a Call can run only once. Relative paths fall
 * under two prefixes and are resolved against the base URL of the Retrofit instance. The
 * smart-user prefix covers account, device and firmware work, and publictest covers banners,
 * public tests and vouchers. Most replies arrive wrapped in RspModel with a typed payload, while a
 * few use the raw RspModel or Object where no payload is read.
 */
package com.melderel.com.factory.net.remote;

import com.melderel.com.factory.model.api.PageRspModel;
import com.melderel.com.factory.model.api.RspModel;
import com.melderel.com.factory.model.api.account.ActivateRspModel;
import com.melderel.com.factory.model.api.account.ChangePasswordModel;
import com.melderel.com.factory.model.api.account.LoginModel;
import com.melderel.com.factory.model.api.account.RegisterModel;
import com.melderel.com.factory.model.api.account.RegisterRspModel;
import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.model.api.account.UpdatePasswordModel;
import com.melderel.com.factory.model.api.account.UpdateUserInfoModel;
import com.melderel.com.factory.model.api.app.BaseSellerRspModel;
import com.melderel.com.factory.model.api.app.FeedbackModel;
import com.melderel.com.factory.model.api.app.MainBannerRspModel;
import com.melderel.com.factory.model.api.app.MyPublicTestRspModel;
import com.melderel.com.factory.model.api.app.PTApplyUserModel;
import com.melderel.com.factory.model.api.app.PTDetailRspModel;
import com.melderel.com.factory.model.api.app.PTReportsRspModel;
import com.melderel.com.factory.model.api.app.PTVisitorModel;
import com.melderel.com.factory.model.api.app.PTWinnerRspModel;
import com.melderel.com.factory.model.api.app.PublicTestAnswerModel;
import com.melderel.com.factory.model.api.app.PublicTestQuestionRspModel;
import com.melderel.com.factory.model.api.app.PublicTestRspModel;
import com.melderel.com.factory.model.api.app.ReceiveVoucherRspModel;
import com.melderel.com.factory.model.api.device.AllDeviceRspModel;
import com.melderel.com.factory.model.api.device.BindDeviceModel;
import com.melderel.com.factory.model.api.device.UpdateDeviceModel;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.model.db.BindDeviceInfo;
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.model.db.VoucherInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppRemoteService {

    /**
     * Requests a verification code for the address in the email query key, and the int type is
     * passed on as-is. The header also named email carries whatever the first argument holds, here
     * called token. The same header name is reused by accountRegister, accountLogin and
     * accountUpdatePassword under different parameter names, so the caller decides what value goes
     * there for each endpoint. Retrofit leaves out a header or query whose value is null, so a
     * null token sends no email header at all, while type, being an int, is always sent. The raw
     * RspModel leaves any payload untyped.
     */
    @GET("smart-user/user/code/send")
    Call<RspModel> getVerifyingCode(@Header("email") String token, @Query("email") String email, @Query("type") int type);

    // 注册
    @Headers("Content-Type:application/json")
    @POST("smart-user/user/v1/register")
    Call<RspModel<RegisterRspModel>> accountRegister(@Header("email") String temToken, @Body RegisterModel model);

    // 查询账户是否激活
    @GET("smart-user/user/v1/is/actived")
    Call<RspModel<ActivateRspModel>> accountIsActivated(@Query("email") String email);

    // 登录获取临时token
    @GET("smart-user/user/v1/logintoken/get")
    Call<RspModel<TokenRspModel>> accountGetLogin();

    // 登录
    @Headers("Content-Type:application/json")
    @POST("smart-user/user/v1/login")
    Call<RspModel<TokenRspModel>> accountLogin(@Header("email") String headerEmail, @Body LoginModel model);

    // 忘记密码
    @Headers("Content-Type:application/json")
    @POST("smart-user/user/v1/password/forget/update")
    Call<RspModel<Object>> accountUpdatePassword(@Header("email") String email, @Body UpdatePasswordModel model);

    // 更新用户信息
    @Headers("Content-Type:application/json")
    @POST("smart-user/user/v1/info/update")
    Call<RspModel> accountUpdateUserInfo(@Body UpdateUserInfoModel model);

    // 同步用户信息
    @GET("smart-user/user/v1/info/get")
    Call<RspModel<AccountInfo>> getAccountInfo();

    // 修改密码
    @Headers("Content-Type:application/json")
    @POST("smart-user/user/v1/password/update")
    Call<RspModel<Object>> accountChangePassword(@Body ChangePasswordModel model);

    // 上传头像
    @Multipart
    @POST("smart-user/user/v1/upload/photo")
    Call<RspModel<String>> portraitUpload(@Part MultipartBody.Part photo);

    // 上传Thumbnail
    @Multipart
    @POST("smart-user/sportgps/v1/upload/thumbnail")
    Call<RspModel<String>> thumbnailUpload(@Part("deviceMac") RequestBody mac, @Part("id") int id, @Part MultipartBody.Part thumbnail);

    // 绑定设备
    @Headers("Content-Type:application/json")
    @POST("smart-user/device/v1/add")
    Call<RspModel<BindDeviceInfo>> bindDevice(@Body BindDeviceModel model);

    // 获取所有绑定设备
    @GET("smart-user/device/v1/get")
    Call<RspModel<List<BindDeviceInfo>>> getBindDevice();

    // 通过mac地址解除绑定
    @GET("smart-user/device/v1/delete/mac")
    Call<RspModel> deleteBindDevice(@Query("deviceMac") String mac);

    // 第三方登录
    @GET("smart-user/thirdparty/v1/google/login")
    Call<RspModel<TokenRspModel>> loginFromGoogle(@Query("idToken") String token);

    // 意见反馈
    @POST("smart-user/feedback/v1/add")
    Call<RspModel<Object>> feedback(@Body FeedbackModel model);

    // 获取协议
    @GET("smart-user/page/pageGet")
    Call<RspModel<String>> getAgreement(@Query("type") int type);

    // 获取crm:首页轮播图
    @GET("publictest/firstpage/v1/banner/get")
    Call<RspModel<List<MainBannerRspModel>>> getMainBannerList();

    // 获取crm:首页公测列表
    @GET("publictest/protuct/v1/get")
    Call<RspModel<List<PublicTestRspModel>>> getPublicTestList();

    // 获取crm:公测详情
    @GET("publictest/protuct/v1/detail/get")
    Call<RspModel<PTDetailRspModel>> getPublicTestDetail(@Query("protuctSku") String protuctsku);

    // 获取crm:公测报告列表
    @GET("publictest/user/v1/publictest/report/get")
    Call<RspModel<List<PTReportsRspModel>>> getPublicTestReportsList(@Query("protuctSku") String sku);

    // 获取crm:获奖者列表
    @GET("publictest/user/v1/winninguser/get")
    Call<RspModel<List<PTWinnerRspModel>>> getPublicTestWinnersList(@Query("protuctSku") String sku);

    // 获取crm:好物精选列表
    @GET("publictest/bestseller/v1/protuct/get")
    Call<RspModel<List<BaseSellerRspModel>>> getBaseSellerList(@Query("protuctNum") int size);

    // 获取crm:我的公测列表
    @GET("publictest/protuct/v1/my/get")
    Call<RspModel<List<MyPublicTestRspModel>>> getMyPublicTestList();

    // 获取crm:用户公测申请状态
    @GET("publictest/user/v1/applicant/get")
    Call<RspModel<PTApplyUserModel>> getPublicTestApplyUser(@Query("protuctSku") String sku);

    // 获取crm:公测申请问题列表
    @GET("publictest/user/v1/complete/application/get")
    Call<RspModel<PublicTestQuestionRspModel>> getPublicTestQuestionList(@Query("protuctSku") String sku);

    // 提交crm:公测申请问题回答
    @POST("publictest/user/v1/answer/add")
    Call<RspModel<Object>> putPublicTestAnswer(@Body PublicTestAnswerModel model);

    // 新增crm:添加公测报告浏览记录
    @POST("publictest/user/v1/publictest/report/browserecord/add")
    Call<RspModel<Object>> addPublicTestVisitor(@Body PTVisitorModel model);

    // 获取优惠券列表
    @GET("publictest/coupon/v1/get")
    Call<RspModel<PageRspModel<VoucherInfo>>> getVoucherList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    // 领取优惠券
    @GET("publictest/coupon/v2/user/get")
    Call<RspModel<ReceiveVoucherRspModel>> receiveVoucher(@Query("protuctSku") String protuctSku);

    // 获取设备列表
    @GET("smart-user/device/v1/model/get")
    Call<RspModel<List<AllDeviceRspModel>>> getAllDeviceList();

    // 更新设备的mac地址
    @POST("smart-user/device/v1/update/mac")
    Call<RspModel> updateDevice(@Body UpdateDeviceModel model);

    // 获取所有固件的最新版本
    @GET("smart-user/firmwareversion/v1/last/all/get")
    Call<RspModel<List<UpdateInfo>>> getAllNewVersion();

    // 下载
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    // 退出登录
    @GET("smart-user/user/v1/login/out")
    Call<RspModel<Object>> accountLogout();
}
