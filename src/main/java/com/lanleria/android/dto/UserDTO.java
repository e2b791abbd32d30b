/*
 * Extends BaseDTO with one public, directly assigned User field.
 */
package com.lanleria.android.dto;

import com.lanleria.android.entity.User;

public class UserDTO extends BaseDTO {
    public User user;
}
