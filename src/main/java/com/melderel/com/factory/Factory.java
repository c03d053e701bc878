/*
 * Offers static app-wide services from a singleton that is built once when the class loads: a
 * four-thread pool for background work and a Gson set up for the server's date format. setup
 * brings up the database, the stored account and settings, Bluetooth, push and crash capture, in
 * that order. decodeRspCode turns a failed server response into a string resource. It sends that
 * resource to the caller's callback, or shows it as a toast when there is no callback. For some
 * codes it also posts an EventBus message.
 */
package com.melderel.com.factory;

import androidx.annotation.StringRes;

import com.melderel.com.common.Common;
import com.melderel.com.common.app.Application;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.data.app.AppCenter;
import com.melderel.com.factory.data.app.AppDispatcher;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.RspModel;
import com.melderel.com.factory.persistence.Account;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.com.factory.service.PushService;
import com.melderel.com.factory.utils.CrashHandler;
import com.melderel.com.factory.utils.DBFlowExclusionStrategy;
import com.melderel.util.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class Factory {

    // 单例模式
    private static final Factory instance;
    // 全局的线程池
    private final Executor executor;

    /**
     * Shared by every caller through getGson, so all JSON goes through the same date format and
     * exclusion rules.
     */
    private final Gson gson;

    static {
        // Built eagerly in the static initializer, so instance is set before any static method can
        // read it.
        instance = new Factory();
    }

    /**
     * Delegates to Application.getInstance(), so it only returns a usable context once the
     * application has been created.
     */
    public static Application app() {
        return Application.getInstance();
    }

    /**
     * Private, so the static initializer is the only place a Factory is made.
     */
    private Factory() {
        // 新建一个4个线程的线程池
        executor = Executors.newFixedThreadPool(4);

        // Dates are read and written as "yyyy-MM-dd HH:mm:ss", and fields are filtered by
        // DBFlowExclusionStrategy.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .setExclusionStrategies(new DBFlowExclusionStrategy())
                .create();
    }

    /**
     * 异步运行的方法
     *
     * @param runnable Runnable
     */
    public static void runOnAsync(Runnable runnable) {
        // 拿到单例，拿到线程池
        instance.executor.execute(runnable);
    }

    /**
     * Call this once, before anything touches the database or the loaded account and settings.
     * FlowManager is initialised first, and the persistence loaders run only after it.
     */
    public static void setup() {
        // openDatabasesOnInit(true) opens the databases during init instead of on first query.
        FlowConfig flowConfig = new FlowConfig.Builder(app())
                .openDatabasesOnInit(true).build();
        FlowManager.init(flowConfig);

        // 持久化数据的初始化
        Account.load(app());

        // 设置的初始化
        Setting.load(app());

        //蓝牙初始化
        BleManager.getInstance().init(app());

        //推送初始化
        PushService.getInstance().init();

        //崩溃日志捕捉
        CrashHandler.getInstance().init();
    }

    /**
     * 返回全局的Gson
     *
     * @return Gson
     */
    public static Gson getGson() {
        // Returns the single Gson built in the constructor, not a new one per call.
        return instance.gson;
    }

    /**
     * A null model is ignored. A model whose ret equals RspModel.SUCCESS is also ignored, so
     * nothing is reported and no event is posted. Every other model goes through the error switch
     * below.
     */
    public static void decodeRspCode(RspModel model, final DataSource.FailedCallback
            callback) {
        if (model == null)
            return;

        if (model.getRet() != RspModel.SUCCESS) {
            // Case labels must be distinct compile-time constants, so each RspModel code can
            // appear only once. Several codes still share one message: three busy codes, three
            // login codes, and the generic retry message used by about ten codes.
            switch (Integer.valueOf(model.getErrCode())) {
                //*********系统错误*********//
                case RspModel.ERROR_SYSTEM_BUSY_FOR_DATA://System is busy now.
                    // Both the data and the _PT busy variants give the same "system is busy" text
                    // as ERROR_SYSTEM_BUSY.
                    decodeRspCode(R.string.error_system_is_busy_now, callback);
                    break;
                case RspModel.ERROR_SYSTEM_BUSY://System is busy now.
                    decodeRspCode(R.string.error_system_is_busy_now, callback);
                    break;
                case RspModel.ERROR_SYSTEM_BUSY_FOR_DATA_PT://System is busy now.
                    decodeRspCode(R.string.error_system_is_busy_now, callback);
                    break;
                case RspModel.ERROR_CODE_INVALID://Invalid verification code.
                    decodeRspCode(R.string.error_invalid_verification_code, callback);
                    break;
                // The three login-related codes (no login, login timeout, token expired) report
                // the log-in message first and then post NO_LOGIN, so listeners learn of it after
                // the caller has been told.
                case RspModel.ERROR_NO_LOGIN://Please log in to continue.
                    decodeRspCode(R.string.error_please_log_in_to_continue, callback);
                    // The MessageEvent carries no payload; listeners act on the message ID alone.
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.NO_LOGIN, null));
                    break;
                case RspModel.ERROR_LOGIN_TIMEOUT://Please log in to continue.
                    decodeRspCode(R.string.error_please_log_in_to_continue, callback);
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.NO_LOGIN, null));
                    break;
                case RspModel.ERROR_LOGIN_TOKEN_EXPIRED://Please log in to continue.
                    decodeRspCode(R.string.error_please_log_in_to_continue, callback);
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.NO_LOGIN, null));
                    break;

                // Wrong account or password has its own message, separate from the old-password
                // and confirm-password mismatches below.
                case RspModel.ERROR_NAME_OR_PASSWORD_WRONG://Your account or password is incorrect.
                    decodeRspCode(R.string.error_your_account_or_password_is_incorrect,
                            callback);
                    break;
                case RspModel.ERROR_SORRY_PLEASE_DONT_REPEAT://Please don't keep tapping the button.
                    decodeRspCode(R.string.error_please_don_t_keep_tapping_the_button, callback);
                    break;
                case RspModel.ERROR_OLD_PASSWORD_WRONG://Current password is incorrect.
                    decodeRspCode(R.string.error_current_password_is_incorrect, callback);
                    break;
                case RspModel.ERROR_CONFIRM_PASSWORD_WRONG://Passwords don't match, please try again.
                    decodeRspCode(R.string.error_passwords_don_t_match, callback);
                    break;
                case RspModel.ERROR_EMAIL_IS_NOT_EXIST://The email is empty.
                    decodeRspCode(R.string.rsp_error_email_is_empty, callback);
                    break;
                // ERROR_VERIFICATION_CODE maps to the "code expired" text, while
                // ERROR_CODE_INVALID above maps to the "invalid code" text.
                case RspModel.ERROR_VERIFICATION_CODE://Code expired, please request a new one.
                    decodeRspCode(R.string.error_code_expired_please_request_a_new_one,
                            callback);
                    break;
                case RspModel.ERROR_EMAIL_EMPTY://Please enter your email address.
                    decodeRspCode(R.string.error_please_enter_your_email_address, callback);
                    break;
                case RspModel.ERROR_TRY_AGAIN_LATER:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later, callback);
                    break;
                case RspModel.ERROR_EMAIL_IS_REGISTERED:// user exists.
                    decodeRspCode(R.string.error_account_already_exists_, callback);
                    break;
                case RspModel.ERROR_ACCOUNT_NOT_ACTIVE:// account not active.
                    decodeRspCode(R.string.rsp_error_account_is_not_active, callback);
                    break;
                // The parameter-check and data-check codes give only the generic retry message.
                // ERROR_PARAMETER_CHECK_FAIL further down has its own text.
                case RspModel.ERROR_PARAMETER_CHECK:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;
                case RspModel.ERROR_DATA_CHECK:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;
                case RspModel.ERROR_DEVICE_BIND:// add device  failed .
                    decodeRspCode(R.string.error_failed_to_add_the_device, callback);
                    break;
                // Device deletion and smart-home device deletion both use the generic
                // deleting-failed text.
                case RspModel.ERROR_DELETE_DEVICE:// delete device  failed .
                    decodeRspCode(R.string.error_deleting_failed, callback);
                    break;
                // Register-device failures show the same "failed to add the device" text as
                // ERROR_DEVICE_BIND.
                case RspModel.ERROR_REGISTER_DEVICE:// bind failed .
                    decodeRspCode(R.string.error_failed_to_add_the_device, callback);
                    break;
                case RspModel.ERROR_ADD_HEART_RATE_ALARM:// add heart rate alarm failed.
                    decodeRspCode(R.string.rsp_error_add_heart_rate_alarm, callback);
                    break;
                case RspModel.ERROR_ADD_SEDENTARY_ALARM:// add sedentary alarm failed.
                    decodeRspCode(R.string.rsp_error_add_sedentary_alarm, callback);
                    break;
                case RspModel.ERROR_SN_RESOLVE_FAIL:// device sn resolving failed.
                    decodeRspCode(R.string.rsp_error_sn_resolve_fail, callback);
                    break;
                case RspModel.ERROR_ADD_DRINK_ALARM_FAIL:// save drink alarm alert.
                    decodeRspCode(R.string.rsp_error_add_drink_alarm_fail, callback);
                    break;
                case RspModel.ERROR_SAVE_GPS_SPORT_DATA:// save gps data failed.
                    decodeRspCode(R.string.rsp_error_save_gps_sport_data, callback);
                    break;
                case RspModel.ERROR_UPDATE_GPS_THUMBNAIL:// update gps  thumbnail failed.
                    decodeRspCode(R.string.rsp_error_update_gps_thumbnail, callback);
                    break;
                case RspModel.ERROR_SAVE_FEEDBACK_FAIL:// save feedback failed.
                    decodeRspCode(R.string.rsp_error_save_feedback_fail, callback);
                    break;

                //*********智能家居错误*********//
                case RspModel.ERROR_ADD_FIRMWARE_VERSION_FAIL:
                    decodeRspCode(R.string.rsp_error_add_firmware_version_fail,
                            callback);
                    break;
                case RspModel.ERROR_USER_DEVICE_ID_CHECK_FAIL:
                    decodeRspCode(R.string.rsp_error_user_device_id_check_faill,
                            callback);
                    break;
                case RspModel.ERROR_USER_DEVICE_ID_EXPIRED:
                    decodeRspCode(R.string.rsp_error_user_device_id_expired, callback);
                    break;
                case RspModel.ERROR_SAVE_SMART_HOME_DEVICE_FAIL:
                    decodeRspCode(R.string.rsp_error_save_smart_home_device_fail,
                            callback);
                    break;
                case RspModel.ERROR_SAVE_SMART_HOME_DEVICE_TIMING_FAIL:
                    decodeRspCode(R.string.rsp_error_save_smart_home_device_timing_fail,
                            callback);
                    break;
                case RspModel.ERROR_SMART_HOME_DEVICE_NOT_EXIST:
                    decodeRspCode(R.string.rsp_error_smart_home_device_not_exist,
                            callback);
                    break;
                case RspModel.ERROR_DEVICE_EXCEPTION:
                    decodeRspCode(R.string.rsp_error_device_exception,
                            callback);
                    break;
                case RspModel.ERROR_DELETE_SMART_HOME_DEVICE_TIMING_FAIL:
                    decodeRspCode(R.string.rsp_error_delete_smart_home_device_timing_fail,
                            callback);
                    break;
                // Failed operation and timeout are reported identically, so the caller cannot tell
                // them apart from the resource id.
                case RspModel.ERROR_OPERATE_SMART_HOME_DEVICE_FAIL:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;
                case RspModel.ERROR_DELETE_SMART_HOME_DEVICE_FAIL:
                    decodeRspCode(R.string.error_deleting_failed,
                            callback);
                    break;
                case RspModel.ERROR_SMART_HOME_DEVICE_IS_UNREACHABLE:
                    decodeRspCode(R.string.rsp_error_smart_home_device_is_unreachable,
                            callback);
                    break;
                case RspModel.ERROR_OPERATE_SMART_HOME_DEVICE_TIMEOUT:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;
                // This is the only smart-home code that also posts an event. LAMP_UPDATE_FAIL
                // follows the updating-failed message, with no payload.
                case RspModel.ERROR_UPDATE_SMART_HOME_DEVICE_FIRMWARE_FAIL:// updating failed.
                    decodeRspCode(R.string.error_updating_failed_please_try_again,
                            callback);
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.LAMP_UPDATE_FAIL, null));
                    break;
                case RspModel.ERROR_OPERATE_SMART_HOME_DEVICE_EXCEPTION:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;
                case RspModel.ERROR_SAVE_SMART_HOME_DEVICE_SCENE_FAIL:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;
                case RspModel.ERROR_UPDATE_SMART_HOME_DEVICE_NAME_FAIL:
                    decodeRspCode(R.string.error_operating_failed_please_retry_later,
                            callback);
                    break;

                //*********数据错误*********//
                // Ignored, no message shown.
                case RspModel.ERROR_ANTI_WEIGHT_INTERCEPTION:
                    // No resource reaches the callback and no toast is shown, so for this code the
                    // caller hears nothing.
                    break;
                // This code shares its message with ERROR_EMAIL_EMPTY above.
                case RspModel.ERROR_YOUR_EMAIL_IS_EMPTY://Please enter your email address.
                    decodeRspCode(R.string.error_please_enter_your_email_address, callback);
                    break;
                case RspModel.ERROR_PARAMETER_CHECK_FAIL:// parameter check failed.
                    decodeRspCode(R.string.rsp_error_parameter_check, callback);
                    break;
                // An unknown code skips the callback and always toasts the raw code and message,
                // as "error:<code> , <msg>". A caller's failure handler is therefore not invoked
                // for codes missing from this switch.
                default:
                    ToastUtils.showShort("error:" + model.getErrCode() + " , " + model.getErrMsg());
                    break;
            }
        }
    }

    /**
     * Routes one resource id to exactly one place. A non-null callback gets onDataNotAvailable;
     * otherwise the user sees a short toast.
     */
    private static void decodeRspCode(@StringRes final int resId, final DataSource.FailedCallback
            callback) {
        if (callback != null) {
            callback.onDataNotAvailable(resId);
        } else {
            ToastUtils.showShort(resId);
        }
    }

    /**
     * 获取到AppCenter，用以进行全局的调度
     *
     * @return AppCenter
     */
    public static AppCenter getAppCenter() {
        // Every call returns whatever AppDispatcher.instance() gives, and nothing is cached here.
        return AppDispatcher.instance();
    }
}
