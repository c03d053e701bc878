/*
 * Declares the single entry point through which lamp state records are handed over for handling.
 */
package com.melderel.factory_lamp.data;

import com.melderel.factory_lamp.model.db.LampStateInfo;

public interface LampCenter {

    void dispatch(LampStateInfo... lampStateInfos);
}
