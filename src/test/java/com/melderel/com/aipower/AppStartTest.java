/*
 * Checks that a first launch of the app, as on a fresh install, goes through the splash screen and
 * ends on the account screen with the login form and its create-account link showing.
 */
package com.melderel.com.aipower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.SplashActivity;
import com.melderel.com.aipower.frags.account.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        // Robolectric builds the application class named in the manifest, so this confirms the
        // app's own startup code is what runs.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        AccountActivity account = TestUser.loginScreen(driver);

        // The splash screen must be the first activity launched, so login is reached through it.
        assertEquals(SplashActivity.class, driver.launched().get(0));
        assertTrue(account.getSupportFragmentManager().findFragmentById(R.id.lay_container) instanceof LoginFragment);
        assertTrue(driver.texts().contains(account.getString(R.string.create_account)));
    }
}
