package com.melderel.factory_lamp.model.db;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * Des: 数据库信息管理
 */
@Database(name = LampDatabase.NAME, version = LampDatabase.VERSION)
public class LampDatabase {
    // 数据库名称
    public static final String NAME = "LampDatabase";

    // 如果要对数据库中的表进行修改，
    // 一定要修改这个版本号
    public static final int VERSION = 1;


}
