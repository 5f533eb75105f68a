package com.talrinex.log.util;

/**
 * @desc common helpers
 */

public final class CommonUtil {

    private CommonUtil(){}

    // 2: the caller of the LogX method
    public static StackTraceElement getStackTrace(){
        // Index 0 is this method and 1 is the LogX method, so it must be called directly from
        // there.
        return new Throwable().getStackTrace()[2];
    }

}
