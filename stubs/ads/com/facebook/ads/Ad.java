// Stand-in for the ad network SDK, which cannot be had here (see README): it serves a plain test ad.
package com.facebook.ads;

/**
 * Any ad that a listener is told about.
 */
public interface Ad {
}
