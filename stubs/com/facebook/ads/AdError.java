// Stand-in for Facebook Audience Network's AdError: the error a failed ad reports.
package com.facebook.ads;

/**
 * Lacks the real AdError's getErrorCode and getErrorMessage.
 */
public class AdError {
}
