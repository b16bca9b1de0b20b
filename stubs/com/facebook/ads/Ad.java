// Stand-in for the Facebook Audience Network ad SDK (not rebuilt here): an ad handed to listeners.
package com.facebook.ads;

/**
 * Declares none of the SDK Ad's methods, such as destroy.
 */
public interface Ad {
}
