/*
 * Lets account fragments ask their host activity to switch pages by type.
 */
package com.melderel.com.aipower.frags.account;

public interface PageReplace {
    void replaceFragment(int type);

    void replaceFragment(int type, String email);
}
