/*
 * One LiveData Observer class serves ten screen cases. Each constructor stores a screen object,
 * one extra value and a fixed kind code, and onChanged casts target, argument and the emitted
 * value according to kind. Kinds 0, 2, 6 and 7 turn a Resume into a watch-progress bar and a
 * time-remaining label, hiding both unless the resume matches the item and this device. Kinds 1, 3
 * and 9 dismiss a dialog and toast once a non-null response arrives. Kind 4 shows paged search
 * results, kind 5 checks an access code, and kind 8 fills the resume panel and starts a nested
 * progress lookup.
 */
package app.ads.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pritania.R;
import com.pritania.data.local.entity.History;
import com.pritania.data.local.entity.Media;
import com.pritania.data.model.media.Resume;
import com.pritania.data.model.report.Report;
import com.pritania.data.model.suggestions.Suggest;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.vallevo.ValleVoActivity;

import app.ads.InterstitialAdsHelper;
import episodes.EpisodeItem;
import app.home.HomeFragment;
import watchlist.WatchlistResponse;
import search.SearchFragment;
import app.vallevo.callbacks.DownloadHandler;
import app.vallevo.callbacks.ResumeProgressObserver;
import util.AppSettings;
import util.DrawableUtil;
import app.util.GridSpacingDecoration;

import java.util.AbstractList;
import java.util.Objects;

public final class ObserverCallback implements Observer {
    // Selects which observer behaviour runs; set by the constructor that was used.
    public final int kind;
    /**
     * The screen or holder whose views and fields the chosen branch updates. Its runtime type must
     * match kind, because onChanged casts it without checking.
     */
    public final Object target;
    /**
     * Extra value captured at registration: a History, Dialog, EpisodeItem, search query, entered
     * access code or Media, depending on kind.
     */
    public final Object argument;

    /**
     * Kind 0 has no case body of its own; it is handled by the code after the switch in onChanged.
     */
    public ObserverCallback(AnimeDetailsActivity componentActivity, History mediacreatat) {
        this.kind = 0;
        this.target = componentActivity;
        this.argument = mediacreatat;
    }

    /**
     * Kind 1 is the report dialog on the details activity, closed once a Report is emitted.
     */
    public ObserverCallback(AnimeDetailsActivity componentActivity, Dialog dialog) {
        this.kind = 1;
        this.target = componentActivity;
        this.argument = dialog;
    }

    /**
     * Kind 2 shows resume progress for one episode row, with the device id read from
     * detailsPresenter.outer.context.
     */
    public ObserverCallback(AdManager2.DetailsPresenter detailsPresenter, EpisodeItem episodeItem) {
        this.kind = 2;
        this.target = detailsPresenter;
        this.argument = episodeItem;
    }

    /**
     * Kind 3 is the suggestion dialog on the home fragment.
     */
    public ObserverCallback(HomeFragment homeFragment, Dialog dialog) {
        this.kind = 3;
        this.target = homeFragment;
        this.argument = dialog;
    }

    /**
     * Kind 4 keeps the query text so it can appear in the no-results message.
     */
    public ObserverCallback(SearchFragment searchFragment, String string) {
        this.kind = 4;
        this.target = searchFragment;
        this.argument = string;
    }

    /**
     * Kind 5 keeps the code the user typed; it is saved only if the emitted response accepts it.
     */
    public ObserverCallback(LoginActivity componentActivity, String string) {
        this.kind = 5;
        this.target = componentActivity;
        this.argument = string;
    }

    /**
     * Kind 6 is the episode-row progress case, with the device id taken from the holder owner's
     * activity.
     */
    public ObserverCallback(InterstitialAdsHelper.InterstitialAdsHolder interstitialAdsHolder, EpisodeItem episodeItem) {
        this.kind = 6;
        this.target = interstitialAdsHolder;
        this.argument = episodeItem;
    }

