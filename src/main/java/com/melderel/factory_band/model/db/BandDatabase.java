/*
 * Declares to DBFlow the database named by NAME, at schema version VERSION, currently 3.
 */
package com.melderel.factory_band.model.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = BandDatabase.NAME,version = BandDatabase.VERSION)
public class BandDatabase {
    public static final String NAME = "BandDatabase";
    public static final int VERSION = 3;

}
