/*
 * Keeps the signed-in account's session values in static fields, mirrored in a private
 * SharedPreferences file named after this class's full name. load must run first to fill the
 * fields; before that, the getters return null, 0 or false. Each setter stores its field and then
 * calls save, which rewrites all seven keys at once with Factory.app() as the context. The full
 * AccountInfo record is not kept in preferences, only its userId and id. getAccountInfo looks the
 * record up again in the DBFlow database by that userId.
 */
package com.melderel.com.factory.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.card.UserCard;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.model.db.AccountInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class Account {

    private static final String KEY_LOGIN_TOKEN = "KEY_LOGIN_TOKEN";
    private static final String KEY_LOGIN_DATE = "KEY_LOGIN_DATE";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_ALEXA_LOGIN = "KEY_ALEXA_LOGIN";
    private static final String KEY_LAST_EMAIL = "KEY_LAST_EMAIL";
    private static final String KEY_LAST_PASSWORD = "KEY_LAST_PASSWORD";
    private static final String KEY_ID = "KEY_ID";

    private static String loginToken;
    private static String userId;
    private static int id;
    private static AccountInfo model;
    private static long loginDate;
    private static boolean alexaLogin;
    private static String lastEmail;
    private static String lastPassword;

    /**
     * Writes every field, not only the changed one, so a setter called before load would overwrite
     * the stored values with the unloaded nulls and zeros. apply queues the disk write and returns
     * without waiting.
     */
    private static void save(Context context) {
        Class clazz = Account.class;
        SharedPreferences sp = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        sp.edit()
                .putString(KEY_LOGIN_TOKEN, loginToken)
                .putLong(KEY_LOGIN_DATE, loginDate)
                .putString(KEY_USER_ID, userId)
                .putBoolean(KEY_ALEXA_LOGIN, alexaLogin)
                .putString(KEY_LAST_EMAIL, lastEmail)
                .putString(KEY_LAST_PASSWORD, lastPassword)
                .putInt(KEY_ID, id)
                .apply();
    }

    /**
     * 进行cache数据的初始化
     *
     * @param context Context
     */
    public static void load(Context context) {
        // Missing keys fall back to empty strings, 0 and false, so on a fresh install getUserId()
        // is empty and getAccountInfo takes its blank-record branch.
        Class clazz = Account.class;
        SharedPreferences sp = context.getSharedPreferences(clazz.getName(), Context.MODE_PRIVATE);
        loginToken = sp.getString(KEY_LOGIN_TOKEN, "");
        loginDate = sp.getLong(KEY_LOGIN_DATE, 0);
        userId = sp.getString(KEY_USER_ID, "");
        alexaLogin = sp.getBoolean(KEY_ALEXA_LOGIN, false);
        lastEmail = sp.getString(KEY_LAST_EMAIL, "");
        lastPassword = sp.getString(KEY_LAST_PASSWORD, "");
        id = sp.getInt(KEY_ID, 0);
    }


    /**
     * Token相关
     *
     * @param token String
     */
    public static void setLoginToken(String token) {
        Account.loginToken = token;
        Account.save(Factory.app());
    }

    public static String getLoginToken() {
        return loginToken;
    }

    public static long getLoginDate() {
        return loginDate;
    }

    public static void setLoginDate(long loginDate) {
        Account.loginDate = loginDate;
        Account.save(Factory.app());
    }

    /**
     * 账户信息相关
     *
     * @param accountInfo AccountInfo
     */
    public static void setAccountInfo(AccountInfo accountInfo) {
        Account.userId = accountInfo.getUserId();
        Account.model = accountInfo;
        // The id is narrowed to int here because save stores it with putInt.
        Account.id = (int) accountInfo.getId();
        Account.save(Factory.app());
    }

    public static String getUserId() {
        return userId;
    }

    public static int getId() {
        return id;
    }


    public static boolean isAlexaLogin() {
        return alexaLogin;
    }

    public static void setAlexaLogin(boolean alexaLogin) {
        Account.alexaLogin = alexaLogin;
        Account.save(Factory.app());
    }

    public static String getLastEmail() {
        return lastEmail;
    }

    public static void setLastEmail(String lastEmail) {
        Account.lastEmail = lastEmail;
        Account.save(Factory.app());
    }

    public static String getLastPassword() {
        return lastPassword;
    }

    public static void setLastPassword(String lastPassword) {
        Account.lastPassword = lastPassword;
        Account.save(Factory.app());
    }

    public static UserCard getAccountInfo() {
        // Queried on each call rather than served from the cached model. An empty userId skips the
        // database and builds from a new, blank AccountInfo, and the result replaces the cached
        // model.
        model = TextUtils.isEmpty(userId) ? new AccountInfo() : SQLite.select()
                .from(AccountInfo.class)
                .where(AccountInfo_Table.userId.eq(userId))
                .querySingle();

        return model.build();
    }
}
