/*
 * One Observer class serves many of HomeFragment's LiveData streams. The index passed to the
 * constructor picks the branch that onChanged runs, and with it the type the emitted value is cast
 * to, so an index paired with the wrong stream throws ClassCastException. Most branches replace a
 * list held in one of the fragment's adapters and refresh it. Others write status values through
 * the fragment's SharedPreferences editor, update the account header, or open a plans dialog. One
 * branch registers with the user view model and chains a new observer that uses index 28, which
 * falls through to the default branch. All state lives on the fragment; this object keeps only the
 * fragment reference and the index.
 */
package app.home;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pritania.R;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.credits.Cast;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.data.model.featureds.Featured;
import com.pritania.data.model.upcoming.Upcoming;
import com.pritania.data.model.genres.GenresByID;
import com.pritania.data.model.networks.Network;
import com.pritania.util.GridItemImageView;

import app.ads.click.DialogClickListener;
import app.settings.listeners.DismissClickListener;
import app.ads.click.GoProClickListener;

import app.model.DialogClickListenerB;

import app.auth.StatusInfo;
import subscription.SubscriptionInfo;
import repository.StreamSettingsData;
import repository.MediaHelperData;
import repository.AnimeRepository;
import app.history.HistoryAdapter;
import ui.media.AnimeListAdapter;
import app.listeners.CastAdapter;
import app.listeners.EpisodeListFragment;
import app.listeners.MediaFragment;
import app.listeners.MediaAdapter;
import app.listeners.MediaGridAdapter;
import app.listeners.MediaListAdapter;
import app.listeners.PinnedMediaAdapter;
import app.listeners.UpcomingAdapter;
import managers.ConfigHolder;
import managers.AdsManager;
import config.PlayerSettings;
import cast.CastMediaInfo;
import networks.NetworksAdapter;
import app.plans.PlansAdapter;
import app.streaming.StreamingAdapter;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;
import app.ui.click.ActionClickListener;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Implements the raw Observer type, so onChanged receives Object and each branch casts the value
 * to the type its stream emits.
 */
public final class DetailObserver implements Observer {
    /**
     * Every branch reads and writes fragment-owned adapters, bindings, managers and preferences
     * through this reference.
     */
    public final HomeFragment fragment;
    /**
     * Selects the onChanged branch; it is fixed at construction, so one instance always handles
     * the same stream.
     */
    public final int caseIndex;

