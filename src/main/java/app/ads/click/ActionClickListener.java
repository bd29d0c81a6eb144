/*
 * Routes clicks from many unrelated screens through one listener class. Each constructor stores
 * its argument in target and fixes a type number. onClick then switches on that number, casts
 * target back to the class it came from and runs that screen's action. Both fields are final and
 * set together only by the constructors, so each type value always matches the class of its
 * target. The actions cover back navigation with an interstitial ad, toggling a download details
 * section, restarting at the launcher, resetting search and browse views, controlling a cast
 * queue, and forwarding clicks to other views or to static handlers in library classes.
 */
package app.ads.click;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pritania.R;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.base.BaseActivity;
import com.pritania.ui.downloadmanager.ui.customview.ExpansionHeader;
import com.pritania.ui.player.cast.ExpandedControlsActivity;
import com.pritania.ui.profile.EditProfileActivity;
import com.pritania.ui.register.RegistrationSucess;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.ClosableView;

import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import adapters.ItemViewHolder;
import app.events.CallbackDispatcher;
import app.vallevo.callbacks.DownloadHandler;
import app.ui.click.BrowseResultObserver;
import browse.BrowseFragment;
import queue.QueueDataProvider;
import details.DownloadDetailsDialog;
import downloads.DownloadDetailsBinding;
import ads.InterstitialAdHelper;
import launcher.LauncherActivity;
import player.dialogs.BasePlayerActivity;
import queue.QueueListAdapter;
import queue.QueueListFragment;
import screens.LaunchingFragment;
import ui.search.ResultObserver;
import ui.search.SearchFragment;

