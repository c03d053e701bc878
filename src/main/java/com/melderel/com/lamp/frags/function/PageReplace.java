/*
 * Callback for swapping the shown fragment by page number, with an optional string parameter.
 */
package com.melderel.com.lamp.frags.function;

public interface PageReplace {

  void replaceFragment(int page);

  void replaceFragment(int page, String param);
}
