/*
 * Checks AccountHelper.getLoginState against the stored login token and login date. A token
 * younger than 13 days is answered at once, one 13 days old is renewed through Backend, and an
 * empty token gets the log-in error. Answers are collected in a queue, because the renewal answers
 * later, possibly from another thread.
 */
package com.melderel.com.factory.data.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.melderel.com.aipower.TestUser;
import com.melderel.com.factory.R;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.api.account.TokenRspModel;
import com.melderel.com.factory.persistence.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Accounts;
import standin.backend.Backend;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountHelperTest {
    private static final long DAYS_13 = TimeUnit.DAYS.toMillis(13);

    @Test
    public void aTokenYoungerThan13DaysAnswersAtOnceAnOlderOneIsRenewed() throws Exception {
        Backend.start();
        TestUser.activeAccount("ann@example.com");
        // A real login gives a token that Backend recognises, so that it can be renewed.
        String token = Backend.get().area(Accounts.class).login("ann@example.com", TestUser.PASSWORD).loginToken;
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        DataSource.Callback<TokenRspModel> callback = new DataSource.Callback<TokenRspModel>() {
            @Override
            public void onDataLoaded(TokenRspModel model) {
                answers.add(model.getLoginToken());
            }

            @Override
            public void onDataNotAvailable(int strRes) {
                answers.add("error " + strRes);
            }
        };

        Account.setLoginToken(token);
        // The login date is set to one minute short of 13 days.
        Account.setLoginDate(System.currentTimeMillis() - DAYS_13 + 60_000);
        AccountHelper.getLoginState(callback);
        // poll() does not wait, so the stored token must already have been answered during the
        // call.
        assertEquals(token, answers.poll());

        Account.setLoginDate(System.currentTimeMillis() - DAYS_13);
        // At exactly 13 days the token is renewed, and the answer may take up to 10 s.
        AccountHelper.getLoginState(callback);
        String renewed = answers.poll(10, TimeUnit.SECONDS);
        assertNotNull(renewed);
        // The renewed token must differ from the one first issued.
        assertNotEquals(token, renewed);

        // With an empty token, the log-in error comes back right away, again without waiting.
        Account.setLoginToken("");
        AccountHelper.getLoginState(callback);
        assertEquals("error " + R.string.error_please_log_in_to_continue, answers.poll());
    }
}