/**
 * A new constructor needs an unused type number and a matching case in onClick; any number without
 * its own case falls into the default branch and is cast to ClosableView.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; the constructors use 0 through 17, and 17 is handled by the
     * default branch.
     */
    public final int type;
    /**
     * The object the click acts on; its runtime class is fixed by the constructor that set type,
     * so the cast in the matching branch succeeds.
     */
    public final Object target;

    /**
     * Type 0: a click goes back, then requests an interstitial ad for this activity.
     */
    public ActionClickListener(AnimeDetailsActivity animeDetailsActivity) {
        this.type = 0;
        this.target = animeDetailsActivity;
    }

    public ActionClickListener(EditProfileActivity editProfileActivity) {
        this.type = 6;
        this.target = editProfileActivity;
    }

    public ActionClickListener(RegistrationSucess registrationSucess) {
        this.type = 7;
        this.target = registrationSucess;
    }

    /**
     * Type 10: same back-then-interstitial action as type 0, for this activity.
     */
    public ActionClickListener(ValleVoActivity valleVoActivity) {
        this.type = 10;
        this.target = valleVoActivity;
    }

    /**
     * Type 12: same back-then-interstitial action as type 0, for this activity.
     */
    public ActionClickListener(StreamingetailsActivity streamingetailsActivity) {
        this.type = 12;
        this.target = streamingetailsActivity;
    }

    public ActionClickListener(DialogMaker dialogMaker) {
        this.type = 13;
        this.target = dialogMaker;
    }

    public ActionClickListener(WatermarkImageButton watermarkImageButton) {
        this.type = 14;
        this.target = watermarkImageButton;
    }

    public ActionClickListener(InterstitialAdActivity interstitialAdActivity) {
        this.type = 15;
        this.target = interstitialAdActivity;
    }

    public ActionClickListener(RewardedInterstitialAdActivity rewardedInterstitialAdActivity) {
        this.type = 16;
        this.target = rewardedInterstitialAdActivity;
    }

    public ActionClickListener(ClosableView closableView) {
        this.type = 17;
        this.target = closableView;
    }

    /**
     * Type 1: toggles the expandable section and its header in the bound download details layout.
     */
    public ActionClickListener(DownloadDetailsBinding binding) {
        this.type = 1;
        this.target = binding;
    }

    public ActionClickListener(LaunchingFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    /**
     * Type 3: forwards the click to the row's item layout.
     */
    public ActionClickListener(ItemViewHolder holder) {
        this.type = 3;
        this.target = holder;
    }

    public ActionClickListener(SearchFragment searchFragment) {
        this.type = 8;
        this.target = searchFragment;
    }

    /**
     * Type 9: forwards the click to the callback's action button.
     */
    public ActionClickListener(DownloadHandler.EpisodeRewardCallback episodeRewardCallback) {
        this.type = 9;
        this.target = episodeRewardCallback;
    }

    public ActionClickListener(BrowseFragment browseFragment) {
        this.type = 11;
        this.target = browseFragment;
    }

    public ActionClickListener(BasePlayerActivity basePlayerActivity) {
        this.type = 4;
        this.target = basePlayerActivity;
    }

    /**
     * Type 5: handles clicks on cast queue rows and their buttons; the button actions need the
     * view to carry a MediaQueueItem under the queue_tag_item tag.
     */
    public ActionClickListener(QueueListAdapter adapter) {
        this.type = 5;
        this.target = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns on its own, so no case falls through into the next.
        switch (this.type) {
            case 0:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
                int animeDetailsDefault = AnimeDetailsActivity.DEFAULT_ID;
                // onBackPressed runs first and the interstitial is requested afterwards with the
                // same activity; branches 10 and 12 repeat this order.
                animeDetailsActivity.onBackPressed();
                InterstitialAdHelper.show(animeDetailsActivity);
                return;
            case 1:
                DownloadDetailsBinding binding = (DownloadDetailsBinding) this.target;
                int downloadDetailsDefault = DownloadDetailsDialog.DEFAULT_ID;
                ExpandableLayout expandableLayout = binding.expandableLayout;
                // The first argument to b is the opposite of what a() returns, so each click
                // passes the reverse of the current result; the second argument is true in both
                // calls.
                if (expandableLayout.a()) {
                    expandableLayout.b(false, true);
                } else {
                    expandableLayout.b(true, true);
                }
                ExpansionHeader expansionHeader = binding.expansionHeader;
                // The header flips its own expanded flag rather than reading the layout, so header
                // and layout agree after the click only if they agreed before it.
                expansionHeader.setExpanded(!expansionHeader.expanded, true);
                return;
            case 2:
                LaunchingFragment fragment = (LaunchingFragment) this.target;
                int launchingDefault = LaunchingFragment.DEFAULT_ID;
                // Throws NullPointerException on a null fragment before any intent is built.
                Objects.requireNonNull(fragment);
                // The intent is built on the application context and started through the fragment,
                // with the fixed flag value added below.
                Intent intent = new Intent(fragment.getActivity().getApplicationContext(), LauncherActivity.class);
                intent.addFlags(335544320);
                fragment.startActivity(intent);
                return;
            case 3:
                ItemViewHolder holder = (ItemViewHolder) this.target;
                // The row reacts exactly as if its item layout had been tapped, running whatever
                // listener that layout has.
                holder.binding.itemLayout.performClick();
                return;
            case 4:
                BasePlayerActivity basePlayerActivity = (BasePlayerActivity) this.target;
                int playerDefault = BasePlayerActivity.CONST_ZERO;
                basePlayerActivity.onBackPressed();
                return;
            case 5:
                QueueListAdapter adapter = (QueueListAdapter) this.target;
                Objects.requireNonNull(adapter);
                // The tag is read twice; the log call happens only when a MediaQueueItem is
                // attached.
                if (view.getTag(R.string.queue_tag_item) != null) {
                    er.a_2.a(String.valueOf(((MediaQueueItem) view.getTag(R.string.queue_tag_item)).b));
                }
                // With no listener registered, the click is only logged.
                QueueListAdapter.OnItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    // The listener must be a CallbackDispatcher whose target is a
                    // QueueListFragment, otherwise this cast throws ClassCastException.
                    QueueListFragment queueFragment = (QueueListFragment) ((CallbackDispatcher) listener).target;
                    int queueDefault = QueueListFragment.DEFAULT_ID;
                    Objects.requireNonNull(queueFragment);
                    // The nested negated checks test the ids in the order container, play_pause,
                    // play_upcoming, stop_upcoming; a view whose id matches none of them does
                    // nothing, and each action is skipped when no RemoteMediaClient is available.
                    int id = view.getId();
                    if (id != R.id.container) {
                        if (id != R.id.play_pause) {
                            if (id != R.id.play_upcoming) {
                                if (id == R.id.stop_upcoming) {
                                    QueueDataProvider queueManager = queueFragment.queueManager;
                                    MediaQueueItem mediaQueueItem = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                                    RemoteMediaClient client = queueManager.getRemoteMediaClient();
                                    if (client != null) {
                                        // The tapped item's position and every item after it are
                                        // selected. With 5 items and the tapped item at position
                                        // 2, count is 5 - 2 = 3, and the b values of items 2, 3
                                        // and 4 go to A.
                                        int startIndex = queueManager.getPositionByItemId(mediaQueueItem.b);
                                        int count = queueManager.getCount() - startIndex;
                                        int[] itemIds = new int[count];
                                        // Collects the ids of the selected item and every item after it
                                        for (int index = 0; index < count; index++) {
                                            itemIds[index] = queueManager.items.get(startIndex + index).b;
                                        }
                                        client.A(itemIds, null);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            QueueDataProvider queueManager2 = queueFragment.queueManager;
                            MediaQueueItem mediaQueueItem2 = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                            RemoteMediaClient client2 = queueManager2.getRemoteMediaClient();
                            if (client2 != null) {
                                // Passes the tapped item's b field to u; the queue list itself is
                                // not read here.
                                client2.u(mediaQueueItem2.b, null);
                                return;
                            }
                            return;
                        }
                        er.a_2.a("onItemViewClicked() play-pause %s", view.getTag(R.string.queue_tag_item));
                        RemoteMediaClient fragmentClient = queueFragment.getRemoteMediaClient();
                        if (fragmentClient != null) {
                            // Uses the fragment's own client rather than the queue manager's, and
                            // uses the tag only for the log line above.
                            fragmentClient.G();
                            return;
                        }
                        return;
                    }
                    er.a_2.a("onItemViewClicked() container %s", view.getTag(R.string.queue_tag_item));
                    RemoteMediaClient fragmentClient2 = queueFragment.getRemoteMediaClient();
                    if (fragmentClient2 != null) {
                        MediaQueueItem mediaQueueItem3 = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        QueueDataProvider queueManager3 = queueFragment.queueManager;
                        // A detached queue is rebuilt on the client from the local item list,
                        // starting at the tapped item's position.
                        if (queueManager3.queueDetached) {
                            er.a_2.a("Is detached: itemId = %s", mediaQueueItem3.b);
                            int startIndex2 = queueFragment.queueManager.getPositionByItemId(mediaQueueItem3.b);
                            List<MediaQueueItem> list = queueFragment.queueManager.items;
                            MediaQueueItem[] mediaQueueItemArr = null;
                            // A null or empty list leaves the array null, and the null array is
                            // still passed to v.
                            if (!(list == null || list.isEmpty())) {
                                mediaQueueItemArr = new MediaQueueItem[list.size()];
                                for (int index = 0; index < list.size(); index++) {
                                    MediaQueueItem mediaQueueItem4 = list.get(index);
                                    // Each entry comes from a Builder made from the list item,
                                    // with the builder's a.b set to 0 before a() produces the
                                    // array element.
                                    MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaQueueItem4);
                                    builder.a.b = 0;
                                    mediaQueueItemArr[index] = builder.a();
                                }
                            }
                            fragmentClient2.v(mediaQueueItemArr, startIndex2, 0, null);
                            return;
                        }
                        // Compares the current item's b with the tapped item's b; on a match no
                        // queue call is made.
                        int currentItemId = queueManager3.currentItem.b;
                        int itemId = mediaQueueItem3.b;
                        if (currentItemId == itemId) {
                            // The expanded controls screen opens only when this CastContext chain
                            // returns non-null; otherwise the tap does nothing.
                            if (CastContext.e(queueFragment.getContext().getApplicationContext()).d().c() != null) {
                                queueFragment.startActivity(new Intent(queueFragment.getActivity(), ExpandedControlsActivity.class));
                                return;
                            }
                            return;
                        }
                        // A tapped item other than the current one is passed to u by its b value.
                        fragmentClient2.u(itemId, null);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                int editProfileDefault = EditProfileActivity.DEFAULT_ID;
                // Closes the profile editor without setting any result.
                editProfileActivity.finish();
                return;
            case 7:
                RegistrationSucess registrationSucess = (RegistrationSucess) this.target;
                int registrationDefault = RegistrationSucess.DEFAULT_ID;
                Objects.requireNonNull(registrationSucess);
                // BaseActivity is started before finish(), so the registration screen leaves the
                // back stack once the next screen is launched.
                registrationSucess.startActivity(new Intent(registrationSucess, BaseActivity.class));
                registrationSucess.finish();
                return;
            case 8:
                SearchFragment searchFragment = (SearchFragment) this.target;
                // Clears the query and resets the visibility of the clear button, default layout,
                // result list, progress bar, empty view and error view before reloading.
                searchFragment.binding.clearButton.setVisibility(8);
                searchFragment.binding.searchInput.setText("");
                searchFragment.binding.defaultLayout.setVisibility(0);
                searchFragment.binding.resultsList.setVisibility(8);
                searchFragment.binding.progressBar.setVisibility(0);
                searchFragment.binding.emptyView.setVisibility(8);
                searchFragment.binding.errorView.setVisibility(8);
                // refresh() runs before the observer is attached, and each click attaches one more
                // ResultObserver for the view's lifecycle owner.
                searchFragment.viewModel.refresh();
                searchFragment.viewModel.results.observe(searchFragment.getViewLifecycleOwner(), new ResultObserver(searchFragment, 0));
                return;
            case 9:
                ((DownloadHandler.EpisodeRewardCallback) this.target).binding.actionButton.performClick();
                return;
            case 10:
                ValleVoActivity valleVoActivity = (ValleVoActivity) this.target;
                int valleVoDefault = ValleVoActivity.DEFAULT_ID;
                valleVoActivity.onBackPressed();
                InterstitialAdHelper.show(valleVoActivity);
                return;
            case 11:
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                browseFragment.viewModel.refresh();
                // As in the search branch, each click attaches a new observer; the reload button
                // is then also clicked programmatically.
                browseFragment.viewModel.results.observe(browseFragment.getViewLifecycleOwner(), new BrowseResultObserver(browseFragment));
                browseFragment.binding.reloadButton.performClick();
                return;
            case 12:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                int streamingRequestCode = StreamingetailsActivity.DEFAULT_REQUEST_CODE;
                streamingetailsActivity.onBackPressed();
                InterstitialAdHelper.show(streamingetailsActivity);
                return;
            case 13:
                // Cases 13 to 16 and the default branch hand the target and the clicked view to a
                // static handler of the target's class.
                DialogMaker.m((DialogMaker) this.target, view);
                return;
            case 14:
                WatermarkImageButton.a((WatermarkImageButton) this.target, view);
                return;
            case 15:
                InterstitialAdActivity.a((InterstitialAdActivity) this.target, view);
                return;
            case 16:
                RewardedInterstitialAdActivity.a((RewardedInterstitialAdActivity) this.target, view);
                return;
            default:
                // Reached only for type 17, since no constructor sets any other value without its
                // own case.
                ClosableView.a((ClosableView) this.target, view);
                return;
        }
    }
}
