/*
 * Holds the offered plans in one LiveData and loads nothing itself; observers get the plans only
 * once a value is set.
 */
package com.pritania.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cast.CastMediaInfo;

/**
 * The plans the home page's subscribe button offers, as the backend sends them; the home page
 * fills the holder and the subscribe dialog observes it.
 */
public class SubscriptionViewModel extends ViewModel {
    public final MutableLiveData<CastMediaInfo> plans = new MutableLiveData<>();
}
