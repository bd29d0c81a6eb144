/*
 * Receives load success and error callbacks for an ad unit and acts on neither; the activity
 * passed to the constructor is not stored.
 */
package app.vallevo.callbacks;

import com.pritania.ui.vallevo.ValleVoActivity;

import com.vungle.warren.AdError2;
import com.vungle.warren.AdLoadListener;

public class AdLoadErrorListener implements AdLoadListener {

    public AdLoadErrorListener(ValleVoActivity activity) {}
    @Override
    public void onAdLoad(String adUnitId) {

    }
    @Override
    public void onError(String adUnitId, AdError2 error) {

    }
}
