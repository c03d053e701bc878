/*
 * Generic envelope for a server response, holding a payload of type T, an error code string, an
 * error message and the integer ret that success() tests against SUCCESS. The class also gathers
 * the known ret values as int constants grouped by numeric range, so callers can branch on
 * getRet() by name.
 */
package com.melderel.com.factory.model.api;

/**
 * Fields are private with plain getters and setters, so a JSON mapper or caller fills them, and
 * any left unset stay null or 0.
 */
public class RspModel<T> {
    /**
     * Kept as a String separate from the integer ret; nothing in this class relates the two.
     */
    private String errCode;
    /**
     * May be null when the call failed or the server sent no payload, so check success() before
     * reading it.
     */
    private T data;
    private String errMsg;

    /**
     * 服务返回的 code
     * 1 为成功，其他为失败
     */
    private int ret;

    /**
     * Only ret equal to SUCCESS (1) counts as success. An unset ret stays 0 and therefore reads as
     * failure.
     */
    public boolean success() {
        return ret == SUCCESS;
    }


    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        // Includes data through its own toString, so the output is only as readable as T's
        // representation.
        return "RspModel{" +
                "errCode='" + errCode + '\'' +
                ", data=" + data +
                ", errMsg='" + errMsg + '\'' +
                ", ret=" + ret +
                '}';
    }

    /**
     * The only value treated as success; every other value, including the default 0, counts as
     * failure.
     */
    public static final int SUCCESS = 1;

    /**
     * Six-digit codes in the 100000 range; 100005 is declared before 100004, so the listing is not
     * strictly ascending.
     */
    public static final int ERROR_SYSTEM_BUSY_FOR_DATA_PT = 100000;
    public static final int ERROR_SORRY_PLEASE_DONT_REPEAT = 100001;
    public static final int ERROR_ANTI_WEIGHT_INTERCEPTION = 100002;
    public static final int ERROR_LOGIN_TOKEN_EXPIRED = 100003;
    public static final int ERROR_PARAMETER_CHECK_FAIL = 100005;
    public static final int ERROR_YOUR_EMAIL_IS_EMPTY = 100004;
    /**
     * Five-digit codes from 10000 upward, distinct from the six-digit group above despite similar
     * names such as ERROR_SYSTEM_BUSY_FOR_DATA.
     */
    public static final int ERROR_SYSTEM_BUSY_FOR_DATA = 10000;
    public static final int ERROR_CODE_INVALID = 10001;
    public static final int ERROR_NAME_OR_PASSWORD_WRONG = 10002;
    public static final int ERROR_OLD_PASSWORD_WRONG = 10005;
    public static final int ERROR_CONFIRM_PASSWORD_WRONG = 10006;
    public static final int ERROR_EMAIL_IS_NOT_EXIST = 10007;
    public static final int ERROR_VERIFICATION_CODE = 10008;
    public static final int ERROR_EMAIL_EMPTY = 10009;
    public static final int ERROR_TRY_AGAIN_LATER = 10010;
    public static final int ERROR_EMAIL_IS_REGISTERED = 10011;
    /**
     * 账号未激活 去激活邮箱
     */
    public static final int ERROR_ACCOUNT_NOT_ACTIVE = 10012;


    public static final int ERROR_PARAMETER_CHECK = 10013;
    public static final int ERROR_DATA_CHECK = 10014;
    public static final int ERROR_DEVICE_BIND = 10015;
    public static final int ERROR_DELETE_DEVICE = 10016;
    /**
     * 请在APP内添加设备
     */
    public static final int ERROR_REGISTER_DEVICE = 10017;
    public static final int ERROR_ADD_HEART_RATE_ALARM = 10018;
    public static final int ERROR_ADD_SEDENTARY_ALARM = 10019;
    public static final int ERROR_SN_RESOLVE_FAIL = 10020;
    public static final int ERROR_ADD_DRINK_ALARM_FAIL = 10021;
    public static final int ERROR_SAVE_GPS_SPORT_DATA = 10022;
    public static final int ERROR_UPDATE_GPS_THUMBNAIL = 10023;
    public static final int ERROR_SAVE_FEEDBACK_FAIL = 10024;


    /**
     * Codes in the 20000 range, separate from both the 10000 and 100000 groups.
     */
    public static final int ERROR_SYSTEM_BUSY = 20000;
    public static final int ERROR_NO_LOGIN = 20001;

    public static final int ERROR_LOGIN_TIMEOUT = 20002;


    /**
     * Codes in the 130000 range, running from 130001 to 130016 without gaps.
     */
    public static final int ERROR_ADD_FIRMWARE_VERSION_FAIL = 130001;


    /**
     * 用户设备id验证不通过
     */
    public static final int ERROR_USER_DEVICE_ID_CHECK_FAIL = 130002;
    /**
     * 用户设备过期
     */
    public static final int ERROR_USER_DEVICE_ID_EXPIRED = 130003;
    /**
     * 保存三方设备失败
     */
    public static final int ERROR_SAVE_SMART_HOME_DEVICE_FAIL = 130004;
    /**
     * 保存三方设备操作数据失败
     */
    public static final int ERROR_SAVE_SMART_HOME_DEVICE_TIMING_FAIL = 130005;
    /**
     * 三方设备不存在
     */
    public static final int ERROR_SMART_HOME_DEVICE_NOT_EXIST = 130006;
    /**
     * 设备异常
     */
    public static final int ERROR_DEVICE_EXCEPTION = 130007;
    /**
     * 删除定时失败
     */
    public static final int ERROR_DELETE_SMART_HOME_DEVICE_TIMING_FAIL = 130008;
    /***
     * 操作智能家居设备失败
     */
    public static final int ERROR_OPERATE_SMART_HOME_DEVICE_FAIL = 130009;
    /**
     * 删除智能家居设备 失败
     */
    public static final int ERROR_DELETE_SMART_HOME_DEVICE_FAIL = 130010;
    /**
     * 智能家居设备不可达
     */
    public static final int ERROR_SMART_HOME_DEVICE_IS_UNREACHABLE = 130011;
    /***
     * 操作智能家居设备超时
     */
    public static final int ERROR_OPERATE_SMART_HOME_DEVICE_TIMEOUT = 130012;
    /**
     * 更新智能家居设备固件失败
     */
    public static final int ERROR_UPDATE_SMART_HOME_DEVICE_FIRMWARE_FAIL = 130013;
    /**
     * 操作智能家居设备出现异常
     */
    public static final int ERROR_OPERATE_SMART_HOME_DEVICE_EXCEPTION = 130014;
    /**
     * 保存智能家居场景失败
     */
    public static final int ERROR_SAVE_SMART_HOME_DEVICE_SCENE_FAIL = 130015;
    /**
     * 更新智能家居设备的名称失败
     */
    public static final int ERROR_UPDATE_SMART_HOME_DEVICE_NAME_FAIL = 130016;


}
