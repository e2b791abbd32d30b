/*
 * Single shared SQLiteOpenHelper over a database built from a bundled SQL script. createDataBase
 * must run first: it loads the script into createSql and opens the database for writing, which
 * makes SQLiteOpenHelper call onCreate if the file does not exist yet. openDataBase then stores a
 * readable handle that query and queryOption use, and close drops that handle.
 */
package com.lanleria.android.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 地址数据库：省 hat_province(provinceID, province)、市 hat_city(cityID, city, father)、
 * 区 hat_area(areaID, area, father)，father 为上一级的 ID。首次使用时由 assets/address.sql 建成
 * 应用自己的数据库 address.db。
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "address.db";
    private static final String SQL_FILE = "address.sql";
    private static DataBaseHelper instance;

    private Context context;
    private String createSql;
    private SQLiteDatabase database;

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public static synchronized DataBaseHelper getInstance(Context context) {
        // 应用换了（如测试中每次新建 Application）时随之重建
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DataBaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 数据库是否已由 openDataBase 打开且未关闭
     */
    public static boolean isOpen() {
        return instance != null && instance.database != null && instance.database.isOpen();
    }

    /**
     * 读入建库脚本；库还不存在时建库（onCreate 执行脚本）。
     */
    public void createDataBase() throws IOException {
        InputStream in = context.getAssets().open(SQL_FILE);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            createSql = out.toString("UTF-8");
        } finally {
            in.close();
        }
        // The returned handle is discarded; the call is made for its side effect of creating the
        // file and running onCreate on first use.
        getWritableDatabase();
    }

    public void openDataBase() {
        database = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 脚本中每条语句以分号结尾
        for (String statement : createSql.split(";\\s*\n")) {
            if (statement.trim().length() > 0) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 整张表
     */
    public Cursor query(String table) {
        // database is set only by openDataBase, so a query before that call or after close has no
        // handle. Closing the returned Cursor is left to the caller.
        return database.query(table, null, null, null, null, null, null);
    }

    /**
     * 按条件查询，如 queryOption("hat_city", "father = ?", new String[]{provinceId})
     */
    public Cursor queryOption(String table, String selection, String[] selectionArgs) {
        return database.query(table, null, selection, selectionArgs, null, null, null);
    }

    @Override
    public synchronized void close() {
        super.close();
        database = null;
    }
}
