/*
 * Routes taps from many screens to one of thirty actions, chosen by a type code fixed when the
 * listener is built. Each constructor stores a target, a data object and its own code. onClick
 * switches on that code, casts target and data back to the types that constructor took, and runs
 * one action. Most actions fall into a few kinds: open settings and dismiss a dialog; open a
 * details screen for a media item; load an entity on the io scheduler and give it to an observer
 * on the main thread; show a full-size confirmation dialog for removing an entry from history; and
 * download-manager steps such as picking a file, showing a popup menu or starting a directory
 * task.
 */
package app.ads.click;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.pritania.R;
import com.pritania.data.local.entity.Animes;
import com.pritania.data.local.entity.Media;
import com.pritania.data.local.entity.Series;
import com.pritania.data.local.entity.Stream;
import com.pritania.data.model.episode.LatestEpisodes;
import com.pritania.ui.animes.AnimeDetailsActivity;
import com.pritania.ui.casts.CastDetailsActivity;
import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadHelper;
import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadInteractor;
import com.pritania.ui.downloadmanager.ui.adddownload.AddDownloadPresenter;
import com.pritania.ui.downloadmanager.ui.filemanager.FileBrowser;
import com.pritania.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.pritania.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.pritania.ui.downloadmanager.ui.main.DownloadItem;
import com.pritania.ui.moviedetails.MovieDetailsActivity;
import com.pritania.ui.moviedetails.MovieNotificationLaunchActivity;
import com.pritania.ui.vallevo.ValleVoActivity;
import com.pritania.ui.settings.SettingsActivity;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import app.listeners.AdConfigHolder;
import app.listeners.AnimeDetailsObserver2;
import app.listeners.AnimeListAdapter;
import app.listeners.ChosenMediaAdapter;
import app.listeners.EpisodeListFragment;
import app.listeners.HomeFragment.HomeSectionHolder;
import app.listeners.MediaGridAdapter2;
import app.listeners.ValleVoObserver2;
import app.ads.DialogDismissListenerB;
import app.home.HomeFragment;
import app.tasks.TaskDispatcher;
import app.ui.clicks.MediaListPresenter;
import app.ads.MediaInterstitialAdapter;
import app.ads.MediaListAdapter2;
import app.ads.MediaObserver;
import com.pritania.data.model.credits.Cast;
import io.reactivex.disposables.CompositeDisposable;
import downloads.DownloadListPresenter;
import files.FileEntry;
import handlers.AddDownloadCallbackImpl;
import navigation.MediaNavigationPresenter;
import requests.DownloadRequest;
import io.reactivex.schedulers.Schedulers;
import storage.DefaultFileSystem;
import storage.DownloadDirTask;
import subscription.SubscriptionInfo;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.media.AnimeHistoryObserver;
import app.library.AnimesAdapter;
import ui.media.DeleteHistoryListener;
import ui.media.MediaAdapter;
import app.library.MoviesAdapter;
import ui.media.SerieFavoritesObserver;
import app.library.SeriesAdapter;
import ui.media.SerieHistoryPresenter;
import ui.media.StreamAdapter;
import ui.media.StreamingOpenListener;
import media.WatchlistAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import util.AppSettings;

// One listener class shared by many screens; the constructor used picks the action run on click.
public final class GoProClickListener implements View.OnClickListener {
   /**
    * Chooses the branch of onClick. The thirty constructors each write a different value from 0 to
    * 29. Code 29 has no case label of its own and is handled by the default branch. So any new
    * code needs its own case before default, or its target will be cast as a MediaListAdapter2
    * holder.
    */
   public final int type;
   /**
    * The activity, fragment, view holder, presenter or callback the action works on. It is held as
    * Object and cast back in onClick, so it must be the exact type the matching constructor
    * accepted. The fields are final and set only in constructors, which keeps each code paired
    * with its target type.
    */
   public final Object target;
   /**
    * The item or dialog the action needs, cast in onClick the same way as target. For the settings
    * codes it is the dialog that holds the clicked button, and that dialog is dismissed after
    * settings opens.
    */
   public final Object data;

