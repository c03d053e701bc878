package com.melderel.com.aipower;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.Backend;
import standin.band.WearbudsBand;

import java.io.File;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"); not a test, it asserts
 * nothing. It starts the backend stand-in (stubs/standin/backend) and points the app at it; with
 * -Dband=MAC a band stand-in (stubs/standin/band) is in range.
 * Robolectric creates MyApplication from the manifest; this launches the launcher activity,
 * lets the main looper run, prints the texts the screen shows and saves the screen as a PNG
 * (target/screen.png, or the file the system property screen names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Backend.start();
        AppDriver driver = new AppDriver();
        if (System.getProperty("band") != null) driver.nearby(new WearbudsBand(System.getProperty("band")));
        driver.startLauncher();
        driver.run(Duration.ofSeconds(Long.getLong("seconds", 5)));
        System.out.println("Screen: " + driver.top().getClass().getName());
        for (String text : driver.texts()) {
            System.out.println("  " + text);
        }
        File png = driver.screenshot(new File(System.getProperty("screen", "target/screen.png")));
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
