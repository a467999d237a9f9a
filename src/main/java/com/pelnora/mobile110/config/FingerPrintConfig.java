/*
 * Holds one public static, non-final string key that any class can read.
 */
package com.pelnora.mobile110.config;

public class FingerPrintConfig {

    public static String fingerPrinterKey = "finger_printer";
}
