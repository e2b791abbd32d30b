/*
 * Provides a static init hook that takes a Context and does no work.
 */
package com.lanleria.android;

import android.content.Context;

/**
 * 运行环境：AppContext 启动时调用 init。其余设置都在 BuildConfig 中，此处无需另存。
 */
public class AppEnv {

    public static void init(Context context) {
    }
}
