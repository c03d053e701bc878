/*
 * Runs LampCurrentStatePresenter against a view that records each state it is shown, with states
 * pushed as AWS events. A state already stored for the lamp is shown after start. A push on
 * another lamp's topic, and a push of type 1 on this lamp's topic, leave the screen alone. A type
 * 2 push with new scene colours is shown with the lamp off. At the end one state row is stored and
 * no shown state has control type 1.
 */
package com.melderel.factory_lamp.presenter;

import static org.junit.Assert.assertEquals;

import com.melderel.com.aipower.AppDriver;
import com.melderel.com.common.app.Application;
import com.melderel.com.factory.model.AwsPushEvent;
import com.melderel.com.factory.model.db.AccountInfo;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_lamp.data.LampDispatcher;
import com.melderel.factory_lamp.model.api.LampCurrentStateRspModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.model.db.LampStateInfo;
import com.melderel.util.util.GsonUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LampCurrentStatePresenterTest {
    private static final String MAC = "a0:20:a6:00:00:01";
    /**
     * The thing name is T7S_ plus the MAC without colons, as state() builds it; replacing "01/"
     * gives the topic of lamp ...:02.
     */
    private static final String TOPIC = "melderel/aipower/T7S_a020a6000001/state/update/success";

    @Rule
    public final AppDriver driver = new AppDriver();

    /** The screen's side: keeps each state it is shown, as "open type hues". */
    static class Screen implements LampCurrentStateContract.View {
        /**
         * A copy-on-write list, so the runUntil checks can read it while the presenter adds to it.
         */
        final List<String> shown = new CopyOnWriteArrayList<>();

        public void lampStateGet(CurrentStateCard card) {
            shown.add(card.isLampOpen() + " " + card.getControlType() + " "
                    + card.getSceneAttrList().stream().map(a -> String.valueOf(a.getShHue())).collect(Collectors.joining(",")));
        }

        public void showError(int strRes) { }

        public void showError(String info) { }

        public void showLoading() { }

        public void setPresenter(LampCurrentStateContract.Presenter presenter) { }
    }

    @Test
    public void takesPushedStatesOfItsLampOnlyAndOnlyPowerState1IsOn() {
        // The presenter also asks the server, here the stand-in (which answers: not logged in).
        Backend.start();
        AccountInfo me = new AccountInfo();
        me.setUserId("me");
        Account.setAccountInfo(me);
        Application.getInstance().setAddress(MAC);
        // The stored state has power 1 and type 7 with hues 0 and 120, expected on screen as "true
        // 7 0,120".
        LampDispatcher.instance().dispatch(state(MAC, 1, 7, "0,120").build());
        Screen screen = new Screen();
        LampCurrentStatePresenter presenter = new LampCurrentStatePresenter(screen);
        presenter.start();
        driver.runUntil(() -> screen.shown.contains("true 7 0,120"), Duration.ofSeconds(5), () -> "shown " + screen.shown);

        // Another lamp's topic, and a push that is not a state, change nothing.
        EventBus.getDefault().post(new AwsPushEvent(TOPIC.replace("01/", "02/"), 2, GsonUtils.toJson(state("a0:20:a6:00:00:02", 1, 1, ""))));
        EventBus.getDefault().post(new AwsPushEvent(TOPIC, 1, GsonUtils.toJson(state(MAC, 1, 1, ""))));
        // Gives a wrongly taken push a full second to reach the screen before the next push.
        driver.run(Duration.ofSeconds(1));
        // A state of the same scene brings its own colours in place of those kept; power 2 is not on.
        EventBus.getDefault().post(new AwsPushEvent(TOPIC, 2, GsonUtils.toJson(state(MAC, 2, 7, "240"))));
        // Power 2 shows as "false", and the list of hues is 240 alone, not 0,120.
        driver.runUntil(() -> screen.shown.contains("false 7 240"), Duration.ofSeconds(5), () -> "shown " + screen.shown);
        presenter.destroy();

        // The table still holds a single lamp state after the pushes.
        assertEquals(1, SQLite.select().from(LampStateInfo.class).queryList().size());
        assertEquals("[]", screen.shown.stream().filter(s -> s.contains(" 1 ")).collect(Collectors.toList()).toString());
    }

    private static LampCurrentStateRspModel state(String mac, int power, int controlType, String hues) {
        // "0,120" becomes {"shHue":0},{"shHue":120}; an empty string gives an empty sceneAttrList.
        String colours = hues.isEmpty() ? "" : "{\"shHue\":" + hues.replace(",", "},{\"shHue\":") + "}";
        return GsonUtils.fromJson("{\"userId\":\"me\",\"deviceMac\":\"" + mac + "\",\"thingName\":\"T7S_" + mac.replace(":", "")
                + "\",\"outletPowerState\":" + power + ",\"controlType\":" + controlType + ",\"sceneAttrList\":[" + colours + "]}",
                LampCurrentStateRspModel.class);
    }
}