   /**
    * Code 0: open SettingsActivity from this activity, then dismiss the given dialog. Codes 2, 12,
    * 14, 19, 20 and 28 do the same from other owners.
    */
   public GoProClickListener(AnimeDetailsActivity target, Dialog data) {
      this.type = 0;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 3: open the cast member's Facebook page through a VIEW intent, or show a short toast
    * when the member has no Facebook entry.
    */
   public GoProClickListener(CastDetailsActivity target, Cast data) {
      this.type = 3;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 5: start the add-download directory task for this request, through the presenter's
    * callback.
    */
   public GoProClickListener(AddDownloadPresenter target, DownloadRequest data) {
      this.type = 5;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 6: one row of the file manager list. The listener passed here must be a
    * FileManagerDialog, because onClick casts it to that class.
    */
   public GoProClickListener(FileManagerAdapter.FileViewHolder.ClickListener target, FileEntry data) {
      this.type = 6;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 7: popup menu for an item in the download list. Code 8 below builds the same menu for a
    * finished item; only the callback handed to TaskDispatcher differs.
    */
   public GoProClickListener(DownloadListPresenter.ItemMenuCallback target, DownloadItem data) {
      this.type = 7;
      this.target = target;
      this.data = data;
   }

   public GoProClickListener(DownloadListPresenter.FinishedItemMenuCallback target, DownloadItem data) {
      this.type = 8;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 9: passes a plain tap on a download item to the callback. A null callback makes the tap
    * do nothing.
    */
   public GoProClickListener(DownloadListPresenter.ItemActionCallback target, DownloadItem data) {
      this.type = 9;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 10: asks for confirmation before acting on the subscription given as data.
    */
   public GoProClickListener(HomeFragment target, SubscriptionInfo data) {
      this.type = 10;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 12. AdConfigKeys has two constructors that differ only in the data type. Java picks one
    * at compile time from the argument's static type: a Dialog gives 12 (open settings), a
    * LatestEpisodes gives 11. A bare null argument would be ambiguous and would not compile.
    */
   public GoProClickListener(AdConfigHolder.AdConfigKeys target, Dialog data) {
      this.type = 12;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 11: load the anime that a latest-episode entry belongs to, then pass it to
    * AnimeDetailsObserver2.
    */
   public GoProClickListener(AdConfigHolder.AdConfigKeys target, LatestEpisodes data) {
      this.type = 11;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 17: ties a latest-episode entry to the episode list presenter whose repository does the
    * lookup.
    */
   public GoProClickListener(EpisodeListFragment.EpisodeListPresenter target, LatestEpisodes data) {
      this.type = 17;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 13: open a details screen for a chosen media item, picked from its isAnime flag and
    * whether it has a name.
    */
   public GoProClickListener(ChosenMediaAdapter.ChosenMediaViewHolder target, Media data) {
      this.type = 13;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 14: open settings from a home section holder, then dismiss the dialog.
    */
   public GoProClickListener(HomeSectionHolder target, Dialog data) {
      this.type = 14;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 15: a row of the anime list.
    */
   public GoProClickListener(AnimeListAdapter.AnimeViewHolder target, Media data) {
      this.type = 15;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 16: a grid row that always opens movie details.
    */
   public GoProClickListener(MediaGridAdapter2.MediaViewHolder target, Media data) {
      this.type = 16;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 18: open the details screen that matches the media's type string. Types it does not know
    * open nothing.
    */
   public GoProClickListener(MediaNavigationPresenter target, Media data) {
      this.type = 18;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 19: open settings from the movie details screen, then dismiss the dialog.
    */
   public GoProClickListener(MovieDetailsActivity target, Dialog data) {
      this.type = 19;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 20: same as 19, from the activity launched by a notification.
    */
   public GoProClickListener(MovieNotificationLaunchActivity target, Dialog data) {
      this.type = 20;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 1: a media list row that always opens AnimeDetailsActivity.
    */
   public GoProClickListener(MediaListAdapter.MediaViewHolder target, Media data) {
      this.type = 1;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 2: open settings through the record callback's outer context, then dismiss the dialog.
    */
   public GoProClickListener(DownloadRecordHolder.RecordCallback target, Dialog data) {
      this.type = 2;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 21: an anime row in the library. The anime is fetched again by id on each tap.
    */
   public GoProClickListener(AnimesAdapter.AnimeViewHolder target, Animes data) {
      this.type = 21;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 22: confirm removing a movie from the watching history.
    */
   public GoProClickListener(MoviesAdapter.MovieViewHolder target, Media data) {
      this.type = 22;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 4: opens one of three details screens, chosen from media.getType().
    */
   public GoProClickListener(MediaListPresenter.MediaListCallback target, Media data) {
      this.type = 4;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 23: confirm removing a series entry from history. The delete mode depends on the sync
    * setting and the session.
    */
   public GoProClickListener(SerieHistoryPresenter.SerieHistoryCallback target, Media data) {
      this.type = 23;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 24: a series row in the library. The series is fetched by id on each tap.
    */
   public GoProClickListener(SeriesAdapter.SerieViewHolder target, Series data) {
      this.type = 24;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 25: confirm removing a media entry, labelled by its name.
    */
   public GoProClickListener(MediaAdapter.MediaViewHolder target, Media data) {
      this.type = 25;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 26: confirm removing a stream entry, labelled by its title.
    */
   public GoProClickListener(StreamAdapter.StreamViewHolder target, Stream data) {
      this.type = 26;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 27: a watchlist row that loads stream details before opening anything.
    */
   public GoProClickListener(WatchlistAdapter.WatchlistViewHolder target, Media data) {
      this.type = 27;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 28: open settings from an interstitial list holder, then dismiss the dialog.
    */
   public GoProClickListener(MediaInterstitialAdapter.MediaViewHolder target, Dialog data) {
      this.type = 28;
      this.target = target;
      this.data = data;
   }

   /**
    * Code 29: the only code that reaches onClick's default branch.
    */
   public GoProClickListener(MediaListAdapter2.MediaViewHolder target, Media data) {
      this.type = 29;
      this.target = target;
      this.data = data;
   }

   @Override
   public void onClick(View v) {
      // Each branch casts target and data back to the types its constructor accepted, so a
      // listener only ever runs its own branch. Every branch that opens a details screen puts the
      // item under the "movie" extra key, whatever its kind.
      switch (this.type) {
         case 0: {
            AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
            Dialog dialog = (Dialog) this.data;
            Objects.requireNonNull(activity);
            // Settings is started before the dialog is dismissed. Both happen in the same tap, so
            // the dialog is already closed when the user comes back from settings.
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         case 1: {
            MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(holder);
            // Always opens AnimeDetailsActivity, with the media under the "movie" extra, using the
            // context reached through holder.this$0.
            Intent intent = new Intent(holder.this$0.context, AnimeDetailsActivity.class);
            intent.putExtra("movie", media);
            holder.this$0.context.startActivity(intent);
            break;
         }
         case 2: {
            DownloadRecordHolder.RecordCallback callback = (DownloadRecordHolder.RecordCallback) this.target;
            Dialog dialog = (Dialog) this.data;
            callback.outer.context.startActivity(new Intent(callback.outer.context, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         case 3: {
            CastDetailsActivity activity = (CastDetailsActivity) this.target;
            Cast member = (Cast) this.data;
            Objects.requireNonNull(activity);
            // When getFacebook() is non-null, the VIEW intent gets a profile address built by
            // appending getFacebookId() to the site's base path. The system then picks an app that
            // can show it.
            if (member.getFacebook() != null) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + member.getFacebookId())));
            } else {
               // 0 is Toast.LENGTH_SHORT. No screen opens in this branch.
               Toast.makeText(activity, "No Facebook Found", 0).show();
            }
            break;
         }
         case 4: {
            MediaListPresenter.MediaListCallback callback = (MediaListPresenter.MediaListCallback) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(callback);
            // The checks run in order: "serie" opens ValleVoActivity, "anime" opens
            // AnimeDetailsActivity, and any other string, "movie" included, opens
            // MovieDetailsActivity. For example, a type of "documentary" lands on the movie
            // screen. getType() must not be null, because equals is called on it.
            if (media.getType().equals("serie")) {
               Intent intent = new Intent(callback.outer.context, ValleVoActivity.class);
               intent.putExtra("movie", media);
               callback.outer.context.startActivity(intent);
            } else if (media.getType().equals("anime")) {
               Intent intent = new Intent(callback.outer.context, AnimeDetailsActivity.class);
               intent.putExtra("movie", media);
               callback.outer.context.startActivity(intent);
            } else {
               Intent intent = new Intent(callback.outer.context, MovieDetailsActivity.class);
               intent.putExtra("movie", media);
               callback.outer.context.startActivity(intent);
            }
            break;
         }
         case 5: {
            AddDownloadPresenter presenter = (AddDownloadPresenter) this.target;
            DownloadRequest request = (DownloadRequest) this.data;
            // With no callback attached to the presenter, the tap does nothing.
            AddDownloadPresenter.AddDownloadCallback callback = presenter.callback;
            if (callback != null) {
               // The callback is cast to AddDownloadCallbackImpl to reach its interactor. Any
               // other implementation throws ClassCastException here.
               AddDownloadInteractor interactor = ((AddDownloadCallbackImpl) callback).interactor;
               CompositeDisposable disposables = interactor.disposables;
               AddDownloadHelper helper = interactor.helper;
               Objects.requireNonNull(helper);
               // If the request still points at the directory held in the helper's params, that
               // directory is reset to the saved download directory, or to the file system's
               // default path when none is saved. Example: request "/x", params "/x", no saved
               // dir: params become the default path. A request of "/y" leaves params as they are.
               // request.dirPath must be non-null.
               if (request.dirPath.equals(helper.params.dirPath)) {
                  String saveDir = helper.preferences.getSaveDir();
                  String newDir = saveDir == null ? ((DefaultFileSystem) helper.fileSystem).getDefaultDownloadPath() : saveDir;
                  helper.params.dirPath = newDir;
               }

               DownloadDirTask task = new DownloadDirTask(helper, request);
               // The task runs on the io scheduler, which keeps file work off the main thread. Its
               // disposable joins the interactor's composite, so disposing that composite also
               // stops a task that is still running.
               disposables.add(new CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe());
            }
            break;
         }
         case 6: {
            FileManagerAdapter.FileViewHolder.ClickListener listener = (FileManagerAdapter.FileViewHolder.ClickListener) this.target;
            FileEntry entry = (FileEntry) this.data;
            // A null listener makes the tap do nothing. Otherwise it must be a FileManagerDialog.
            if (listener != null) {
               FileManagerDialog dialog = (FileManagerDialog) listener;
               // The ".." entry moves up one level. The parent directory must be readable, or the
               // SecurityException leads to the dialog's permission-denied handling. A null
               // current path leaves the browser where it is.
               if (entry.name.equals("..")) {
                  try {
                     FileBrowser browser = dialog.browser;
                     String path = browser.currentDir.path;
                     if (path != null) {
                        File file = new File(path);
                        if (!file.getParentFile().canRead()) {
                           throw new SecurityException("Permission denied");
                        }

                        browser.navigateTo(file.getParent());
                     }
                  } catch (SecurityException e) {
                     dialog.onPermissionDenied();
                  }
               } else {
                  int entryType = entry.type;
                  // Type 0 is a directory and is opened by name. A SecurityException leads to
                  // permission-denied handling; an IOException is logged under the
                  // "FileManagerDialog" tag and passed to onError.
                  if (entryType == 0) {
                     try {
                        dialog.browser.openDirectory(entry.name);
                     } catch (SecurityException e) {
                        dialog.onPermissionDenied();
                     } catch (IOException e) {
                        Log.e("FileManagerDialog", Log.getStackTraceString(e));
                        dialog.onError(e);
                     }
                  } else if (entryType == 1 && dialog.browser.config.mode == 0) {
                     // onFileSelected() runs before the result is built, so it also runs when the
                     // readability check below fails.
                     dialog.onFileSelected();
                     String fileName = entry.name;
                     Intent result = new Intent();

                     try {
                        String dirPath = dialog.browser.currentDir.path;
                        Uri uri;
                        // A null current directory gives a result with null data, which is still
                        // returned as RESULT_OK.
                        if (dirPath == null) {
                           uri = null;
                        } else {
                           File file = new File(dirPath, fileName);
                           if (!file.canRead()) {
                              throw new SecurityException("Permission denied");
                           }

                           uri = Uri.fromFile(file);
                        }

                        result.setData(uri);
                     } catch (SecurityException e) {
                        dialog.onPermissionDenied();
                        // Returning here skips setResult and finish, so the dialog stays open when
                        // the file cannot be read.
                        return;
                     }

                     // -1 is Activity.RESULT_OK. The data is a file Uri made from the current
                     // directory and the entry name; for example "/sdcard/Download" and "a.mp4"
                     // give a file Uri for /sdcard/Download/a.mp4.
                     dialog.setResult(-1, result);
                     dialog.finish();
                  }
               }
            }
            break;
         }
         case 7: {
            DownloadListPresenter.ItemMenuCallback callback = (DownloadListPresenter.ItemMenuCallback) this.target;
            DownloadItem item = (DownloadItem) this.data;
            // The popup is anchored to the tapped view and uses its context. A fresh menu is built
            // on every tap.
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.inflate(R.menu.download_item_popup);
            // TaskDispatcher receives the menu item the user picks and acts on this download item
            // through the callback.
            menu.setOnMenuItemClickListener(new TaskDispatcher(callback, item));
            menu.show();
            break;
         }
         case 8: {
            DownloadListPresenter.FinishedItemMenuCallback callback = (DownloadListPresenter.FinishedItemMenuCallback) this.target;
            DownloadItem item = (DownloadItem) this.data;
            PopupMenu menu = new PopupMenu(v.getContext(), v);
            menu.inflate(R.menu.download_item_popup);
            menu.setOnMenuItemClickListener(new TaskDispatcher(callback, item));
            menu.show();
            break;
         }
         case 9: {
            DownloadListPresenter.ItemActionCallback callback = (DownloadListPresenter.ItemActionCallback) this.target;
            DownloadItem item = (DownloadItem) this.data;
            if (callback != null) {
               callback.onItemClicked(item);
            }
            break;
         }
         case 10: {
            HomeFragment fragment = (HomeFragment) this.target;
            SubscriptionInfo subscription = (SubscriptionInfo) this.data;
            Objects.requireNonNull(fragment);
            // The dialog belongs to the fragment's activity. requireActivity throws
            // IllegalStateException if the fragment is not attached.
            Dialog dialog = new Dialog(fragment.requireActivity());
            // 1 is Window.FEATURE_NO_TITLE. It is requested before setContentView, as the platform
            // requires.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
            dialog.setCancelable(true);
            // A transparent ColorDrawable removes the window's default background, so only the
            // layout's own shape shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // -2 is WRAP_CONTENT, so the dialog is sized to its content on both axes.
            params.width = -2;
            params.height = -2;
            // The confirm button gets an AdClickListener that holds the fragment, the subscription
            // and this dialog. The close button gets a plain dismiss listener.
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new AdClickListener(fragment, subscription, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 8));
            dialog.show();
            // The copied attributes, with the new size, are written back after show(), once the
            // window is on screen.
            dialog.getWindow().setAttributes(params);
            break;
         }
         case 11: {
            AdConfigHolder.AdConfigKeys keys = (AdConfigHolder.AdConfigKeys) this.target;
            LatestEpisodes episode = (LatestEpisodes) this.data;
            // The lookup runs on the io scheduler, and its result is delivered on the main thread,
            // where the observer can update views. The media id is turned into a string first; for
            // example 42 becomes "42".
            keys.outer.mediaData.getAnimeById(String.valueOf(episode.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver2(keys));
            break;
         }
         case 12: {
            AdConfigHolder.AdConfigKeys keys = (AdConfigHolder.AdConfigKeys) this.target;
            Dialog dialog = (Dialog) this.data;
            // Same settings-then-dismiss order as code 0, using the outer context of the keys
            // holder.
            keys.outer.context.startActivity(new Intent(keys.outer.context, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         case 13: {
            ChosenMediaAdapter.ChosenMediaViewHolder holder = (ChosenMediaAdapter.ChosenMediaViewHolder) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(holder);
            // isAnime is checked first. Example: isAnime 1 with a name opens AnimeDetailsActivity;
            // isAnime 0 with a name opens ValleVoActivity; isAnime 0 with a null name shows
            // getTitle() and opens MovieDetailsActivity. Every branch sets the title view before
            // it navigates.
            if (media.getIsAnime() == 1) {
               holder.binding.title.setText(media.getName());
               Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
               intent.putExtra("movie", media);
               holder.adapter.context.startActivity(intent);
            } else if (media.getName() != null) {
               holder.binding.title.setText(media.getName());
               Intent intent = new Intent(holder.adapter.context, ValleVoActivity.class);
               intent.putExtra("movie", media);
               holder.adapter.context.startActivity(intent);
            } else {
               holder.binding.title.setText(media.getTitle());
               Intent intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
               intent.putExtra("movie", media);
               holder.adapter.context.startActivity(intent);
            }
            break;
         }
         case 14: {
            HomeSectionHolder holder = (HomeSectionHolder) this.target;
            Dialog dialog = (Dialog) this.data;
            // Opens settings through the fragment context reached from the section holder, then
            // closes the dialog.
            holder.fragment.context.startActivity(new Intent(holder.fragment.context, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         case 15: {
            AnimeListAdapter.AnimeViewHolder holder = (AnimeListAdapter.AnimeViewHolder) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(holder);
            // Always opens ValleVoActivity, whatever the media's type.
            Intent intent = new Intent(holder.itemView.getContext(), ValleVoActivity.class);
            intent.putExtra("movie", media);
            holder.itemView.getContext().startActivity(intent);
            break;
         }
         case 16: {
            MediaGridAdapter2.MediaViewHolder holder = (MediaGridAdapter2.MediaViewHolder) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(holder);
            // Unlike code 4, the media type is not checked here; the movie screen always opens.
            Intent intent = new Intent(holder.itemView.getContext(), MovieDetailsActivity.class);
            intent.putExtra("movie", media);
            holder.itemView.getContext().startActivity(intent);
            break;
         }
         case 17: {
            EpisodeListFragment.EpisodeListPresenter presenter = (EpisodeListFragment.EpisodeListPresenter) this.target;
            LatestEpisodes episode = (LatestEpisodes) this.data;
            // Same pattern as case 11, but it looks up a series and hands the result to
            // ValleVoObserver2.
            presenter.fragment.mediaRepository.getValleVo(String.valueOf(episode.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ValleVoObserver2(presenter));
            break;
         }
         case 18: {
            MediaNavigationPresenter presenter = (MediaNavigationPresenter) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(presenter);
            String mediaType = media.getType();
            // A null type throws NullPointerException here, before either switch.
            Objects.requireNonNull(mediaType);
            // destination starts at 1, so "movie", whose case only breaks, keeps the movie screen.
            int destination = 1;
            switch (mediaType) {
               case "anime":
                  destination = 0;
                  break;
               case "movie":
                  break;
               case "serie":
                  destination = 2;
                  break;
               default:
                  // Any other string, such as "episode", gives -1, and the second switch then
                  // opens nothing.
                  destination = -1;
                  break;
            }

            switch (destination) {
               case 0: {
                  Intent intent = new Intent(presenter.context, AnimeDetailsActivity.class);
                  intent.putExtra("movie", media);
                  presenter.context.startActivity(intent);
                  break;
               }
               case 1: {
                  Intent intent = new Intent(presenter.context, MovieDetailsActivity.class);
                  intent.putExtra("movie", media);
                  presenter.context.startActivity(intent);
                  break;
               }
               case 2: {
                  Intent intent = new Intent(presenter.context, ValleVoActivity.class);
                  intent.putExtra("movie", media);
                  presenter.context.startActivity(intent);
                  break;
               }
               default:
                  break;
            }
            break;
         }
         case 19: {
            MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
            Dialog dialog = (Dialog) this.data;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         case 20: {
            MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) this.target;
            Dialog dialog = (Dialog) this.data;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         case 21: {
            AnimesAdapter.AnimeViewHolder callback = (AnimesAdapter.AnimeViewHolder) this.target;
            Animes anime = (Animes) this.data;
            // The anime is fetched again by the row's id. AnimeHistoryObserver receives the holder
            // and handles the result on the main thread.
            callback.outer.repository.getAnimeById(anime.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeHistoryObserver(callback));
            break;
         }
         case 22: {
            MoviesAdapter.MovieViewHolder callback = (MoviesAdapter.MovieViewHolder) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(callback);
            // Uses the adapter's context and the same removal layout as codes 23, 25 and 26.
            Dialog dialog = new Dialog(callback.outer.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_remove_movie_from_history);
            // Not cancelable, so the back button and taps outside do not close it. Only the cancel
            // and close views do.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM. -1 for width and height is MATCH_PARENT, so the dialog fills
            // the window.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
            TextView messageView = (TextView) dialog.findViewById(R.id.text_overview_label);
            titleView.setText(media.getName());
            // The message is the prompt, a space, the media name and the suffix string, with no
            // space added before the suffix. For a media named Dune it reads prompt + " Dune" +
            // suffix.
            messageView.setText(callback.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media.getName() + callback.outer.context.getString(R.string.from_history));
            // The delete view gets an AdClickListener holding the holder, media and dialog. Cancel
            // and close each get a DialogDismissListenerB with its own code.
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdClickListener(callback, media, dialog));
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 9));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 10));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            break;
         }
         case 23: {
            SerieHistoryPresenter.SerieHistoryCallback callback = (SerieHistoryPresenter.SerieHistoryCallback) this.target;
            Media media = (Media) this.data;
            // The delete listener gets mode 0 only when the history-sync setting is 1 and the
            // session has an access token; otherwise it gets mode 1. Because && short-circuits,
            // the token is read only when sync is 1. The two branches build the same dialog; they
            // differ only in that mode and the dismiss codes.
            if (callback.outer.settingsProvider.getSettings().getHistorySync() == 1 && callback.outer.sessionProvider.getToken().getAccessToken() != null) {
               Dialog dialog = new Dialog(callback.outer.context);
               dialog.requestWindowFeature(1);
               dialog.setContentView(R.layout.dialog_remove_movie_from_history);
               dialog.setCancelable(false);
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               params.copyFrom(dialog.getWindow().getAttributes());
               params.gravity = 80;
               params.width = -1;
               params.height = -1;
               TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
               TextView messageView = (TextView) dialog.findViewById(R.id.text_overview_label);
               titleView.setText(media.getTitle());
               messageView.setText(callback.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media.getTitle() + callback.outer.context.getString(R.string.from_your_lists));
               dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteHistoryListener(callback, media, dialog, 0));
               dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 11));
               dialog.show();
               dialog.getWindow().setAttributes(params);
               dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 12));
               dialog.show();
               dialog.getWindow().setAttributes(params);
            } else {
               Dialog dialog = new Dialog(callback.outer.context);
               dialog.requestWindowFeature(1);
               dialog.setContentView(R.layout.dialog_remove_movie_from_history);
               dialog.setCancelable(false);
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               params.copyFrom(dialog.getWindow().getAttributes());
               params.gravity = 80;
               params.width = -1;
               params.height = -1;
               TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
               TextView messageView = (TextView) dialog.findViewById(R.id.text_overview_label);
               titleView.setText(media.getTitle());
               messageView.setText(callback.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media.getTitle() + callback.outer.context.getString(R.string.from_your_lists));
               dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteHistoryListener(callback, media, dialog, 1));
               dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 13));
               dialog.show();
               dialog.getWindow().setAttributes(params);
               dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 14));
               dialog.show();
               dialog.getWindow().setAttributes(params);
            }
            break;
         }
         case 24: {
            SeriesAdapter.SerieViewHolder callback = (SeriesAdapter.SerieViewHolder) this.target;
            Series series = (Series) this.data;
            // The series is fetched by its id on the io scheduler. SerieFavoritesObserver receives
            // the holder on the main thread.
            callback.outer.repository.getValleVo(series.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieFavoritesObserver(callback));
            break;
         }
         case 25: {
            MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) this.target;
            Media media = (Media) this.data;
            Objects.requireNonNull(holder);
            Dialog dialog = new Dialog(holder.outer.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_remove_movie_from_history);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
            TextView messageView = (TextView) dialog.findViewById(R.id.text_overview_label);
            // This variant shows the media name and uses the from_your_lists suffix.
            titleView.setText(media.getName());
            messageView.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media.getName() + holder.outer.context.getString(R.string.from_your_lists));
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdClickListener(holder, media, dialog));
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 17));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 18));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            break;
         }
         case 26: {
            StreamAdapter.StreamViewHolder holder = (StreamAdapter.StreamViewHolder) this.target;
            Stream stream = (Stream) this.data;
            Objects.requireNonNull(holder);
            Dialog dialog = new Dialog(holder.owner.context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_remove_movie_from_history);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
            TextView messageView = (TextView) dialog.findViewById(R.id.text_overview_label);
            // This variant shows the stream's title and uses the from_your_history suffix. Its
            // delete listener gets the stream instead of a media item.
            titleView.setText(stream.getTitle());
            messageView.setText(holder.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + stream.getTitle() + holder.owner.context.getString(R.string.from_your_history));
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdClickListener(holder, stream, dialog));
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListenerB(dialog, 19));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 20));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            break;
         }
         case 27: {
            WatchlistAdapter.WatchlistViewHolder callback = (WatchlistAdapter.WatchlistViewHolder) this.target;
            Media media = (Media) this.data;
            // The live stream's details by its id; the account's token goes with the call
            // through HeaderInterceptor.
            callback.outer.mediaRepository.getStreamDetails(media.getId(), AppSettings.apiToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingOpenListener(callback));
            break;
         }
         case 28: {
            MediaInterstitialAdapter.MediaViewHolder holder = (MediaInterstitialAdapter.MediaViewHolder) this.target;
            Dialog dialog = (Dialog) this.data;
            // Opens settings through the holder's outer context, then dismisses the dialog.
            holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
            dialog.dismiss();
            break;
         }
         default: {
            MediaListAdapter2.MediaViewHolder holder = (MediaListAdapter2.MediaViewHolder) this.target;
            Media media = (Media) this.data;
            // Reached by code 29. The movie is requested by its id as a string (7 becomes "7").
            // cache() keeps the emitted result for any later subscriber of this chain.
            // MediaObserver receives the holder on the main thread.
            holder.outer.repository.getMovie(String.valueOf(media.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaObserver(holder));
            break;
         }
      }
   }
}
