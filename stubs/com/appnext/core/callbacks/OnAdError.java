// Stand-in for Appnext's OnAdError callback: told when an ad failed.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
