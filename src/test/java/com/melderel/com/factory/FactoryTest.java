/*
 * Checks how Factory.decodeRspCode handles a failed server response. A code it maps is reported to
 * the callback as a string resource, the login code also posts NO_LOGIN on the default EventBus,
 * and an unmapped code reaches neither of these and is shown as a toast built from the code and
 * the message.
 */
package com.melderel.com.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melderel.com.aipower.AppDriver;
import com.melderel.com.common.Common;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.model.api.RspModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryTest {
    public static class Subscriber {
        final List<Common.MessageID> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event.getMessageId());
        }
    }

    /**
     * The message carries the code, so the toast text can show which response it came from.
     */
    private static RspModel<Object> failure(String code) {
        RspModel<Object> model = new RspModel<>();
        model.setErrCode(code);
        model.setErrMsg("message " + code);
        return model;
    }

    @Test
    public void decodeRspCodeReportsMappedCodesAndSendsTheUserToLoginOn20001() {
        List<Integer> reported = new ArrayList<>();
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        // The default EventBus is shared by the whole JVM, so the subscriber is unregistered even
        // if a call throws.
        try {
            Factory.decodeRspCode(failure("10002"), reported::add);
            Factory.decodeRspCode(failure("20001"), reported::add);
            Factory.decodeRspCode(failure("99999"), reported::add);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // 10002 maps to the wrong-account-or-password string and 20001 to the log-in string; 99999
        // adds nothing.
        assertEquals(Arrays.asList(R.string.error_your_account_or_password_is_incorrect, R.string.error_please_log_in_to_continue), reported);
        // Only 20001 posts an event, NO_LOGIN.
        assertEquals(Arrays.asList(Common.MessageID.NO_LOGIN), subscriber.events);
        // A code it doesn't map reaches no callback: it is shown as it came.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast reads "error:<code> , <message>".
        assertEquals("error:99999 , message 99999", new AppDriver().toast());
    }
}
