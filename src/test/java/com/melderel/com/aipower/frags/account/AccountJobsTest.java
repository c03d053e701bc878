/*
 * Drives each account job from the app's launch through the AppDriver rule against a freshly
 * started Backend. The jobs are registration with its terms and privacy pages, email activation,
 * login with remember-me, password reset by mailed code, launch routing by token age, Google
 * sign-in and email format checking. Each test checks what the screen shows and also the Backend's
 * records: account flags, user ids and the mails it sent. Mails are read through TestUser.mailed,
 * which matches against the newest mail only, so a test that resends must wait for the new one.
 */
package com.melderel.com.aipower.frags.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.melderel.com.aipower.AppDriver;
import com.melderel.com.aipower.R;
import com.melderel.com.aipower.TestUser;
import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.MainActivity;
import com.melderel.com.aipower.activity.VerifyEmailActivity;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.factory.persistence.Account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Accounts;
import standin.backend.Backend;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/** The account jobs, each from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = TestUser.PASSWORD;
    private static final Duration WAIT = Duration.ofSeconds(10);
    /**
     * The resend control is a loading button from the common module, so its text and enabled state
     * are read from this inner view.
     */
    private static final int BUTTON = com.melderel.com.common.R.id.btn_loading;

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void register() throws Exception {
        Backend backend = Backend.start();
        TestUser.loginScreen(driver);
        driver.click(R.id.tv_create_account);

        TextView agree = driver.view(R.id.tv_i_agree);
        // The agreement text carries clickable spans; the first is taken as terms and the second
        // as privacy, matching the order of pages, and fewer than two spans would throw here.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        String[] pages = {"/page/terms", "/page/privacy"};
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(agree);
            driver.runUntil(BaseActivity.class, WAIT);
            // The page activity can appear before its web view exists, so this waits for the view
            // itself.
            driver.runUntil(() -> driver.top().findViewById(com.melderel.com.common.R.id.view_web) != null, WAIT, () -> "no page shown");
            WebView page = driver.view(com.melderel.com.common.R.id.view_web);
            // Robolectric's WebView shadow records the last loaded URL, which must be the
            // Backend's page address.
            assertEquals(backend.url(pages[i]), shadowOf(page).getLastLoadedUrl());
            // Returning to the account screen keeps the agree view live for the next span click.
            driver.back(AccountActivity.class, WAIT);
        }

        driver.type(R.id.edt_name, "Ann").type(R.id.edt_email, EMAIL)
                .type(R.id.edt_password, PASSWORD).type(R.id.edt_confirm_password, PASSWORD)
                .click(R.id.btn_continue);
        VerifyEmailActivity verify = driver.runUntil(VerifyEmailActivity.class, WAIT);
        assertEquals(EMAIL, verify.getIntent().getStringExtra("email"));
        // Registration leaves the account inactive until its mailed activation link is opened.
        assertFalse(backend.area(Accounts.class).find(EMAIL).isActive);
        assertTrue(TestUser.mailed(EMAIL, "http\\S+").startsWith(backend.url("/activate")));
    }

    @Test
    public void verifyEmail() throws Exception {
        Backend.start();
        // Registered but never activated, so the login below is refused.
        Backend.get().area(Accounts.class).register(EMAIL, PASSWORD, "Ann");
        TestUser.loginScreen(driver);
        // Logging in before the account is active leads here.
        TestUser.submitLogin(driver, EMAIL, PASSWORD);
        VerifyEmailActivity verify = driver.runUntil(VerifyEmailActivity.class, WAIT);

        // Clears the toasts recorded so far, so the wait below can only be met by one shown after
        // this click.
        ShadowToast.reset();
        driver.click(R.id.tv_login).runUntilToast(verify.getString(R.string.rsp_error_account_is_not_active), WAIT);

        // Kept so the resent mail can be told apart, since mailed reads only the newest mail.
        String firstLink = TestUser.mailed(EMAIL, "http\\S+");
        driver.click(R.id.btn_resend_email);
        TextView resend = driver.view(BUTTON);
        assertFalse(resend.isEnabled());
        // Right after the tap the button is disabled and counts down, starting at 59 seconds.
        assertEquals(verify.getString(R.string.re_send_verification_email) + "(59s)", resend.getText().toString());
        driver.runUntil(() -> !TestUser.mailed(EMAIL, "http\\S+").equals(firstLink), WAIT, () -> "no new mail");
        // Idling the main looper 60 seconds runs the countdown out, which re-enables the button
        // and drops the suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        assertEquals(verify.getString(R.string.re_send_verification_email), resend.getText().toString());

        // Opening the newest link activates the account, so the login tap now leads back to the
        // login screen.
        TestUser.open(TestUser.mailed(EMAIL, "http\\S+"));
        driver.click(R.id.tv_login);
        driver.runUntil(AccountActivity.class, WAIT);
    }

    @Test
    public void logIn() throws Exception {
        Backend backend = Backend.start();
        TestUser.activeAccount(EMAIL);
        AccountActivity account = TestUser.loginScreen(driver);

        TestUser.submitLogin(driver, EMAIL, "wrong-password");
        driver.runUntilToast(account.getString(R.string.error_your_account_or_password_is_incorrect), WAIT);

        // Remember-me is ticked before the correct login, so the password is stored for the check
        // at the end.
        driver.click(R.id.tv_remember_me);
        TestUser.submitLogin(driver, EMAIL, PASSWORD);
        MainActivity main = driver.runUntil(MainActivity.class, WAIT);
        // The stored token acts for the account on the stand-in: the profile comes back with it.
        driver.runUntil(() -> !Account.getUserId().isEmpty(), WAIT, () -> "no profile");
        assertEquals(backend.area(Accounts.class).find(EMAIL).userId, Account.getUserId());

        // Next time the login screen shows (as after signing out), the password is filled in.
        MainActivity.exitAllActivity(main);
        driver.runUntil(AccountActivity.class, WAIT);
        // The password field is filled from what remember-me stored.
        assertEquals(PASSWORD, driver.text(R.id.edt_password));
    }

    @Test
    public void forgotPassword() throws Exception {
        Backend.start();
        TestUser.activeAccount(EMAIL);
        AccountActivity account = TestUser.loginScreen(driver);
        driver.click(R.id.tv_forget_password);
        driver.runUntil(BaseActivity.class, WAIT);

        driver.type(R.id.edt_email, EMAIL).click(R.id.tv_send_code)
                .runUntilToast(account.getString(R.string.verification_code_success), WAIT);
        String code = TestUser.mailed(EMAIL, "\\d{6}");
        // The wrong code always differs from the mailed one: if the mail holds 000000, 111111 is
        // typed, otherwise 000000.
        driver.type(R.id.edt_code, code.equals("000000") ? "111111" : "000000")
                .type(R.id.edt_password, "new-secret").type(R.id.edt_confirm_password, "new-secret")
                .click(R.id.btn_submit)
                .runUntilToast(account.getString(com.melderel.com.factory.R.string.error_invalid_verification_code), WAIT);
        // Only the code is retyped; the new password fields keep their values.
        driver.type(R.id.edt_code, code).click(R.id.btn_submit);
        driver.runUntil(AccountActivity.class, WAIT);

        TestUser.submitLogin(driver, EMAIL, "new-secret");
        driver.runUntil(MainActivity.class, WAIT);
    }

    @Test
    public void sessionRouting() throws Exception {
        Backend backend = Backend.start();
        TestUser.activeAccount(EMAIL);
        // Logging in directly on the Backend gives a real token, stored with a login date so
        // launch can skip the login screen.
        String token = backend.area(Accounts.class).login(EMAIL, PASSWORD).loginToken;
        Account.setLoginToken(token);

        // Younger than 13 days: straight to the main screen, the token kept as it is.
        Account.setLoginDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(12));
        driver.startLauncher();
        driver.runUntil(MainActivity.class, WAIT);
        assertEquals(token, Account.getLoginToken());

        // Older: renewed on the stand-in first.
        Account.setLoginDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14));
        // A second driver makes a second launch, which reads the older login date set just above.
        AppDriver later = new AppDriver();
        later.startLauncher();
        later.runUntil(MainActivity.class, WAIT);
        assertNotEquals(token, Account.getLoginToken());
        // Renewal also resets the login date to about now.
        assertTrue(System.currentTimeMillis() - Account.getLoginDate() < TimeUnit.MINUTES.toMillis(1));
    }

    /** Google's service runs nowhere here; this lets the app find Play services present. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        /**
         * Robolectric runs this in place of the real check while the shadow is configured,
         * reporting success whatever the context.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        /**
         * The overload with a minimum version is covered too, so either call finds Play services.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The shadow applies to this test only.
     */
    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void googleSignIn() throws Exception {
        Backend backend = Backend.start();
        TestUser.loginScreen(driver);
        driver.click(R.id.sign_in_google);
        // Nothing resolves the sign-in intent under Robolectric, so it is the last unhandled
        // intent the driver recorded.
        Intent signIn = driver.unhandled().get(driver.unhandled().size() - 1);
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());

        // What Google's sign-in would hand back: an account whose id token (a JWT) names the user.
        String claims = "{\"email\":\"gil@example.com\",\"given_name\":\"Gil\"}";
        // The token has three dot-separated parts; the middle one is the claims JSON in URL-safe
        // Base64 without padding, and the outer parts are fixed text.
        String idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig";
        GoogleSignInAccount google = GoogleSignInAccount.zaa("1", idToken, "gil@example.com", "Gil", "Gil", null, null, 0L, "1", new HashSet<>());
        // The account is handed back under the googleSignInAccount extra as a successful result of
        // the sign-in intent.
        driver.result(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", google));

        driver.runUntil(MainActivity.class, WAIT);
        driver.runUntil(() -> !Account.getUserId().isEmpty(), WAIT, () -> "no profile");
        // Sign-in creates the Google user's account on the Backend, whose id the app then stores.
        assertEquals(backend.area(Accounts.class).find("gil@example.com").userId, Account.getUserId());
    }

    @Test
    public void aMalformedEmailIsRefusedOnTheLoginScreen() {
        Backend.start();
        AccountActivity account = TestUser.loginScreen(driver);
        TestUser.submitLogin(driver, "ann.example.com", PASSWORD);
        // An address without an at sign gets the format error toast.
        driver.runUntilToast(account.getString(R.string.error_email_format), WAIT);
        assertTrue(driver.top() instanceof AccountActivity);
    }
}
