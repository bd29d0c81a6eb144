// Stand-in for Appnext's OnAdClicked callback: told when an ad clicked.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
