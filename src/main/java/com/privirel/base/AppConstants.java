package com.privirel.base;

/**
 * Older names of two AppConfig values.
 */
public class AppConstants {

    /**
     * Copied when this class loads. A later change to AppConfig.BASE_URL is not seen here.
     */
    public static String BASE_URL = AppConfig.BASE_URL;

    /**
     * Also copied once at class load.
     */
    public static String PAY_VERIFY_URL = AppConfig.googlePayVerifyUrl;
}
