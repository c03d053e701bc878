/*
 * Wraps the app's general remote endpoints: feedback, vouchers, public trial listings and their
 * details, banners, best-seller lists, version info and agreements. Most methods enqueue a
 * Retrofit call with a BaseResponse.RspCallback around the caller's callback, so results or error
 * ids come back asynchronously. Two flows store their results instead of returning them to a
 * caller: the voucher list and the version list are passed to the app center's dispatch methods.
 * Claiming a voucher triggers a new voucher-list fetch, so the stored copy follows the claim.
 */
package com.melderel.com.factory.data.helper;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.api.PageRspModel;
import com.melderel.com.factory.model.api.RspModel;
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
import com.melderel.com.factory.model.db.UpdateInfo;
import com.melderel.com.factory.model.db.VoucherInfo;
import com.melderel.com.factory.net.Network;
import com.melderel.util.util.CollectionUtils;

import java.util.List;

import retrofit2.Call;

/**
 * app公共相关接口Helper
 */
public class AppHelper {
    /**
     * 反馈接口
     *
     * @param model           反馈实体类
     * @param successCallback 接口回调
     */
    public static void feedback(FeedbackModel model, final DataSource.Callback successCallback) {
        Call<RspModel<Object>> call = Network.remoteApp().feedback(model);
        // The feedback response carries Object data, so the raw callback learns only of success or
        // receives an error id.
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取优惠券列表
     */
    public static void getVoucherList() {
        // The lambda only handles success, so a failed or empty response stores nothing.
        Call<RspModel<PageRspModel<VoucherInfo>>> call = Network.remoteApp().getVoucherList(1, 99);
        // The page's list data is turned into a VoucherInfo array and passed to the app center's
        // voucher dispatch.
        call.enqueue(new BaseResponse.RspCallback<>(model -> Factory.getAppCenter().dispatch(CollectionUtils.newArray(model.getListData(), VoucherInfo.class))));

    }

    /**
     * 领取代金券
     *
     * @param productSku 产品唯一id
     */
    public static void receiveVoucher(String productSku) {
        Call<RspModel<ReceiveVoucherRspModel>> call = Network.remoteApp().receiveVoucher(productSku);
        // The claim's own response data is ignored; success only triggers getVoucherList, so the
        // stored vouchers are refreshed from the server.
        call.enqueue(new BaseResponse.RspCallback<>(model -> getVoucherList()));
    }

    /**
     * 获取公开试用列表
     *
     * @param successCallback 回调
     */
    public static void getPublicTestList(DataSource.Callback<List<PublicTestRspModel>> successCallback) {
        Call<RspModel<List<PublicTestRspModel>>> call = Network.remoteApp().getPublicTestList();
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 公开试用详情
     *
     * @param id              筛选id
     * @param successCallback 回调
     */
    public static void getPublicTestDetail(String id, DataSource.Callback<PTDetailRspModel> successCallback) {
        // The detail, apply-user, winner, report and question calls each forward one id or page
        // code unchanged and return the typed model through the caller's callback.
        Call<RspModel<PTDetailRspModel>> call = Network.remoteApp().getPublicTestDetail(id);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 我参加的公开试用列表
     *
     * @param successCallback 回调
     */
    public static void getMyPublicTestList(DataSource.Callback<List<MyPublicTestRspModel>> successCallback) {
        Call<RspModel<List<MyPublicTestRspModel>>> call = Network.remoteApp().getMyPublicTestList();
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取参加活动用户
     *
     * @param successCallback 回调
     */
    public static void getPublicTestApplyUser(String pageCode, DataSource.Callback<PTApplyUserModel> successCallback) {
        Call<RspModel<PTApplyUserModel>> call = Network.remoteApp().getPublicTestApplyUser(pageCode);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取公开试用中奖列表
     *
     * @param successCallback 回调
     */
    public static void getPublicTestWinnerList(String pageCode, DataSource.Callback<List<PTWinnerRspModel>> successCallback) {
        Call<RspModel<List<PTWinnerRspModel>>> call = Network.remoteApp().getPublicTestWinnersList(pageCode);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 添加公开试用访问人数
     *
     * @param visitorModel 访问实体类
     */
    public static void addPublicTestVisitor(PTVisitorModel visitorModel) {
        Call<RspModel<Object>> call = Network.remoteApp().addPublicTestVisitor(visitorModel);
        // With null passed, neither callback field is set. Success is silent, socket, timeout and
        // SSL failures show a toast, and other failures are dropped.
        call.enqueue(new BaseResponse.RspCallback<>(null));
    }

    /**
     * 获取公开试用报告列表
     *
     * @param productActiveId 活动id
     * @param successCallback 回调
     */
    public static void getPublicTestReportsList(String productActiveId, DataSource.Callback<List<PTReportsRspModel>> successCallback) {
        Call<RspModel<List<PTReportsRspModel>>> call = Network.remoteApp().getPublicTestReportsList(productActiveId);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取公开试用问题列表
     *
     * @param productActiveId 活动id
     * @param successCallback 回调
     */
    public static void getPublicTestQuestionList(String productActiveId, DataSource.Callback<PublicTestQuestionRspModel> successCallback) {
        Call<RspModel<PublicTestQuestionRspModel>> call = Network.remoteApp().getPublicTestQuestionList(productActiveId);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 提交问卷调查问题列表
     *
     * @param answerModel     提交模型
     * @param successCallback 回调
     */
    public static void submitAnswer(PublicTestAnswerModel answerModel, DataSource.Callback successCallback) {
        // The answer model is sent as it is; the response data is Object, so the callback is raw.
        Call<RspModel<Object>> call = Network.remoteApp().putPublicTestAnswer(answerModel);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取首页banner列表
     *
     * @param successCallback 回调
     */
    public static void getMainBannerList(DataSource.Callback<List<MainBannerRspModel>> successCallback) {
        Call<RspModel<List<MainBannerRspModel>>> call = Network.remoteApp().getMainBannerList();
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取热销列表
     *
     * @param successCallback 回调
     */
    public static void getHotSaleList(int type,DataSource.Callback<List<BaseSellerRspModel>> successCallback) {
        // The int type is forwarded unchanged to getBaseSellerList; this helper gives it no
        // meaning of its own.
        Call<RspModel<List<BaseSellerRspModel>>> call = Network.remoteApp().getBaseSellerList(type);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }

    /**
     * 获取设备版本信息
     */
    public static void getAllNewVersion() {
        // The body here is a plain list, not a page as with vouchers, so it goes straight to
        // CollectionUtils.newArray.
        Call<RspModel<List<UpdateInfo>>> call = Network.remoteApp().getAllNewVersion();
        // Like the voucher list, the result is stored through the app center rather than returned
        // to a caller.
        call.enqueue(new BaseResponse.RspCallback<>(model ->
                Factory.getAppCenter().dispatch(CollectionUtils.newArray(model, UpdateInfo.class))));
    }

    /**
     * 获取应用协议
     *
     * @param successCallback 回调
     */
    public static void getAgreement(int type,DataSource.Callback<String> successCallback) {
        // The agreement arrives as a String in the envelope's data field.
        Call<RspModel<String>> call = Network.remoteApp().getAgreement(type);
        call.enqueue(new BaseResponse.RspCallback<>(successCallback));
    }
}
