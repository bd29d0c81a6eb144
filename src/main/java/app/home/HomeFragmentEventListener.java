/*
 * Serves the home screen as drawer menu handler, native ad receiver and pull-to-refresh handler,
 * all acting on one HomeFragment's views, settings and managers. Drawer items open an about
 * dialog, a suggestion dialog or a privacy notice built in code, after which the drawer is closed.
 * A loaded native ad replaces any ad the fragment held, is bound to an inflated ad layout and is
 * placed in the ad container, unless the fragment or its activity is already gone. A refresh
 * detaches the featured list's snapping and indicator hooks, shows the loader and reloads content.
 */
package app.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.pritania.R;

import app.ads.click.DialogClickListener;
import app.ads.click.DialogShowHelper;
import app.ads.DialogDismissListenerB;
import util.DrawableUtil;

public final class HomeFragmentEventListener
    implements SwipeRefreshLayout.OnRefreshListener,
    NativeAd.OnNativeAdLoadedListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Fragment whose activity, binding, settings, tokens and ad slot every callback reads or
     * changes. It must be attached for the requireActivity calls in the menu handler.
     */
    public final HomeFragment fragment;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        HomeFragment homeFragment = fragment;
        int itemId = menuItem.getItemId();
        // A menu id that matches no branch opens no dialog, but the drawer still closes and true
        // is still returned.
        if (itemId == R.id.nav_aboutus) {
            Dialog dialog = new Dialog(homeFragment.requireActivity());
            // 1 is Window.FEATURE_NO_TITLE, requested before setContentView as the platform
            // requires; ColorDrawable(0) below makes the window background transparent.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_about);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ImageView logoAboutUs = (ImageView) dialog.findViewById(R.id.logo_aboutus);
            TextView app_version = (TextView) dialog.findViewById(R.id.app_version);
            // The version text is read from the settings manager rather than from the installed
            // package.
            app_version.setText("Version : " + homeFragment.settingsManager.getSettings().getAppVersion());
            DrawableUtil.loadLogo(homeFragment.requireActivity(), logoAboutUs);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // -2 is WRAP_CONTENT, so the about dialog sizes to its content. The params are applied
            // after show() below.
            layoutParams.width = -2;
            layoutParams.height = -2;
            // Two views in this dialog route to HomeClickListener with codes 20 and 21, and the
            // close button routes to DialogClickListener with code 18.
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new HomeClickListener(homeFragment, 20));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 18));
            dialog.findViewById(R.id.app_url).setOnClickListener(new HomeClickListener(homeFragment, 21));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else if (itemId == R.id.nav_suggestions) {
            // With suggestion auth on (value 1), only a user holding a non-null access token gets
            // the form, and everyone else gets a warning dialog. Any other setting value opens the
            // form with no token check.
            if (homeFragment.settingsManager.getSettings().getSuggestAuth() == 1) {
                if (homeFragment.tokenManager.getToken().getAccessToken() != null) {
                    Dialog dialog = new Dialog(homeFragment.requireActivity());
                    Dialog suggestionsDialog = dialog;
                    suggestionsDialog.requestWindowFeature(1);
                    suggestionsDialog.setContentView(R.layout.dialog_suggest);
                    // Not cancelable, so back presses and taps outside leave the form open.
                    suggestionsDialog.setCancelable(false);
                    suggestionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams suggestParams = new WindowManager.LayoutParams();
                    suggestParams.copyFrom(suggestionsDialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the form fills the screen
                    // from the bottom.
                    suggestParams.gravity = 80;
                    suggestParams.width = -1;
                    suggestParams.height = -1;
                    EditText message = (EditText) suggestionsDialog.findViewById(R.id.et_post);
                    // The send view's listener gets the EditText to read the message from and the
                    // dialog itself. This form differs from the one in the no-auth branch only in
                    // the final 0 here against 1 there, and the code 19 against 20 given to
                    // DialogShowHelper.
                    suggestionsDialog.findViewById(R.id.view_report).setOnClickListener(
                            new ReportClickListener(homeFragment, message, suggestionsDialog, 0));
                    DialogShowHelper.show(suggestionsDialog, 19, suggestionsDialog.findViewById(R.id.bt_close), suggestParams);
                } else {
                    // The warning dialog wraps its content, and both of its buttons get
                    // DialogDismissListenerB, with codes 11 and 12.
                    FragmentActivity warningActivity = homeFragment.requireActivity();
                    Dialog warningDialog = new Dialog(warningActivity);
                    warningDialog.requestWindowFeature(1);
                    warningDialog.setContentView(R.layout.dialog_suggest_warning);
                    warningDialog.setCancelable(false);
                    warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                    WindowManager.LayoutParams warningParams = new WindowManager.LayoutParams();
                    warningParams.copyFrom(warningDialog.getWindow().getAttributes());
                    warningParams.width = -2;
                    warningParams.height = -2;

                    // Set up buttons
                    warningDialog.findViewById(R.id.bt_getcode)
                            .setOnClickListener(new DialogDismissListenerB(warningDialog, 11));

                    warningDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DialogDismissListenerB(warningDialog, 12));

                    // Show the warning dialog
                    warningDialog.show();
                    // As with the other dialogs here, the window attributes are set only after
                    // show().
                    Window window = warningDialog.getWindow();
                    window.setAttributes(warningParams);
                }
            } else {
                // Same form as the authenticated branch, built without any token check.
                Dialog dialog = new Dialog(homeFragment.requireActivity());
                Dialog suggestionsDialog = dialog;
                suggestionsDialog.requestWindowFeature(1);
                suggestionsDialog.setContentView(R.layout.dialog_suggest);
                suggestionsDialog.setCancelable(false);
                suggestionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams suggestParams = new WindowManager.LayoutParams();
                suggestParams.copyFrom(suggestionsDialog.getWindow().getAttributes());
                suggestParams.gravity = 80;
                suggestParams.width = -1;
                suggestParams.height = -1;
                EditText message = (EditText) suggestionsDialog.findViewById(R.id.et_post);
                suggestionsDialog.findViewById(R.id.view_report).setOnClickListener(
                        new ReportClickListener(homeFragment, message, suggestionsDialog, 1));
                DialogShowHelper.show(suggestionsDialog, 20, suggestionsDialog.findViewById(R.id.bt_close), suggestParams);
            }
        } else if (itemId == R.id.nav_privacy) {
            // create a Dialog component
            Dialog dialog = new Dialog(homeFragment.requireActivity());

            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            // The privacy dialog is full width and as tall as its content. Unlike the other
            // dialogs here, its window background is left as the theme sets it.
            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView personalDataLabels = (TextView) dialog.findViewById(R.id.tv_content);

            // The notice text comes from the settings, so its content is whatever getGdprMessage
            // returns.
            personalDataLabels.setText(homeFragment.settingsManager.getSettings().getGdprMessage());

            View acceptButton = dialog.findViewById(R.id.bt_accept);

            // Accept uses DialogClickListener with code 21, while the decline view goes to
            // DialogShowHelper with code 22.
            acceptButton.setOnClickListener(new DialogClickListener(dialog, 21));

            View declineButton = dialog.findViewById(R.id.bt_decline);

            DialogShowHelper.show(dialog, 22, declineButton, lp);

        }
        // Runs after every branch, so the drawer closes whichever item was picked. Returning true
        // tells NavigationView to show the item as selected.
        homeFragment.binding.drawerLayout.closeDrawers();
        return true;
    }

    public HomeFragmentEventListener(HomeFragment fragment, int ignore) {
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView;
        HomeFragment homeFragment = fragment;
        // An ad delivered after the fragment has lost its activity or view, or the activity is
        // finishing, destroyed or being recreated, is destroyed at once, so it is never shown on
        // a dead view.
        FragmentActivity activity = homeFragment.getActivity();
        if (activity == null || homeFragment.getView() == null || homeFragment.binding == null
                || activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // The earlier ad is destroyed before its reference is overwritten, so the fragment keeps a
        // single live native ad.
        if (homeFragment.nativeAd != null) {
            homeFragment.nativeAd.destroy();
        }
        homeFragment.nativeAd = nativeAd;
        // Inflated with no parent; it is attached to adContainer at the end.
        adView = (NativeAdView) homeFragment.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // Each asset view is registered with the NativeAdView first, so the getters used below
        // return these views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // For optional assets, a null value hides the view with INVISIBLE (4), which keeps its
        // space in the layout, and a present value shows it with VISIBLE (0).
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(0);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(0);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            // The icon alone uses GONE (8), so a missing icon also gives up its space.
            adView.getIconView().setVisibility(8);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(4);
        } else {
            adView.getPriceView().setVisibility(0);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(4);
        } else {
            adView.getStoreView().setVisibility(0);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(0);
        }
        // setNativeAd comes only after every asset view is filled, binding the ad to the finished
        // view.
        adView.setNativeAd(nativeAd);
        // Clearing the container first keeps it at a single ad view across repeated loads.
        homeFragment.binding.adContainer.removeAllViews();
        homeFragment.binding.adContainer.addView(adView);
    }

    @Override
    public void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.binding.loader.setVisibility(View.VISIBLE);
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the list already has a
        // fling listener. Clearing the helper and the listener here lets a new snap helper be
        // attached later.
        homeFragment.snapHelper = null;
        homeFragment.binding.featuredList.setOnFlingListener(null);
        // Registering the same adapter observer twice throws IllegalStateException, so unhooking
        // the indicator's observer lets it be registered again.
        homeFragment.featuredAdapter.unregisterAdapterDataObserver(homeFragment.binding.indicator.getAdapterDataObserver());
        homeFragment.loadContent();
        // The swipe spinner stops at once; the loader made visible above stays as the sign of
        // loading.
        homeFragment.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
