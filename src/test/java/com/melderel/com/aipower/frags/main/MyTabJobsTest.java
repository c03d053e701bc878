/*
 * Robolectric tests of the My tab, each starting from a fresh login of the same account through
 * TestUser and the AppDriver rule. Each test drives rows, dialogs and pages by view id, then
 * checks the screen and the records kept by the Backend's Accounts and App areas. The helpers
 * myTab, open and dialog each wait for their target before returning. waitForText and the other
 * polls use driver.runUntil with the shared WAIT limit. After every test, noCrash fails it if the
 * driver recorded any crash, even when all of the test's assertions passed.
 */
package com.melderel.com.aipower.frags.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.R;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.aipower.activity.TakePhotoActivity;
import com.melderel.com.aipower.frags.dialog.BirthdaySettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.GenderSettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.NameSettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.TallSettingDialogFragment;
import com.melderel.com.aipower.frags.dialog.WeightSettingDialogFragment;
import com.melderel.com.aipower.frags.media.GalleryFragment;
import com.melderel.com.aipower.frags.user.AboutFragment;
import com.melderel.com.aipower.frags.user.AccountFragment;
import com.melderel.com.aipower.frags.user.ChangePasswordFragment;
import com.melderel.com.aipower.frags.user.FeedbackFragment;
import com.melderel.com.aipower.frags.user.LogOutFragment;
import com.melderel.com.aipower.frags.voucher.VoucherFragment;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.factory.persistence.Account;
import com.google.android.material.tabs.TabLayout;
import com.melderel.pickerview.view.WheelView;
import com.melderel.util.util.TimeUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Accounts;
import standin.backend.App;
import standin.backend.Backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

