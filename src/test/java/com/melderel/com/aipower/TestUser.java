package com.melderel.com.aipower;

import com.melderel.com.aipower.activity.AccountActivity;
import com.melderel.com.aipower.activity.MainActivity;

import standin.backend.Accounts;
import standin.backend.Backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A new user of the backend stand-in, for the tests of every area. */
public final class TestUser {
    public static final String PASSWORD = "secret-123";

    private TestUser() {
    }

    /** Registers this address on the stand-in and opens the activation link it mails. */
    public static void activeAccount(String email) throws Exception {
        Backend.get().area(Accounts.class).register(email, PASSWORD, "Tester");
        open(mailed(email, "http\\S+"));
    }

    /**
     * Starts the stand-in afresh and the app as a new user would: a new active account, logged in
     * on the login screen. Ends on MainActivity.
     */
    public static MainActivity loggedIn(AppDriver driver, String email) throws Exception {
        Backend.start();
        activeAccount(email);
        return logIn(driver, email);
    }

    /** Starts the app and logs this active account in on the login screen. Ends on MainActivity. */
    public static MainActivity logIn(AppDriver driver, String email) {
        loginScreen(driver);
        submitLogin(driver, email, PASSWORD);
        return driver.runUntil(MainActivity.class, Duration.ofSeconds(10));
    }

    /** Starts the app, as on a fresh install, until the login screen shows. */
    public static AccountActivity loginScreen(AppDriver driver) {
        driver.startLauncher();
        return driver.runUntil(AccountActivity.class, Duration.ofSeconds(5));
    }

    /** Types this email and password into the login screen and taps "Log in". */
    public static void submitLogin(AppDriver driver, String email, String password) {
        driver.type(R.id.edt_email, email).type(R.id.edt_password, password).click(R.id.btn_log_in);
    }

    /** The first match of this pattern in the newest mail to this address. */
    public static String mailed(String email, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(Backend.get().lastMailTo(email).body);
        if (!m.find()) throw new AssertionError("no " + pattern + " in the mail to " + email);
        return m.group();
    }

    /** Opens an address (a mailed link, a page) as a browser would; returns the page. */
    public static String open(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