    /**
     * Kind 7 is the episode-row progress case, with the device id taken from the handler's
     * context.
     */
    public ObserverCallback(DownloadHandler.EpisodeRewardCallback episodeRewardCallback, EpisodeItem episodeItem) {
        this.kind = 7;
        this.target = episodeRewardCallback;
        this.argument = episodeItem;
    }

    /**
     * Kind 8 needs the Media so the resume play button can start the right title.
     */
    public ObserverCallback(ValleVoActivity componentActivity, Media media) {
        this.kind = 8;
        this.target = componentActivity;
        this.argument = media;
    }

    /**
     * Kind 9 is reached through the default branch of onChanged, not through a case label.
     */
    public ObserverCallback(ValleVoActivity componentActivity, Dialog dialog) {
        this.kind = 9;
        this.target = componentActivity;
        this.argument = dialog;
    }

    /**
     * Dispatches on kind and casts the emitted object to the type that branch expects: Report,
     * History, Resume, WatchlistResponse, PagedList or Suggest. A source emitting another type
     * fails with ClassCastException. Every branch except kind 0 returns inside the switch.
     */
    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            // Kind 9 and any code without a case land here. A non-null Report is treated as a
            // completed submission, so the dialog is dismissed; a null leaves the dialog open and
            // shows no toast.
            default: {
                ValleVoActivity valleVoActivity = (ValleVoActivity)this.target;
                Dialog dialog = (Dialog)this.argument;
                Report adultCont = (Report)object;
                Objects.requireNonNull(valleVoActivity);
                if (adultCont == null) return;
                dialog.dismiss();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(valleVoActivity, "Your report has been submitted successfully", 0).show();
                return;
            }
            case 8: {
                ValleVoActivity valleVoActivity = (ValleVoActivity)this.target;
                Media mediaDtl = (Media)this.argument;
                History resp = (History)object;
                // A null History means there is nothing to resume, so the whole resume panel is
                // hidden and no lookup starts.
                if (resp == null) {
                    valleVoActivity.binding.resumeLayout.setVisibility(View.GONE);
                    return;
                }
                valleVoActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                valleVoActivity.binding.resumeEpisodeTitle.setText(resp.getEpisodeName());
                String idEp = resp.episodeId;
                // With the offline-resume setting equal to 1 and a known episode id, progress
                // comes from the view model's local LiveData. Otherwise it is fetched from the
                // repository with the api token, on an IO thread, and delivered on the main
                // thread. Both paths feed the same ResumeProgressObserver. Integer.parseInt throws
                // NumberFormatException for a non-numeric id.
                if (valleVoActivity.settingsManager.getSettings().getResumeOffline() == 1 && idEp != null) {
                    valleVoActivity.serieDetailViewModel.getResumeById(Integer.parseInt(idEp)).observe(valleVoActivity, new ResumeProgressObserver(valleVoActivity, resp));
                } else {
                    // Only reached when the setting is not 1 or the id is null. In the null case
                    // String.valueOf yields the text "null", and that text is what is requested.
                    String episodeIdText = String.valueOf(resp.episodeId);
                    valleVoActivity.serieDetailViewModel.mediaRepository.getResume(episodeIdText, valleVoActivity.settingsManager.getSettings().apiToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver(valleVoActivity, resp));
                }
                // The play button is rebound on every emission, carrying both the Media and the
                // latest History.
                valleVoActivity.binding.resumePlayButton.setOnClickListener(new LiveDataObserver(valleVoActivity, mediaDtl, resp));
                return;
            }
            case 7: {
                // Kinds 7, 6 and 2 run the same checks on a row binding; they differ only in where
                // the device-id context comes from.
                DownloadHandler.EpisodeRewardCallback episodeRewardCallback = (DownloadHandler.EpisodeRewardCallback)this.target;
                EpisodeItem ep = (EpisodeItem)this.argument;
                Resume resume = (Resume)object;
                Objects.requireNonNull(episodeRewardCallback);
                // No saved progress: the bar is reset to 0 as well as hidden, so a recycled row
                // does not keep an old value.
                if (resume == null) {
                    episodeRewardCallback.binding.resumeProgressBar.setProgress(0);
                    episodeRewardCallback.binding.resumeProgressBar.setVisibility(View.GONE);
                    episodeRewardCallback.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                // The resume must name this episode in decimal text, for example episode 42 needs
                // mediaId "42". A missing media id or a missing position also hides the bar.
                if (resume.getMediaId() == null || resume.getCurrentPosition() == null || !resume.getMediaId().equals(String.valueOf(ep.getId()))) {
                    episodeRewardCallback.binding.resumeProgressBar.setProgress(0);
                    episodeRewardCallback.binding.resumeProgressBar.setVisibility(View.GONE);
                    episodeRewardCallback.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                // Progress saved on a different device is hidden. A null device id stored in the
                // resume also fails this equals check.
                String string = DrawableUtil.getDeviceId(episodeRewardCallback.handler.context);
                if (!string.equals(resume.getDeviceId())) {
                    episodeRewardCallback.binding.resumeProgressBar.setProgress(0);
                    episodeRewardCallback.binding.resumeProgressBar.setVisibility(View.GONE);
                    episodeRewardCallback.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                // Percentage watched. Position 1500 of duration 6000 gives 25.0, cast to progress
                // 25. Multiplying by 100.0 keeps the arithmetic in double, so it cannot overflow
                // int. Duration must be non-null. A zero duration gives Infinity, cast to
                // Integer.MAX_VALUE, or NaN at position 0, cast to 0.
                double d = resume.getCurrentPosition().intValue() * 100.0 / resume.getDuration().intValue();
                episodeRewardCallback.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                episodeRewardCallback.binding.resumeProgressBar.setProgress((int)d);
                // Remaining time is duration minus position, for example 6000 − 1500 = 4500,
                // formatted by formatTime with its flag set to true.
                episodeRewardCallback.binding.timeRemaining.setText(DrawableUtil.formatTime(resume.getDuration().intValue() - resume.getCurrentPosition().intValue(), true));
                episodeRewardCallback.binding.timeRemaining.setVisibility(View.VISIBLE);
                return;
            }
            case 6: {
                // Same steps as kind 7; only the device-id context differs.
                InterstitialAdsHelper.InterstitialAdsHolder interstitialAdsHolder = (InterstitialAdsHelper.InterstitialAdsHolder)this.target;
                EpisodeItem ep = (EpisodeItem)this.argument;
                Resume resume = (Resume)object;
                Objects.requireNonNull(interstitialAdsHolder);
                if (resume == null) {
                    interstitialAdsHolder.binding.resumeProgressBar.setProgress(0);
                    interstitialAdsHolder.binding.resumeProgressBar.setVisibility(View.GONE);
                    interstitialAdsHolder.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                if (resume.getMediaId() == null || resume.getCurrentPosition() == null || !resume.getMediaId().equals(String.valueOf(ep.getId()))) {
                    interstitialAdsHolder.binding.resumeProgressBar.setProgress(0);
                    interstitialAdsHolder.binding.resumeProgressBar.setVisibility(View.GONE);
                    interstitialAdsHolder.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                // The context for the device id is the activity held by the holder's owner.
                String string = DrawableUtil.getDeviceId(interstitialAdsHolder.owner.activity);
                if (!string.equals(resume.getDeviceId())) {
                    interstitialAdsHolder.binding.resumeProgressBar.setProgress(0);
                    interstitialAdsHolder.binding.resumeProgressBar.setVisibility(View.GONE);
                    interstitialAdsHolder.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                // Same percentage rule as kind 7: position times 100.0, divided by duration,
                // truncated to an int.
                double d = resume.getCurrentPosition().intValue() * 100.0 / resume.getDuration().intValue();
                interstitialAdsHolder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                interstitialAdsHolder.binding.resumeProgressBar.setProgress((int)d);
                interstitialAdsHolder.binding.timeRemaining.setText(DrawableUtil.formatTime(resume.getDuration().intValue() - resume.getCurrentPosition().intValue(), true));
                interstitialAdsHolder.binding.timeRemaining.setVisibility(View.VISIBLE);
                return;
            }
            // Only status 1 (the backend's match) stores the entered code and reveals the login form. A null
            // response or any other status keeps the code screen and shows the access_code
            // message.
            case 5: {
                LoginActivity loginActivity = (LoginActivity)this.target;
                String res = (String)this.argument;
                WatchlistResponse wlRes = (WatchlistResponse)object;
                Objects.requireNonNull(loginActivity);
                if (wlRes != null && wlRes.getStatus() == 1) {
                    // A fresh editor is taken and kept on the activity. apply() writes the code
                    // asynchronously, so the form is revealed without waiting for the write.
                    loginActivity.editor = loginActivity.sharedPreferences.edit();
                    loginActivity.editor.putString(AppSettings.ACCESS_CODE, res);
                    loginActivity.editor.apply();
                    // The code-entry panel is hidden and the login form is shown in its place.
                    loginActivity.code_access_enable.setVisibility(View.GONE);
                    loginActivity.formContainer.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(loginActivity, R.string.access_code, 0).show();
                return;
            }
            case 4: {
                SearchFragment searchFragment = (SearchFragment)this.target;
                String query = (String)this.argument;
                androidx.paging.PagedList searchData = (androidx.paging.PagedList)object;
                Objects.requireNonNull(searchFragment);
                // A null list leaves the previous results and the no-results view as they were.
                if (searchData == null) return;
                // Each non-null emission sets a new 3-column grid manager and adds another
                // GridSpacingDecoration with 0 dp spacing.
                searchFragment.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(searchFragment.fragment.getActivity(), 3));
                searchFragment.fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DrawableUtil.dpToPx(searchFragment.fragment.requireActivity(), 0), true));
                // Emptiness is read from searchData itself, not from the adapter, whose list may
                // still be the previous one while the diff runs.
                searchFragment.fragment.adapter.submitList(searchData);
                searchFragment.fragment.binding.recyclerView.setAdapter(searchFragment.fragment.adapter);
                AbstractList data = searchData;
                Objects.requireNonNull(data);
                // A PagedList is an AbstractList, so isEmpty covers the items loaded so far.
                boolean isEmpty = data.isEmpty();
                if (isEmpty) {
                    searchFragment.fragment.binding.noResultsLayout.setVisibility(View.VISIBLE);
                    // For the query "cats" this reads "No Results found for cats".
                    searchFragment.fragment.binding.noResultsText.setText(String.format("No Results found for %s", query));
                    return;
                }
                searchFragment.fragment.binding.noResultsLayout.setVisibility(View.GONE);
                return;
            }
            case 3: {
                // Kind 3 uses the same dismiss-and-toast rule as the report cases, with the
                // suggest_success string resource as the message.
                HomeFragment fragment = (HomeFragment)this.target;
                Dialog dialog = (Dialog)this.argument;
                Suggest message = (Suggest)object;
                Objects.requireNonNull(fragment);
                // A null Suggest leaves the dialog open and shows nothing.
                if (message == null) return;
                dialog.dismiss();
                Toast.makeText(fragment.requireActivity(), R.string.suggest_success, 0).show();
                return;
            }
            case 2: {
                // Same steps as kinds 6 and 7; the context for the device id is reached through
                // detailsPresenter.outer.
                AdManager2.DetailsPresenter detailsPresenter = (AdManager2.DetailsPresenter)this.target;
                EpisodeItem ep = (EpisodeItem)this.argument;
                Resume resume = (Resume)object;
                Objects.requireNonNull(detailsPresenter);
                if (resume == null) {
                    detailsPresenter.binding.resumeProgressBar.setProgress(0);
                    detailsPresenter.binding.resumeProgressBar.setVisibility(View.GONE);
                    detailsPresenter.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                if (resume.getMediaId() == null || resume.getCurrentPosition() == null || !resume.getMediaId().equals(String.valueOf(ep.getId()))) {
                    detailsPresenter.binding.resumeProgressBar.setProgress(0);
                    detailsPresenter.binding.resumeProgressBar.setVisibility(View.GONE);
                    detailsPresenter.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                String string = DrawableUtil.getDeviceId(detailsPresenter.outer.context);
                if (!string.equals(resume.getDeviceId())) {
                    detailsPresenter.binding.resumeProgressBar.setProgress(0);
                    detailsPresenter.binding.resumeProgressBar.setVisibility(View.GONE);
                    detailsPresenter.binding.timeRemaining.setVisibility(View.GONE);
                    return;
                }
                // Same percentage rule as the other row cases, for example 1500 of 6000 gives
                // progress 25.
                double d = resume.getCurrentPosition().intValue() * 100.0 / resume.getDuration().intValue();
                detailsPresenter.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                detailsPresenter.binding.resumeProgressBar.setProgress((int)d);
                detailsPresenter.binding.timeRemaining.setText(DrawableUtil.formatTime(resume.getDuration().intValue() - resume.getCurrentPosition().intValue(), true));
                detailsPresenter.binding.timeRemaining.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // Kind 1 is the report flow of the default branch, on the details activity.
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity)this.target;
                Dialog dialog = (Dialog)this.argument;
                Report adultCont = (Report)object;
                Objects.requireNonNull(animeDetailsActivity);
                if (adultCont == null) return;
                dialog.dismiss();
                Toast.makeText(animeDetailsActivity, "Your report has been submitted successfully", 0).show();
                return;
            }
            // Case 0 has no body, so control leaves the switch and runs the kind 0 code below.
            case 0: 
        }
        // Kind 0 compares the resume's media id directly with the History's mediaId string. On
        // every rejection it also hides the whole resumeLayout, not just the bar and the label.
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity)this.target;
        History mediacreatat = (History)this.argument;
        Resume resume = (Resume)object;
        Objects.requireNonNull(animeDetailsActivity);
        if (resume == null) {
            animeDetailsActivity.binding.resumeProgressBar.setProgress(0);
            animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
            animeDetailsActivity.binding.timeRemaining.setVisibility(View.GONE);
            animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
            return;
        }
        // A mismatched media id, a missing media id or a missing position all take this branch.
        if (resume.getMediaId() == null || resume.getCurrentPosition() == null || !resume.getMediaId().equals(mediacreatat.mediaId)) {
            animeDetailsActivity.binding.resumeProgressBar.setProgress(0);
            animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
            animeDetailsActivity.binding.timeRemaining.setVisibility(View.GONE);
            animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
            return;
        }
        // The details activity itself serves as the context for the device id.
        String string = DrawableUtil.getDeviceId(animeDetailsActivity);
        if (!string.equals(resume.getDeviceId())) {
            animeDetailsActivity.binding.resumeProgressBar.setProgress(0);
            animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.GONE);
            animeDetailsActivity.binding.timeRemaining.setVisibility(View.GONE);
            animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
            return;
        }
        // Same arithmetic as the row cases. resumeLayout is made visible only after every check
        // has passed.
        double d = resume.getCurrentPosition().intValue() * 100.0 / resume.getDuration().intValue();
        animeDetailsActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
        animeDetailsActivity.binding.resumeProgressBar.setVisibility(View.VISIBLE);
        animeDetailsActivity.binding.resumeProgressBar.setProgress((int)d);
        animeDetailsActivity.binding.timeRemaining.setText(DrawableUtil.formatTime(resume.getDuration().intValue() - resume.getCurrentPosition().intValue(), true));
        animeDetailsActivity.binding.timeRemaining.setVisibility(View.VISIBLE);
    }

}
