/*
 * Key strings; the login key appends the app identifier, computed once when this class
 * initializes.
 */
package com.evtara.sy.constant;

import com.evtara.sy.InitApplication;
import com.evtara.sy.util.SystemUtil;

public class AppConstants {
    public static final String isLoginKey = "IS_LOGIN_" + SystemUtil.getAppIdentifier(InitApplication.getInstance());
    public static String firstLoginKey = "FIRST_LOGIN";
    public static String isMoleKey = "IS_MOLE";
}
