/*
 * Registers the lamp database's generated holder with DBFlow, so setup() must run before any lamp
 * table is used.
 */
package com.melderel.factory_lamp;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.LampDatabaseGeneratedDatabaseHolder;

public class FactoryLamp {

    public static void setup() {
        FlowManager.initModule(LampDatabaseGeneratedDatabaseHolder.class);
    }
}
