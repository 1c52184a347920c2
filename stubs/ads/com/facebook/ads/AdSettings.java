// Stand-in for the ad network SDK, which cannot be had here (see README): it serves a plain test ad.
package com.facebook.ads;

/**
 * SDK-wide settings; the stand-in serves test ads to every device, so it keeps nothing.
 */
public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
