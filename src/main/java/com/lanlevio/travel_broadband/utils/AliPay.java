/*
 * Declares an empty class with no fields or methods.
 */
package com.lanlevio.travel_broadband.utils;

public class AliPay {
}
