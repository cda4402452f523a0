// Stand-in for the platform's string tool, handing on to commons-lang3.
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

    public static boolean isBlank(String s) {
        return org.apache.commons.lang3.StringUtils.isBlank(s);
    }

    public static boolean isEmpty(String s) {
        return org.apache.commons.lang3.StringUtils.isEmpty(s);
    }
}
