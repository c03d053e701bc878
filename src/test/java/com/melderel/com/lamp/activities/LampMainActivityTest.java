/*
 * Builds LampMainActivity for one lamp MAC under Robolectric, feeds it state cards through
 * lampStateGet and reads the colour the bulb view draws after each card. Colour-type cards (1, 5)
 * turn hue, saturation and light into an HSV colour. White-type cards (2, 3, 6) blend from (255,
 * 210, 55) toward white by temperature, then scale by the white brightness. Backend.start runs
 * before the activity is built.
 */
package com.melderel.com.lamp.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.melderel.com.lamp.R;
import com.melderel.com.lamp.widget.ColorPicker;
import com.melderel.factory_lamp.model.card.CurrentStateCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.Backend;

/**
 * Native graphics mode makes Canvas drawing write real pixels, which is what bulb() reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LampMainActivityTest {

    @Test
    public void colourAndWhiteLightTintTheBulb() {
        Backend.start();
        LampMainActivity screen = Robolectric.buildActivity(LampMainActivity.class,
                new Intent().putExtra("mac", "a0:20:a6:00:00:01")).setup().get();

        // Colour (1) and the romance scene (5): hue, saturation and brightness 0-100 as HSV.
        screen.lampStateGet(card(1, 120, 100, 50, 0, 0));
        // Hue 120 stays as degrees, saturation 100 becomes 1 and light 50 becomes 0.5.
        assertEquals(Color.HSVToColor(new float[]{120, 1, 0.5f}), bulb(screen));
        // The picker holds HSV(120, 1, 1), pure green, so it does not take the 50% light the bulb
        // shows.
        assertEquals(0xFF00FF00, ((ColorPicker) screen.findViewById(R.id.picker)).getColor());
        screen.lampStateGet(card(5, 240, 50, 100, 0, 0));
        assertEquals(Color.HSVToColor(new float[]{240, 0.5f, 1}), bulb(screen));

        // White (2) and the night, read and rest scenes (3, 4, 6): temperature 0-40000 from
        // (255, 210, 55) to white, at the white light's brightness.
        screen.lampStateGet(card(2, 120, 100, 50, 20000, 100));
        // Temperature 20000 is half of 40000, so each channel moves halfway to 255: 210 + 45 / 2
        // gives 232 and 55 + 200 / 2 gives 155.
        assertEquals(Color.rgb(255, 232, 155), bulb(screen));
        screen.lampStateGet(card(3, 120, 100, 50, 40000, 100));
        assertEquals(Color.WHITE, bulb(screen));
        screen.lampStateGet(card(6, 120, 100, 50, 40000, 50));
        // Full temperature gives white, and brightness 50 scales it to value 0.5, a mid grey.
        assertEquals(Color.HSVToColor(new float[]{0, 0, 0.5f}), bulb(screen));
    }

    /**
     * Colour and white fields are all set on every card, so only the control type decides which of
     * them the bulb uses.
     */
    private static CurrentStateCard card(int controlType, int hue, int saturation, int light, int temperature, int temperatureLight) {
        CurrentStateCard card = new CurrentStateCard();
        card.setLampOpen(true);
        card.setControlType(controlType);
        card.setHue(hue);
        card.setSaturation(saturation);
        card.setLight(light);
        card.setColorTemperature(temperature);
        card.setColorTemperatureLight(temperatureLight);
        return card;
    }

    /** The colour at the bulb's centre, as drawn. */
    private static int bulb(LampMainActivity screen) {
        // Measured at exactly 400 by 400 to match the bitmap, so pixel (200, 200) is the centre of
        // the drawing.
        View bulb = screen.findViewById(R.id.view_bulb);
        bulb.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bulb.draw(new Canvas(bitmap));
        return bitmap.getPixel(200, 200);
    }
}
