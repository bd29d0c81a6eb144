// Stand-in for Smaato's AdPresenter: a loaded ad ready to be shown.
package com.smaato.sdk.core.ad;

public interface AdPresenter {
}