    /**
     * Every index takes the single default branch, so the constructor only stores the fragment and
     * the index.
     */
    public DetailObserver(HomeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            default:
                this.fragment = fragment;
                break;
        }
    }

    /**
     * Runs the branch chosen by caseIndex. Because LiveData delivers values on the main thread,
     * views and adapters can be touched here directly.
     */
    @Override
    public final void onChanged(Object value) {
        switch (caseIndex) {
            case 0: {
                HomeFragment f = fragment;
                DialogClickListenerB result = (DialogClickListenerB) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(f);
                // A null result returns before anything is written, so the stored status keeps its
                // previous value.
                if (result == null) {
                    return;
                } else {
                    // Integer.parseInt throws NumberFormatException if expectedItemId is not a
                    // decimal integer. Both branches write validStatus and the result code under
                    // "brx", so the id comparison does not change what is stored.
                    if (result.getItem().getId() == Integer.parseInt(f.expectedItemId)) {
                        // Each put is followed by its own apply(), which queues the write
                        // asynchronously; the two keys are written as separate edits, not as one
                        // batch.
                        f.editor.putString(f.statusKey,f.validStatus).apply();
                        f.editor.putString("brx", result.getCode()).apply();
                    } else {
                        f.editor.putString(f.statusKey,f.validStatus).apply();
                        f.editor.putString("brx", result.getCode()).apply();
                    }
                }
                return;
            }
            case 1: {
                HomeFragment u = fragment;
                DialogClickListenerB result = (DialogClickListenerB) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(u);
                // Null results are ignored here as well, leaving earlier preference values
                // untouched.
                if (result == null) {
                    return;
                } else {
                    // When the item id matches, the valid status and the result code are stored.
                    // Otherwise the invalid status is stored and "brx" is left as it was.
                    if (result.getItem().getId() == Integer.parseInt(u.expectedItemId)) {
                        u.editor.putString(u.statusKey, u.validStatus).apply();
                        u.editor.putString("brx", result.getCode()).apply();
                    } else {
                        // Mismatch: store the invalid status and overwrite the stored settings values
                        u.editor.putString(u.statusKey, u.invalidStatus).apply();
                        int colorFlag = DrawableUtil.COLOR_FLAG;
                        // The three setters change the settings object returned by
                        // settingsManager.getSettings(), replacing its config key, id and token
                        // with decoded values.
                        u.settingsManager.getSettings().setConfigKey(DrawableUtil.decode("NDIyOTkwOQ=="));
                        u.settingsManager.getSettings().setConfigId(DrawableUtil.decode("MjAxOTc1MzE0"));
                        u.settingsManager.getSettings().setConfigToken(DrawableUtil.decode("ZmY2YzMyZDE="));
                    }
                }
                return;
            }
            case 2: {
                HomeFragment b = fragment;
                SubscriptionInfo subscription = (SubscriptionInfo) value;
                // A null subscription is treated as signed out: the subscribe prompt is hidden and
                // the login entry is shown.
                if (subscription == null) {
                    b.headerBinding.subscribeLayout.setVisibility(View.GONE);
                    b.headerBinding.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    // The user is saved through authManager before any header change, so the
                    // stored user matches what the header is about to show.
                    b.authManager.saveUser(subscription);
                    b.headerBinding.loginLayout.setVisibility(View.GONE);
                    // Only a premium value of exactly 0 shows the subscribe prompt. Any other
                    // value, such as 1 or 2, hides it.
                    if (subscription.getPremium() == 0) {
                        b.headerBinding.subscribeLayout.setVisibility(View.VISIBLE);
                    } else {
                        b.headerBinding.subscribeLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 3: {
                HomeFragment detailsGross = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(detailsGross);
                // Builds a new plans dialog on every emission. It lists resMe.getPlans() in a
                // horizontal row, and the dialog can be dismissed by touching outside it or
                // pressing back.
                Dialog plans = new Dialog(detailsGross.requireActivity());
                plans.requestWindowFeature(Window.FEATURE_NO_TITLE);
                plans.setContentView(R.layout.dialog_plans_display);
                plans.setCancelable(true);
                plans.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Starts from the window's current attributes so only gravity and size are
                // overridden; the other fields keep their values.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(plans.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                RecyclerView c = plans.findViewById(R.id.recycler_view_plans);
                PlansAdapter categoryAdapter = new PlansAdapter();
                c.setHasFixedSize(true);
                // Horizontal orientation with reverseLayout false, so plans scroll left to right
                // in the order the list gives them.
                c.setLayoutManager(new LinearLayoutManager(detailsGross.requireActivity(), RecyclerView.HORIZONTAL, false));
                // One column with a spacing of 0 dp; the decoration is added to a freshly inflated
                // RecyclerView, so it is attached once per dialog.
                c.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(detailsGross.requireActivity(), 0), true));
                c.setAdapter(categoryAdapter);
                // Plans are handed over after the adapter is attached, together with
                // settingsManager for the adapter's own use.
                categoryAdapter.setPlans(resMe.getPlans(), detailsGross.settingsManager);
                ImageButton triggerButton = plans.findViewById(R.id.bt_close);
                // The close button dismisses through DismissClickListener with code 17; this is
                // the only difference from branch 27, which uses DialogClickListener with code 10.
                triggerButton.setOnClickListener(new DismissClickListener(plans, 17));
                plans.show();
                // The custom attributes (bottom gravity, match_parent width and height) are
                // applied only after show(), once the window is displayed.
                plans.getWindow().setAttributes(lp);
                return;
            }
            case 4: {
                HomeFragment profile = fragment;
                SubscriptionInfo subscription = (SubscriptionInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                // Signed-out state hides the name, email, account, avatar and logout views and
                // clears the name text. The logout button still gets a HomeClickListener with code
                // 3 even though it is hidden.
                if (subscription == null) {
                    profile.headerBinding.subscribeLayout.setVisibility(View.GONE);
                    profile.headerBinding.loginLayout.setVisibility(View.VISIBLE);
                    profile.headerBinding.nameText.setVisibility(View.GONE);
                    profile.headerBinding.emailText.setVisibility(View.GONE);
                    profile.headerBinding.emailText.setVisibility(View.GONE);
                    profile.headerBinding.accountLayout.setVisibility(View.GONE);
                    profile.headerBinding.avatarImage.setVisibility(View.GONE);
                    profile.headerBinding.nameText.setText("");
                    profile.headerBinding.nameText.setText("");
                    profile.headerBinding.logoutButton.setVisibility(View.GONE);
                    profile.headerBinding.logoutButton.
                            setOnClickListener(new HomeClickListener(profile,
                            3));
                } else {
                    // requireActivity() throws IllegalStateException if the fragment is no longer
                    // attached when the value arrives.
                    FragmentActivity activity = profile.requireActivity();
                    GridItemImageView avatar = profile.headerBinding.avatarImage;
                    String avatarUrl = subscription.getAvatar();
                    int colorFlag = DrawableUtil.COLOR_FLAG;
                    // Glide loads the avatar URL asynchronously into the header image; the request
                    // is tied to the activity's lifecycle.
                    Glide.with(activity).load(avatarUrl).into(avatar);
                    profile.authManager.saveUser(subscription);
                    profile.headerBinding.loginLayout.setVisibility(View.GONE);
                    profile.headerBinding.nameText.setVisibility(View.VISIBLE);
                    profile.headerBinding.emailText.setVisibility(View.VISIBLE);
                    profile.headerBinding.emailText.setVisibility(View.VISIBLE);
                    profile.headerBinding.accountLayout.setVisibility(View.VISIBLE);
                    profile.headerBinding.logoutButton.setVisibility(View.VISIBLE);
                    profile.headerBinding.nameText.setText(subscription.getName());
                    profile.headerBinding.emailText.setText(subscription.getEmail());
                    // The verification notice appears only when bypass is not 1, verification is
                    // required (value 1), and the subscription has no verified-at timestamp. For
                    // example, bypass 0, verify 1 and a null timestamp opens it; bypass 1 never
                    // does.
                    if (profile.settingsManager.getSettings().getEmailVerifyBypass() != 1
                            && profile.settingsManager.getSettings().getEmailVerify() == 1 &&
                            subscription.getEmailVerifiedAt() == null) {
                        Dialog email = new Dialog(profile.requireActivity());
                        email.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        email.setContentView(R.layout.dialog_email_verify_notice);
                        // Not cancelable, so back or an outside touch cannot dismiss the notice;
                        // only its own buttons can.
                        email.setCancelable(false);
                        email.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lm = new WindowManager.LayoutParams();
                        lm.copyFrom(email.getWindow().getAttributes());
                        lm.gravity = Gravity.BOTTOM;
                        lm.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lm.height = WindowManager.LayoutParams.MATCH_PARENT;
                        TextView mailTitle = email.findViewById(R.id.mailTitle);
                        Button btnLogin = email.findViewById(R.id.resendTokenButton);
                        ImageButton m = email.findViewById(R.id.bt_close);
                        Button btnPlaylists = email.findViewById(R.id.btnRestart);
                        // The resend button's listener receives the dialog, its views and the
                        // layout params, so it can change the dialog in place.
                        btnLogin.setOnClickListener(new ActionClickListener(profile,
                                btnPlaylists, btnLogin, m, email,
                                mailTitle, lm));
                        // The restart button uses HomeClickListener with code 29 on the fragment.
                        btnPlaylists.setOnClickListener(new HomeClickListener(profile,
                                29));
                        email.show();
                        email.getWindow().setAttributes(lm);
                        ImageButton triggerButton = email.findViewById(R.id.bt_close);
                        triggerButton.setOnClickListener(new DialogClickListener(email
                                , 7));
                        email.show();
                        email.getWindow().setAttributes(lm);
                    }
                    // Premium 0 shows the subscribe prompt and hides the membership badge; any
                    // other value does the opposite.
                    if (subscription.getPremium() == 0) {
                        profile.headerBinding.subscribeLayout.setVisibility(View.VISIBLE);
                        profile.headerBinding.membershipBadge.setVisibility(View.GONE);
                    } else {
                        profile.headerBinding.subscribeLayout.setVisibility(View.GONE);
                        profile.headerBinding.membershipBadge.setVisibility(View.VISIBLE);
                    }
                    // For premium 1, the fragment checks the expiration. A ParseException is only
                    // printed, and the badge is still shown afterwards.
                    if (subscription.getPremium() == 1) {
                        try {
                            profile.checkExpiration(subscription);
                        } catch (ParseException pe) {
                            pe.printStackTrace();
                        }
                        profile.headerBinding.membershipBadge.setVisibility(View.VISIBLE);
                    }
                    // The badge listener captures this emission's subscription, so a later
                    // emission replaces it with a listener holding the newer one.
                    profile.headerBinding.membershipBadge.setOnClickListener(new GoProClickListener(profile,
                            subscription));

                    // The signed-in logout button is wired with code 22, unlike the signed-out
                    // wiring with code 3.
                    profile.headerBinding.logoutButton.setOnClickListener(new HomeClickListener(profile,
                            22));
                }
                return;
            }
            case 5: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                // Branches 5 to 22 share one pattern: replace the adapter's public list (and
                // context), then call notifyDataSetChanged for a full rebind. The list is assigned
                // without copying, so the adapter shares it with the emitted object.
                MediaListAdapter adapter = e.popularAdapter;
                List<Media> list = resMe.getPopular();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaListAdapter adapter = e.recommendedAdapter;
                List<Media> list = resMe.getRecommended();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaAdapter adapter = e.trendingAdapter;
                List<Media> list = resMe.getTrending();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                UpcomingAdapter adapter = e.upcomingAdapter;
                List<Upcoming> list = resMe.getUpcoming();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 9: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                StreamingAdapter adapter = e.streamingAdapter;
                // The streaming adapter gets only its items; its context is left as it was.
                adapter.items = resMe.getStreaming();
                adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaListAdapter adapter = e.newReleasesAdapter;
                List<Media> list = resMe.getNewReleases();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                CastAdapter adapter = e.castAdapter;
                List<Cast> list = resMe.getCasts();
                FragmentActivity activity = e.requireActivity();
                adapter.casts = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 12: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                PinnedMediaAdapter adapter = e.pinnedAdapter;
                List<Media> list = resMe.getPinned();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                AnimeListAdapter adapter = e.animeAdapter;
                List<Media> list = resMe.getAnimes();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 14: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaListAdapter adapter = e.seriesAdapter;
                FragmentActivity activity = e.requireActivity();
                adapter.items = resMe.getSeries();
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                // The count is read after the new list is assigned, so an empty or zero-length
                // series list hides the whole section. For example, 0 items gives GONE and 3 items
                // gives VISIBLE.
                if (e.seriesAdapter.getItemCount() == 0) {
                    e.binding.seriesLayout.setVisibility(View.GONE);
                } else {
                    e.binding.seriesLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 15: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaGridAdapter adapter = e.topAdapter;
                List<Media> list = resMe.getTop();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 16: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                // Besides the items, the latest-episodes adapter receives the fragment's settings,
                // media, auth and token collaborators. These are reassigned on every emission.
                EpisodeListFragment adapter = e.latestEpisodesAdapter;
                FragmentActivity activity = e.requireActivity();
                List<LatestEpisodes> list = resMe.getLatestEpisodes();
                AdsManager settingsManager = e.settingsManager;
                MediaHelperData mediaRepository = e.mediaRepository;
                ConfigHolder authManager = e.authManager;
                PlayerSettings tokenManager = e.tokenManager;
                adapter.items = list;
                adapter.context = activity;
                adapter.settingsManager = settingsManager;
                adapter.mediaRepository = mediaRepository;
                adapter.authManager = authManager;
                adapter.tokenManager = tokenManager;
                adapter.notifyDataSetChanged();
                return;
            }
            case 17: {
                HomeFragment h = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaFragment adapter = h.featuredAdapter;
                List<Featured> list = resMe.getFeatured();
                FragmentActivity activity = h.requireActivity();
                SharedPreferences preferences = h.preferences;
                MediaHelperData mediaRepository = h.mediaRepository;
                ConfigHolder authManager = h.authManager;
                AdsManager settingsManager = h.settingsManager;
                PlayerSettings tokenManager = h.tokenManager;
                StreamSettingsData authRepository = h.authRepository;
                AnimeRepository settingsRepository = h.settingsRepository;
                // The featured adapter receives nine fields, including preferences, the stream
                // settings and the anime repository, before its refresh.
                adapter.items = list;
                adapter.context = activity;
                adapter.preferences = preferences;
                adapter.mediaRepository = mediaRepository;
                adapter.authManager = authManager;
                adapter.settingsManager = settingsManager;
                adapter.tokenManager = tokenManager;
                adapter.streamSettings = authRepository;
                adapter.animeRepository = settingsRepository;
                adapter.notifyDataSetChanged();
                // The flag is set before onFeaturedLoaded() runs, so the callback sees
                // featuredLoaded as true.
                h.featuredLoaded = true;
                h.onFeaturedLoaded();
                return;
            }
            case 18: {
                HomeFragment o = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaListAdapter adapter = o.thisWeekAdapter;
                List<Media> list = resMe.getThisWeek();
                FragmentActivity activity = o.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                HomeFragment o = fragment;
                // This stream emits GenresByID rather than CastMediaInfo, and its networks list
                // feeds the networks adapter.
                GenresByID resMe = (GenresByID) value;
                NetworksAdapter adapter = o.networksAdapter;
                List<Network> list = resMe.getNetworks();
                FragmentActivity activity = o.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 20: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaListAdapter adapter = e.suggestedAdapter;
                List<Media> list = resMe.getSuggested();
                FragmentActivity activity = e.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 21: {
                HomeFragment e = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                // This adapter takes the same getLatestEpisodes() list as branch 16, plus
                // authRepository, which branch 16 does not set.
                app.listeners.HomeFragment adapter = e.episodesAdapter;
                FragmentActivity activity = e.requireActivity();
                List<LatestEpisodes> list = resMe.getLatestEpisodes();
                AdsManager settingsManager = e.settingsManager;
                MediaHelperData mediaRepository = e.mediaRepository;
                ConfigHolder authManager = e.authManager;
                PlayerSettings tokenManager = e.tokenManager;
                StreamSettingsData authRepository = e.authRepository;
                adapter.items = list;
                adapter.context = activity;
                adapter.settingsManager = settingsManager;
                adapter.mediaRepository = mediaRepository;
                adapter.authManager = authManager;
                adapter.tokenManager = tokenManager;
                adapter.authRepository = authRepository;
                adapter.notifyDataSetChanged();
                return;
            }
            case 22: {
                HomeFragment r = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                MediaListAdapter adapter = r.kidsAdapter;
                List<Media> list = resMe.getKids();
                FragmentActivity activity = r.requireActivity();
                adapter.items = list;
                adapter.context = activity;
                adapter.notifyDataSetChanged();
                return;
            }
            case 23:{
                final HomeFragment command = fragment;
                List serverList = (List) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(command);
                // Reverses the emitted list in place, so the source list object itself is changed.
                // For example, [a, b, c] becomes [c, b, a]. A null value throws here.
                Collections.reverse(serverList);
                HistoryAdapter adapter = command.historyAdapter;
                adapter.items = serverList;
                adapter.notifyDataSetChanged();
                // The adapter is attached again after its data is replaced, which rebinds the
                // history RecyclerView to it.
                command.binding.historyRecyclerView.setAdapter(command.historyAdapter);
                // The title and "more" views are hidden when history is empty and shown for one or
                // more entries.
                if (command.historyAdapter.getItemCount() == 0) {
                    command.binding.historyTitle.setVisibility(View.GONE);
                    command.binding.historyMore.setVisibility(View.GONE);
                } else {
                    command.binding.historyTitle.setVisibility(View.VISIBLE);
                    command.binding.historyMore.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 24: {
                Fragment frag = fragment;
                SubscriptionInfo subscription = (SubscriptionInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(frag);
                // A non-null subscription shows the ended-subscription toast; a null one returns
                // silently.
                if (subscription != null) {
                    Toast.makeText(frag.requireActivity(),
                            "You Subscription has ended !",
                            Toast.LENGTH_SHORT).show();
                } else {
                    return;
                }
                return;
            }
            case 25: {
                HomeFragment frag = fragment;
                StatusInfo comm = (StatusInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(frag);
                // A remaining count of zero or less triggers register(). On each such emission, a
                // new observer with index 28 is added to resetResult, and that index runs the
                // default branch. Emissions with a positive count do nothing.
                if (comm.getRemaining() <= 0) {
                    frag.userViewModel.register();
                    frag.userViewModel.resetResult.observe(frag.getViewLifecycleOwner(),
                            new DetailObserver(frag, 28));
                }
                return;
            }
            case 26: {
                Fragment det = fragment;
                SubscriptionInfo subscription = (SubscriptionInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(det);
                // Same behaviour as branch 24: a toast for non-null values, nothing for null.
                if (subscription != null) {
                    Toast.makeText(det.requireActivity(),
                            "You Subscription has ended !",
                            Toast.LENGTH_SHORT).show();
                } else {
                    return;
                }
                return;
            }
            case 27: {
                HomeFragment detailsGross = fragment;
                CastMediaInfo resMe = (CastMediaInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(detailsGross);
                // Builds the same bottom plans dialog as branch 3. The only difference is that the
                // close button uses DialogClickListener with code 10.
                Dialog plans = new Dialog(detailsGross.requireActivity());
                plans.requestWindowFeature(Window.FEATURE_NO_TITLE);
                plans.setContentView(R.layout.dialog_plans_display);
                plans.setCancelable(true);
                plans.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(plans.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                RecyclerView c = plans.findViewById(R.id.recycler_view_plans);
                PlansAdapter categoryAdapter = new PlansAdapter();
                c.setHasFixedSize(true);
                c.setLayoutManager(new LinearLayoutManager(detailsGross.requireActivity(), RecyclerView.HORIZONTAL, false));
                c.addItemDecoration(new GridSpacingDecoration(1, DrawableUtil.dpToPx(detailsGross.requireActivity(), 0), true));
                c.setAdapter(categoryAdapter);
                categoryAdapter.setPlans(resMe.getPlans(), detailsGross.settingsManager);
                ImageButton triggerButton = plans.findViewById(R.id.bt_close);
                triggerButton.setOnClickListener(new DialogClickListener(plans, 10));
                plans.show();
                // The layout params are set after show(), as in branch 3, so the dialog fills the
                // screen from the bottom.
                plans.getWindow().setAttributes(lp);
                return;
            }
            // Handles every index not listed above, including 28, which branch 25 creates. A toast
            // appears only for non-null subscriptions.
            default: {
                Fragment frag = fragment;
                SubscriptionInfo subscription = (SubscriptionInfo) value;
                int d2 = HomeFragment.DEFAULT_STATE;
                Objects.requireNonNull(frag);
                if (subscription != null) {
                    Toast.makeText(frag.requireActivity(),
                            "You Subscription has ended !",
                            Toast.LENGTH_SHORT).show();
                } else {
                    return;
                }
                return;
            }
        }
    }
}
