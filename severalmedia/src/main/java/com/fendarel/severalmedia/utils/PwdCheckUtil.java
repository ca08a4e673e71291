package com.fendarel.severalmedia.utils;

/**
 * Password rule of registration, binding and password reset: 8 to 16 characters with at least one
 * upper-case letter, one lower-case letter and one digit (必须包含大小写字母、数字且长度在8~16之间).
 */
public class PwdCheckUtil {

    public static boolean isContainAll(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 16) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return upper && lower && digit;
    }
}
