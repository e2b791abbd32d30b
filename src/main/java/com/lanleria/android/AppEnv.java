package com.lanleria.android;

import android.content.Context;

/**
 * 运行环境：AppContext 启动时从构建配置读入。
 */
public class AppEnv {
    /**
     * 开发模式（BuildConfig.DEV_MODE）
     */
    public static boolean isDevMode;
    /**
     * 数据目录名（BuildConfig.DATA_PATH）
     */
    public static String dataPath;

    public static void init(Context context) {
        isDevMode = BuildConfig.DEV_MODE;
        dataPath = BuildConfig.DATA_PATH;
    }
}
