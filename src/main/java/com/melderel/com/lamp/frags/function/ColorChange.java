/*
 * Callback that is handed a new color as an int through newColor.
 */
package com.melderel.com.lamp.frags.function;

public interface ColorChange {
   void newColor(int color);
}
