/*
 * Sends account changes to the server and, on success, fetches the account again; the fetched info
 * is stored in Account, dispatched to the app center and then posted as ACCOUNT_INFO_GET.
 */
package com.melderel.com.factory.data.helper;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.account.UpdateUserInfoModel;
import com.melderel.com.factory.net.Network;
import com.melderel.com.factory.persistence.Account;

import org.greenrobot.eventbus.EventBus;

public class UserHelper {

    /**
     * A failed update skips the refetch, so the stored account info stays as it was.
     */
    public static void updateAccount(UpdateUserInfoModel updateUserInfoModel) {
        Network.remoteApp().accountUpdateUserInfo(
                updateUserInfoModel
        ).enqueue(new BaseResponse.RspCallback<>(infoRsp -> {
            // 修改成功后重新获取账户信息
            getAccountInfo();
        }));
    }


    public static void getAccountInfo() {
        Network.remoteApp().getAccountInfo().enqueue(new BaseResponse.RspCallback<>(infoRsp -> {
                    Account.setAccountInfo(infoRsp);
                    Factory.getAppCenter().dispatch(infoRsp);
                    EventBus.getDefault().post(new MessageEvent(Common.MessageID.ACCOUNT_INFO_GET, infoRsp));
                }
        ));
    }

}
