/*
 * Callback contract reporting a login outcome: either a signed-in user or an account error.
 */
package com.lanleria.android.ui.callback;

import com.lanleria.android.entity.User;

public interface ILoginCallback {
    /**登录成功*/
    void loginSuccess(User user);
    /**账号异常*/
    void accountError();
}