/** The My tab's jobs, each from the app's start as a new user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobsTest {
    /**
     * Used both to log in and to look up the account in Accounts, so every test reads and changes
     * the same account.
     */
    private static final String EMAIL = "ann@example.com";
    /**
     * Upper bound for every poll below; the message suppliers passed alongside report what was on
     * screen when it runs out.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);
    /**
     * Taken from the common module's R; open and about look up the page fragments held in this
     * container.
     */
    private static final int CONTAINER = com.melderel.com.common.R.id.lay_container;

    @Rule
    public final AppDriver driver = new AppDriver();

    /**
     * Reads the account again on each call, so polls that call it inside a lambda see changes the
     * app has sent since the last read.
     */
    private static Accounts.User user() {
        try {
            return Backend.get().area(Accounts.class).find(EMAIL);
        } catch (Backend.ApiError e) {
            // Turning the error into an AssertionError fails the test and lets lambdas call user()
            // without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** Logs a new user in and opens the My tab; waits until it shows the account. Returns the tab. */
    private Fragment myTab() throws Exception {
        TestUser.loggedIn(driver, EMAIL);
        driver.click(R.id.action_account);
        // The email shows only once the account has loaded, so later reads of other fields such as
        // the name do not race the load.
        waitForText(driver.top().getWindow().getDecorView(), R.id.tv_email, EMAIL);
        // The My tab fragment sits in the main activity's container.
        return driver.fragmentActivity().getSupportFragmentManager().findFragmentById(R.id.lay_container);
    }

    private String text(View in, int id) {
        // Throws if the id is missing or is not a TextView, which ends the test at the lookup that
        // is wrong.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private void waitForText(View in, int id, String text) {
        // The message lambda reads the text again, so a timeout reports the latest value rather
        // than the first.
        driver.runUntil(() -> text.equals(text(in, id)), WAIT, () -> "expected \"" + text + "\", found \"" + text(in, id) + "\"");
    }

    /** Taps a row and waits for the page it opens; returns that page's fragment. */
    private Fragment open(int row) {
        driver.click(row);
        // Blocks until a BaseActivity is on top and returns it; the opened page is then the
        // fragment in that activity's container.
        BaseActivity page = driver.runUntil(BaseActivity.class, WAIT);
        return page.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    /** The view of the dialog that this fragment shows under the dialog's class name. */
    private View dialog(Fragment host, Class<?> type) {
        FragmentManager fm = host.getChildFragmentManager();
        // Dialogs are shown through the host's child fragment manager, tagged with the dialog
        // class's full name.
        driver.runUntil(() -> fm.findFragmentByTag(type.getName()) != null, WAIT, () -> "no " + type.getSimpleName());
        // requireView throws while the dialog has no view yet, so time is run forward before its
        // view is read.
        driver.run(Duration.ofMillis(300));
        return fm.findFragmentByTag(type.getName()).requireView();
    }

    /** A finger put on this view at (x, y), moved by (dx, dy) slowly, and lifted. */
    private void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All four events share the down time t; only the event time moves forward, over two
        // seconds in total.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        // A second move to the same point holds the finger still for a second, so the last motion
        // before the lift is a pause rather than a swipe.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Lets the scale settle and update its value text before the caller reads it.
        driver.run(Duration.ofMillis(500));
    }

    @After
    public void noCrash() throws Exception {
        // A crash recorded at any point in the test fails it here, even if every assertion passed.
        assertEquals(Collections.emptyList(), driver.crashes());
    }

    @Test
    public void myTabLeadsToTheAccountPages() throws Exception {
        View tab = myTab().requireView();
        // The name shown for a fresh TestUser account.
        assertEquals("Tester", text(tab, R.id.tv_name));

        int[] rows = {R.id.lay_voucher, R.id.lay_change_password, R.id.lay_feedback, R.id.lay_about, R.id.lay_profile};
        Class<?>[] pages = {VoucherFragment.class, ChangePasswordFragment.class, FeedbackFragment.class, AboutFragment.class, AccountFragment.class};
        // Rows and pages pair up by index; for example, index 2 taps the feedback row and expects
        // a FeedbackFragment.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(pages[i], open(rows[i]).getClass());
            // No back after the last row, so the profile page is still open for the change below.
            if (i < rows.length - 1) driver.back(MainActivity.class, WAIT);
        }
        // Changed elsewhere while the profile page is open: back on the tab (the result that
        // MainActivity forwards), the account is read again.
        driver.run(Duration.ofSeconds(1));
        user().firstName = "Annie";
        driver.back(MainActivity.class, WAIT);
        // Polls because the tab reads the account again asynchronously after the return.
        waitForText(tab, R.id.tv_name, "Annie");
    }

    @Test
    public void profile() throws Exception {
        Fragment tab = myTab();
        driver.click(R.id.tv_name);
        View name = dialog(tab, NameSettingDialogFragment.class);
        ((TextView) name.findViewById(R.id.edt_first)).setText("Bea");
        name.findViewById(R.id.tv_dialog_enter).performClick();
        waitForText(tab.requireView(), R.id.tv_name, "Bea");

        // The profile's fields live in a child fragment at lay_user_info, so that child, not the
        // page, hosts the setting dialogs.
        Fragment info = open(R.id.lay_profile).getChildFragmentManager().findFragmentById(R.id.lay_user_info);
        View page = info.requireView();
        // A new account starts as Female; picking Male below is later checked as gender 1 in the
        // stored account.
        waitForText(page, R.id.tv_gender, "Female");
        driver.click(R.id.lay_gender);
        View gender = dialog(info, GenderSettingDialogFragment.class);
        gender.findViewById(R.id.radio_male).performClick();
        gender.findViewById(R.id.tv_ok).performClick();
        waitForText(page, R.id.tv_gender, "Male");

        // Height and weight: the scale moved a little; the dialog shows the value it sends.
        int[] rows = {R.id.lay_tall, R.id.lay_weight};
        Class<?>[] dialogs = {TallSettingDialogFragment.class, WeightSettingDialogFragment.class};
        int[][] ids = {{R.id.view_tall, R.id.tv_tall}, {R.id.view_weight, R.id.tv_weight}};
        for (int i = 0; i < rows.length; i++) {
            driver.click(rows[i]);
            View scale = dialog(info, dialogs[i]);
            // Drags from (200, 50) leftwards by 100 px.
            drag(scale.findViewById(ids[i][0]), 200, 50, -100, 0);
            // The dialog's value may contain spaces that the page's text lacks; for example, "170
            // cm" becomes "170cm" so both can be compared.
            String value = text(scale, ids[i][1]).replace(" ", "");
            scale.findViewById(R.id.tv_ok).performClick();
            // The page must show exactly the value the dialog showed before OK.
            waitForText(page, ids[i][1], value);
        }

        // Birthday: each wheel turned a little, from the year the age gives and from January 1.
        driver.click(R.id.lay_age);
        View birthday = dialog(info, BirthdaySettingDialogFragment.class);
        int[] picked = new int[3];
        int[] wheels = {R.id.wheel_year, R.id.wheel_month, R.id.wheel_day};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = birthday.findViewById(wheels[i]);
            // Tapping below the centre turns each wheel a little; the index it stops on is read
            // back as the picked value.
            driver.tapBottom(wheel);
            picked[i] = wheel.getCurrentItem();
        }
        // Month and day start at index 0, so a value above 0 proves the taps moved those wheels.
        assertTrue(picked[1] > 0 && picked[2] > 0);
        birthday.findViewById(R.id.tv_ok).performClick();
        // The year index counts from 1900 and month and day are zero-based; picked {90, 2, 4}
        // gives "1990-03-05".
        String date = String.format("%d-%02d-%02d", 1900 + picked[0], picked[1] + 1, picked[2] + 1);
        // Checks the stored birthday in milliseconds, formatted as a date, not only what the page
        // shows.
        driver.runUntil(() -> TimeUtils.millis2String(user().birthday, "yyyy-MM-dd").equals(date), WAIT,
                () -> "birthday " + TimeUtils.millis2String(user().birthday, "yyyy-MM-dd") + ", not " + date);
        int now = Integer.parseInt(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy"));
        // Age is simply the current year minus the birth year; for example, a birth year of 1990
        // expects the current year minus 1990, with no adjustment for month or day.
        waitForText(page, R.id.tv_age, String.valueOf(now - 1900 - picked[0]));

        Accounts.User kept = user();
        assertEquals("Bea", kept.firstName);
        assertEquals(1, kept.gender);
        // The page shows height and weight with their unit and no space, and this must match the
        // stored numbers.
        assertEquals(text(page, R.id.tv_tall), kept.height + "cm");
        assertEquals(text(page, R.id.tv_weight), kept.weight + "kg");
    }

    @Test
    public void portraitFromTheCamera() throws Exception {
        // Granting the permission up front lets the camera path run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment tab = myTab();
        driver.click(R.id.imv_portrait);
        // The gallery is a dialog fragment of the tab; its camera button starts the capture flow.
        dialog(tab, GalleryFragment.class).findViewById(R.id.imv_camera).performClick();
        driver.runUntil(TakePhotoActivity.class, WAIT);

        // The camera app writes its picture where the app asked, and hands back RESULT_OK.
        Intent camera = driver.unhandled().get(driver.unhandled().size() - 1);
        // The capture request is the newest intent that nothing in the app handled.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 64×64 all-black PNG, so the uploaded bytes can be compared exactly.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        // (the file behind its content address EXTRA_OUTPUT)
        Files.write(Application.getPortraitTmpFile(Account.getUserId()).toPath(), png.toByteArray());
        // The result carries no data, so the app must take the picture from the file it named, not
        // from the intent.
        driver.result(camera, Activity.RESULT_OK, null);
        driver.runUntil(MainActivity.class, WAIT);

        driver.runUntil(() -> user().photo != null, WAIT, () -> "no photo kept");
        // The photo the account now points to must be byte-for-byte the PNG that was written.
        assertArrayEquals(png.toByteArray(), new java.net.URL(user().photo).openStream().readAllBytes());
        ImageView portrait = tab.requireView().findViewById(R.id.imv_portrait);
        // The tab shows a portrait once a drawable is set on its image view.
        driver.runUntil(() -> portrait.getDrawable() != null, WAIT, () -> "no portrait shown");
    }

    @Test
    public void changePassword() throws Exception {
        myTab();
        ChangePasswordFragment page = (ChangePasswordFragment) open(R.id.lay_change_password);
        // A wrong current password must produce the factory module's error toast.
        driver.type(R.id.edt_current_password, "not-the-one").type(R.id.edt_new_password, "new-secret")
                .click(R.id.btn_save)
                .runUntilToast(page.getString(com.melderel.com.factory.R.string.error_current_password_is_incorrect), WAIT);
        // After the failure the save button is enabled again, so the form can be resent.
        assertTrue(driver.view(com.melderel.com.common.R.id.btn_loading).isEnabled());
        // Only the current password is retyped; the new-password field still holds "new-secret".
        driver.type(R.id.edt_current_password, TestUser.PASSWORD).click(R.id.btn_save);
        driver.runUntil(MainActivity.class, WAIT);

        // The new password is checked by logging in with it directly on the Backend, not through
        // the app.
        Backend.get().area(Accounts.class).login(EMAIL, "new-secret");
    }

    @Test
    public void signOutAndForcedSignOut() throws Exception {
        myTab();
        Fragment account = open(R.id.lay_profile);
        driver.click(R.id.bt_sign_out);
        // Signing out shows LogOutFragment in the account page's lay_setting child container, and
        // its dialog is hosted there.
        Fragment logOut = account.getChildFragmentManager().findFragmentById(R.id.lay_setting);
        assertTrue(logOut instanceof LogOutFragment);
        dialog(logOut, TipsDialogFragment.class).findViewById(com.melderel.com.common.R.id.tv_dialog_enter).performClick();
        driver.runUntil(AccountActivity.class, WAIT);
        // Signing out leaves an empty login token.
        assertEquals("", Account.getLoginToken());

        // Logged in again; then the server ends the session: the next request lands on the login screen.
        TestUser.submitLogin(driver, EMAIL, TestUser.PASSWORD);
        driver.runUntil(MainActivity.class, WAIT);
        // Ends the session on the server only; the app still holds the token.
        Backend.get().area(Accounts.class).logout(Account.getLoginToken());
        // Opening the account makes a request with the ended token, which must send the app to the
        // login screen.
        driver.click(R.id.action_account);
        driver.runUntil(AccountActivity.class, WAIT);
    }

    @Test
    public void feedback() throws Exception {
        myTab();
        open(R.id.lay_feedback);
        // The feedback form starts with the account's email filled in.
        assertEquals(EMAIL, driver.text(R.id.edt_email));
        driver.type(R.id.edt_subject, "Sync").type(R.id.edt_content, "The band missed a day.").click(R.id.btn_submit);
        driver.runUntil(MainActivity.class, WAIT);

        App.Feedback kept = Backend.get().area(App.class).feedback().get(0);
        // The four fields are joined into one string, so a mismatch shows all of them at once.
        assertEquals(user().userId + " " + EMAIL + " Sync The band missed a day.",
                kept.userId + " " + kept.fbEmail + " " + kept.fbSubject + " " + kept.fbContext);
    }

    @Test
    public void about() throws Exception {
        myTab();
        open(R.id.lay_about);
        // Version and build text shown on the About page.
        assertTrue(driver.texts().contains("Version 1.0 | Build 1"));
        // Turning the screen rebuilds the page from its saved state: one About page, not two.
        driver.fragmentActivity().recreate();
        driver.run(Duration.ofMillis(300));
        // Counts the fragments in the container after the rebuild; more than one would mean the
        // saved page was added a second time.
        assertEquals(1, driver.fragmentActivity().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == CONTAINER).count());
        driver.click(R.id.lay_feedback);
        // The rebuilt page must still respond to its rows.
        driver.runUntil(() -> driver.fragmentActivity().getSupportFragmentManager().findFragmentById(CONTAINER) instanceof FeedbackFragment,
                WAIT, () -> "no feedback page");
    }

    /** The voucher page of this type ("All" 0, "received" 1, "invalid" 2), shown as its tab is tapped. */
    private View voucherTab(VoucherFragment vouchers, int type) {
        ViewPager pager = vouchers.requireView().findViewById(R.id.pager_container);
        ((TabLayout) vouchers.requireView().findViewById(R.id.lay_tab)).getTabAt(type).view.performClick();
        // Time for the pager to switch pages before the current item is checked.
        driver.run(Duration.ofMillis(500));
        assertEquals(type, pager.getCurrentItem());
        // Reads the page's view through the adapter's item at the tab's position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(type).requireView();
    }

    /** The row of the voucher with this subject on a voucher page, once it shows. */
    private View row(View page, String subject) {
        RecyclerView list = page.findViewById(R.id.recycler_voucher);
        // A one-element array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        driver.runUntil(() -> {
            // Only rows the list has laid out are searched, and the search stops at the first
            // match.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (subject.equals(text(list.getChildAt(i), R.id.tv_voucher_title))) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        }, WAIT, () -> "no voucher " + subject);
        return found[0];
    }

    private static int rows(View page) {
        // Counts laid-out rows, not the adapter's item count.
        return ((ViewGroup) page.findViewById(R.id.recycler_voucher)).getChildCount();
    }

    @Test
    public void vouchers() throws Exception {
        myTab();
        VoucherFragment vouchers = (VoucherFragment) open(R.id.lay_voucher);
        View all = voucherTab(vouchers, 0);
        // W10 cannot be claimed; T7S can.
        assertEquals("Expired", text(row(all, "Smart band W10"), R.id.btn_voucher_receive));
        assertEquals("Get", text(row(all, "Smart bulb T7S"), R.id.btn_voucher_receive));
        row(all, "Smart band W20").findViewById(R.id.btn_voucher_receive).performClick();

        // Claimed: the stand-in's code for this account shows, in "All" and "received".
        driver.runUntil(() -> row(all, "Smart band W20").findViewById(R.id.btn_voucher_received).isShown(), WAIT, () -> "not claimed");
        String code = text(row(all, "Smart band W20"), R.id.btn_voucher_received);
        // Only the claimed voucher shows the buy icon.
        for (String other : new String[]{"Smart bulb T7S", "Smart band W10"}) assertFalse(other, row(all, other).findViewById(R.id.imv_buy).isShown());
        assertFalse(code.isEmpty());
        View received = voucherTab(vouchers, 1);
        assertEquals(code, text(row(received, "Smart band W20"), R.id.btn_voucher_received));
        // The received tab holds the one claimed voucher, and the invalid tab holds none.
        assertEquals(1, rows(received));
        assertEquals(0, rows(voucherTab(vouchers, 2)));

        row(received, "Smart band W20").findViewById(R.id.imv_buy).performClick();
        // The shop page is open once a web view is on top and the container no longer holds the
        // voucher page.
        driver.runUntil(() -> driver.top().findViewById(com.melderel.com.common.R.id.view_web) != null
                && driver.fragmentActivity().getSupportFragmentManager().findFragmentById(CONTAINER) != vouchers, WAIT, () -> "no shop page");
        // The web view must have loaded the Backend's shop address for the W20 band.
        assertEquals(Backend.get().url("/shop/W20-BAND"), shadowOf((WebView) driver.view(com.melderel.com.common.R.id.view_web)).getLastLoadedUrl());
    }
}
