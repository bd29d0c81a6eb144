/*
 * Finds the main screen's toolbar, bottom navigation and four banner containers by id once, when
 * the binding is made; a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of activity_main, the main screen: its toolbar, the banner containers and the navigation
 * between the pages.
 */
public class ActivityMainBinding extends ViewOnlyBinding {
    public final Toolbar toolbar;
    /**
     * There is one container per ad network, and all four are looked up, whichever one the screen
     * fills.
     */
    public final FrameLayout appodealBannerContainer;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironsourceBannerContainer;
    public final FrameLayout applovinBannerContainer;
    /**
     * Must be the Material BottomNavigationView in the layout, or the lookup throws
     * ClassCastException.
     */
    public final BottomNavigationView navigation;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        // The base binding receives root before any lookup.
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        appodealBannerContainer = root.findViewById(R.id.appodeal_banner_container);
        unityBannerContainer = root.findViewById(R.id.unity_banner_container);
        ironsourceBannerContainer = root.findViewById(R.id.ironsource_banner_container);
        applovinBannerContainer = root.findViewById(R.id.applovin_banner_container);
        navigation = root.findViewById(R.id.navigation);
    }
}
