package com.syrenor.inc.allwifiroutersettings.Activity;

/**
 * Run when a screen is left with the back key: the next screen opened from home shows an ad.
 */
public class BackPressHandler {

    public static void handle() {
        HomeActivity.adPending = true;
    }
}
