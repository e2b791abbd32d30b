package com.lanleria.android.module;

/**
 * 用户模块controller
 */
public class UserModule {
}
