/*
 * Turns a click on the home screen into one of many actions, chosen by the integer fixed at
 * construction: each listener instance serves one view, and onClick switches on that id every time
 * it fires. Some branches start another activity or open a browser view for a link read from the
 * fragment's settings, falling back to a bundled string or a fixed address when the link is
 * absent. Cases 6 to 19 each build the same full-screen dialog, write a key string into a view
 * model's LiveData, and observe the resulting list with an observer that fills the dialog's
 * RecyclerView. All state lives on the HomeFragment passed in, whose managers, view models and
 * binding the branches read and write.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.DialogClickListener;
import app.callbacks.StreamingGenresPagedListFunction;
import app.dispatch2.PagingFunction;
import app.ui.clicks.CastersAdapter;

import com.facebook.login.LoginManager;
import com.pritania.R;
import com.pritania.ui.login.LoginActivity;
import com.pritania.ui.profile.EditProfileActivity;
import com.pritania.ui.splash.SplashActivity;
import app.ads.DialogDismissListenerB;

/*
  Handles the home screen's clicks; the action id picks what a click does.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * Source of every collaborator the branches use: the token, settings, status and auth
     * managers, the view models, the repository, the binding and the view lifecycle owner. It must
     * be attached to an activity when a click arrives, because requireActivity throws
     * IllegalStateException otherwise.
     */
    public final HomeFragment fragment;
    /**
     * Selects the branch in onClick. Ids 0 through 28 have their own case; any other value,
     * negatives included, falls to the default branch.
     */
    public final int actionId;

    /**
     * Instantiates a new Home click listener.
     *
     * @param fragment                the fragment
     * @param actionId the action id
     */
    public HomeClickListener(HomeFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    /**
     * The listener keeps no state beyond its two final fields, so the same instance always takes
     * the same branch. Branches that call observe register a fresh observer on each click rather
     * than reusing one.
     */
    @Override
    public void onClick(View v) {
        // Cases fall into groups: 0, 23 and 28 handle subscription; 1 to 4 and the default
        // navigate or exit; 5, 20, 21 and 24 to 27 open external links; 6 to 19 open list dialogs;
        // 22 signs the user out.
        switch (actionId) {
            case 0:
                // A null access token counts as logged out, and then only the toast is shown and
                // no plans are observed. getToken itself must return a non-null object, or this
                // line throws before the check.
                if (fragment.tokenManager.getToken().getAccessToken() == null) {
                Toast.makeText(fragment.requireActivity(), R.string.login_to_subscribe, Toast.LENGTH_SHORT).show();
            } else {
                // Observing against the view lifecycle owner detaches the observer when the
                // fragment's view is destroyed. If plans already holds a value, LiveData delivers
                // it to DetailObserver in mode 3 as soon as the owner is active.
                fragment.subscriptionViewModel.plans.observe(fragment.getViewLifecycleOwner(), new DetailObserver(fragment, 3));
            }
                break;
            case 1:
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, which leaves the app instead of navigating.
                fragment.requireActivity().finishAffinity();
                break;
            case 2:
                // Starts the splash screen without finishing the current activity, unlike case 22
                // and the default branch, so back returns here.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.requireActivity(), LoginActivity.class));
                break;
            case 4:
                fragment.startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));
                break;
            case 5:
                // Null and empty links do nothing at all. A link of only spaces passes this check,
                // since there is no trim as in cases 21 and 24 to 27.
                if (fragment.settingsManager.getSettings().getExternalLink() != null && !fragment.settingsManager.getSettings().getExternalLink().isEmpty()) {
                Intent browserIntent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getExternalLink()));
                // Uri.parse does no validation; if no installed app can handle the view intent,
                // startActivity throws ActivityNotFoundException.
                fragment.requireActivity().startActivity(browserIntent);
            }
                break;

            case 6:
                // Each dialog branch from here to case 19 follows one pattern: create a dialog,
                // drop its title, inflate the shared genres layout, set a title string, set a view
                // model key, observe the list into the RecyclerView, then show the dialog and wire
                // its close button.
                Dialog dialog = new Dialog(fragment.requireActivity());
    
                    // requestWindowFeature must come before setContentView, or the framework
                    // throws when the content is already set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.dialog_movies_by_genres);
                    // Non-cancelable means the back key and outside touches do not dismiss the
                    // dialog, which leaves the bt_close button wired below as its visible way out.
                    dialog.setCancelable(false);
                    // Replaces the default dialog window background with a transparent one, so
                    // only the inflated layout draws.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    // A fresh LayoutParams copies the window's current attributes first, so only
                    // gravity, width and height differ from what the dialog already has.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // With both dimensions MATCH_PARENT the window fills the screen; gravity only
                    // takes visible effect if a dimension is smaller than the screen.
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    // findViewById on the dialog resolves only after setContentView; before it,
                    // both lookups would return null and the setText below would throw.
                    RecyclerView rvGenres = dialog.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle = dialog.findViewById(R.id.movietitle);
                    movieTitle.setText(fragment.requireActivity().getString(R.string.latest_episodes));
                    // The key is written before the derived LiveData is built and observed, so the
                    // first emission already reflects it. The same streamingGenresViewModel.type
                    // is also written by cases 11 and 12, so it holds whichever of those dialogs
                    // was opened last.
                    fragment.streamingGenresViewModel.type.setValue("seriesEpisodesAll");
                    // The LiveData returned by t0_2.b for the type and a
                    // StreamingGenresPagedListFunction in mode 0 is observed by a
                    // GridSetupObserver in mode 3, which receives rvGenres to fill. A new derived
                    // LiveData and observer are made on every click.
                    t0_2.b(fragment.streamingGenresViewModel.type, new StreamingGenresPagedListFunction(fragment.streamingGenresViewModel, 0)).observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres, 3));

                    dialog.show();
                    // setAttributes is applied after show, when the window is attached, so the
                    // copied and edited parameters land on the live window.
                    dialog.getWindow().setAttributes(lp);
                    // The close button gets a DialogDismissListenerB holding this dialog and mode
                    // 0; other branches pass different codes or use DialogClickListener instead.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                break;
            case 7:



                // Same dialog pattern as case 6, but the data comes from moviesListViewModel
                // rather than the streaming view model.
                Dialog dialog1 = new Dialog(fragment.requireActivity());

                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog1.setContentView(R.layout.dialog_movies_by_genres);
                    dialog1.setCancelable(false);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
                    lp1.copyFrom(dialog1.getWindow().getAttributes());
                    lp1.gravity = Gravity.BOTTOM;
                    lp1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp1.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres1 = dialog1.findViewById(R.id.rv_movies_genres);

                    TextView movieTitle1 = dialog1.findViewById(R.id.movietitle);
                    movieTitle1.setText(fragment.requireActivity().getString(R.string.most_popular));

                    // The key is written before getPagedList is called. moviesListViewModel.type
                    // is also written by cases 8 to 10 and 14 to 19, so it holds the key of
                    // whichever of those dialogs was opened last.
                    fragment.moviesListViewModel.type.setValue("popularmovies");
                    // A GridSetupObserver in mode 0 fills rvGenres1; the grid observers in cases
                    // 6, 7 and 15 to 19 each use a different mode.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres1, 0));

                    dialog1.show();
                    dialog1.getWindow().setAttributes(lp1);
                    // The close button uses DialogClickListener with code 23; cases 8, 11, 12, 14,
                    // 16 and 17 also use DialogClickListener, each with its own code.
                    dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog1, 23));
                    dialog1.show();
                    dialog1.getWindow().setAttributes(lp1);

                break;
            case 8:



                Dialog dialog2 = new Dialog(fragment.requireActivity());

                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog2.setContentView(R.layout.dialog_movies_by_genres);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
                    lp2.copyFrom(dialog2.getWindow().getAttributes());
                    lp2.gravity = Gravity.BOTTOM;
                    lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp2.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres2 = dialog2.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle2 = dialog2.findViewById(R.id.movietitle);

                    movieTitle2.setText(fragment.requireActivity().getString(R.string.latest_series));

                    // Key latestseries on the shared movies type; the title resource is
                    // latest_series.
                    fragment.moviesListViewModel.type.setValue("latestseries");


                    // Here a ListUpdateObserver in mode 2 fills the list instead of a
                    // GridSetupObserver; cases 9 to 12 and 14 also use ListUpdateObserver, each
                    // with a distinct mode from 0 to 5.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new ListUpdateObserver(
                                    fragment, rvGenres2, 2));

                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp2);
                    // Close handler is DialogClickListener with code 27 for this dialog.
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog2, 27));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp2);

                break;
            case 9:

                Dialog dialog3 = new Dialog(fragment.requireActivity());

                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog3.setContentView(R.layout.dialog_movies_by_genres);
                    dialog3.setCancelable(false);
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
                    lp3.copyFrom(dialog3.getWindow().getAttributes());
                    lp3.gravity = Gravity.BOTTOM;
                    lp3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp3.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres3 = dialog3.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle3 = dialog3.findViewById(R.id.movietitle);
                    movieTitle3.setText(fragment.requireActivity().getString(R.string.new_this_week));

                    // Key thisweek on the shared movies type, read by getPagedList on the next
                    // line.
                    fragment.moviesListViewModel.type.setValue("thisweek");
                    // ListUpdateObserver in mode 5 fills rvGenres3.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new ListUpdateObserver(
                                    fragment, rvGenres3, 5));


                    dialog3.show();
                    dialog3.getWindow().setAttributes(lp3);
                    // Close handler is DialogDismissListenerB with code 5.
                    dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog3, 5));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(lp3);

                break;
            case 10:

                Dialog dialog4 = new Dialog(fragment.requireActivity());

                    dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog4.setContentView(R.layout.dialog_movies_by_genres);
                    dialog4.setCancelable(false);
                    dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp4 = new WindowManager.LayoutParams();
                    lp4.copyFrom(dialog4.getWindow().getAttributes());
                    lp4.gravity = Gravity.BOTTOM;
                    lp4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp4.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres4 = dialog4.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle4 = dialog4.findViewById(R.id.movietitle);
                    movieTitle4.setText(fragment.requireActivity().getString(R.string.latest_animes));

                    // Key latestanimes on the shared movies type, with the latest_animes title set
                    // just above.
                    fragment.moviesListViewModel.type.setValue("latestanimes");
                    // ListUpdateObserver in mode 4 fills rvGenres4.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new ListUpdateObserver(
                                    fragment, rvGenres4, 4));


                    dialog4.show();
                    dialog4.getWindow().setAttributes(lp4);
                    // Close handler is DialogDismissListenerB with code 3.
                    dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog4, 3));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(lp4);

                break;
            case 11:
                Dialog dialog5 = new Dialog(fragment.requireActivity());

                    dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog5.setContentView(R.layout.dialog_movies_by_genres);
                    dialog5.setCancelable(false);
                    dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp5 = new WindowManager.LayoutParams();
                    lp5.copyFrom(dialog5.getWindow().getAttributes());
                    lp5.gravity = Gravity.BOTTOM;
                    lp5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp5.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres5 = dialog5.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle5 = dialog5.findViewById(R.id.movietitle);
                    movieTitle5.setText(fragment.requireActivity().getString(R.string.latest_animes));

                    // Uses the streaming view model as case 6 does, but with the key
                    // animesEpisodesAll, and the list is filled by a ListUpdateObserver in mode 0
                    // instead of a grid observer.
                    fragment.streamingGenresViewModel.type.setValue("animesEpisodesAll");
                    t0_2.b(fragment.streamingGenresViewModel.type, new StreamingGenresPagedListFunction(fragment.streamingGenresViewModel, 0)).observe(
                            fragment.getViewLifecycleOwner(), new ListUpdateObserver(
                                    fragment, rvGenres5, 0));

                    dialog5.show();
                    dialog5.getWindow().setAttributes(lp5);
                    // Close handler is DialogClickListener with code 24.
                    dialog5.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog5, 24));

                    dialog5.show();
                    dialog5.getWindow().setAttributes(lp5);

                break;
            case 12:
                Dialog dialog6 = new Dialog(fragment.requireActivity());

                    dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog6.setContentView(R.layout.dialog_movies_by_genres);
                    dialog6.setCancelable(false);
                    dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp6 = new WindowManager.LayoutParams();
                    lp6.copyFrom(dialog6.getWindow().getAttributes());
                    lp6.gravity = Gravity.BOTTOM;
                    lp6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp6.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres6 = dialog6.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle6 = dialog6.findViewById(R.id.movietitle);
                    movieTitle6.setText(fragment.requireActivity().getString(R.string.streaming_home));

                    // Key streaming on the shared streaming type field.
                    fragment.streamingGenresViewModel.type.setValue("streaming");
                    // Unlike cases 6 and 11, the StreamingGenresPagedListFunction here is built
                    // with mode 1, and a ListUpdateObserver in mode 3 fills rvGenres6.
                    t0_2.b(fragment.streamingGenresViewModel.type, new StreamingGenresPagedListFunction(fragment.streamingGenresViewModel, 1)).observe(
                            fragment.getViewLifecycleOwner(), new ListUpdateObserver(
                                    fragment, rvGenres6, 3));

                    dialog6.show();
                    dialog6.getWindow().setAttributes(lp6);
                    // Close handler is DialogClickListener with code 29.
                    dialog6.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog6, 29));

                    dialog6.show();
                    dialog6.getWindow().setAttributes(lp6);
                    break;
            case 13:



                Dialog dialog7 = new Dialog(fragment.requireActivity());

                    dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog7.setContentView(R.layout.dialog_movies_by_genres);
                    dialog7.setCancelable(false);
                    dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp7 = new WindowManager.LayoutParams();
                    lp7.copyFrom(dialog7.getWindow().getAttributes());
                    lp7.gravity = Gravity.BOTTOM;
                    lp7.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp7.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres7 = dialog7.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle7 = dialog7.findViewById(R.id.movietitle);
                    // The adapter is created once per click, before observation, and handed to
                    // GridListObserver, so that observer holds this one adapter for every
                    // emission. It is built with the fragment's castersHandler.
                    CastersAdapter recyclerViewPagingAdapter =
                            new CastersAdapter(fragment.requireActivity(), fragment.castersHandler);

                    // TextView.setText with a resource id resolves the string itself, so this
                    // matches the getString form used in the other branches.
                    movieTitle7.setText(R.string.casters);

                    // Key allCasters goes into castersViewModel.names, a field no other branch
                    // writes; the derived LiveData comes from t0_2.b with a PagingFunction given
                    // the whole view model.
                    fragment.castersViewModel.names.setValue("allCasters");
                    t0_2.b(fragment.castersViewModel.names, new PagingFunction(fragment.castersViewModel)).observe(
                            fragment.getViewLifecycleOwner(), new GridListObserver(
                                    fragment, rvGenres7, recyclerViewPagingAdapter));



                    dialog7.show();
                    dialog7.getWindow().setAttributes(lp7);
                    // Close handler is DialogDismissListenerB with code 2.
                    dialog7.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog7, 2));
                    dialog7.show();
                    dialog7.getWindow().setAttributes(lp7);

                break;
            case 14:

                Dialog dialog8 = new Dialog(fragment.requireActivity());

                    dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog8.setContentView(R.layout.dialog_movies_by_genres);
                    dialog8.setCancelable(false);
                    dialog8.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp8 = new WindowManager.LayoutParams();
                    lp8.copyFrom(dialog8.getWindow().getAttributes());
                    lp8.gravity = Gravity.BOTTOM;
                    lp8.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp8.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres8 = dialog8.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle8 = dialog8.findViewById(R.id.movietitle);
                    movieTitle8.setText(fragment.requireActivity().getString(R.string.latest_movies_amp_series));

                    // Key topteen on the shared movies type; the title resource is
                    // latest_movies_amp_series.
                    fragment.moviesListViewModel.type.setValue("topteen");

                    // ListUpdateObserver in mode 1 fills rvGenres8.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new ListUpdateObserver(
                                    fragment, rvGenres8, 1));

                    dialog8.show();
                    dialog8.getWindow().setAttributes(lp8);
                    // Close handler is DialogClickListener with code 25.
                    dialog8.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog8, 25));

                    dialog8.show();
                    dialog8.getWindow().setAttributes(lp8);

                break;
            case 15:
                Dialog dialog9 = new Dialog(fragment.requireActivity());

                    dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog9.setContentView(R.layout.dialog_movies_by_genres);
                    dialog9.setCancelable(false);
                    dialog9.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp9 = new WindowManager.LayoutParams();
                    lp9.copyFrom(dialog9.getWindow().getAttributes());
                    lp9.gravity = Gravity.BOTTOM;
                    lp9.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp9.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres9 = dialog9.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle9 = dialog9.findViewById(R.id.movietitle);
                    movieTitle9.setText(fragment.requireActivity().getString(R.string.recommended_for_you));

                    // Key choosed on the shared movies type, under the recommended_for_you title.
                    fragment.moviesListViewModel.type.setValue("choosed");
                    // GridSetupObserver in mode 5 fills rvGenres9.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres9, 5));


                    dialog9.show();
                    dialog9.getWindow().setAttributes(lp9);
                    // Close handler is DialogDismissListenerB with code 4.
                    dialog9.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog9, 4));

                    dialog9.show();
                    dialog9.getWindow().setAttributes(lp9);

                break;
            case 16:


                // Same title resource as case 15; the two branches differ only in key, observer
                // mode and close handler.
                Dialog diaog91 = new Dialog(fragment.requireActivity());

                    diaog91.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    diaog91.setContentView(R.layout.dialog_movies_by_genres);
                    diaog91.setCancelable(false);
                    diaog91.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp91 = new WindowManager.LayoutParams();
                    lp91.copyFrom(diaog91.getWindow().getAttributes());
                    lp91.gravity = Gravity.BOTTOM;
                    lp91.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp91.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres91 = diaog91.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle91 = diaog91.findViewById(R.id.movietitle);
                    movieTitle91.setText(fragment.requireActivity().getString(R.string.recommended_for_you));

                    // fetch recommendation
                    fragment.moviesListViewModel.type.setValue("recommended");
                    // GridSetupObserver in mode 2 fills rvGenres91 with the list for the
                    // recommended key.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres91, 2));



                    diaog91.show();
                    diaog91.getWindow().setAttributes(lp91);
                    // Close handler is DialogClickListener with code 28.
                    diaog91.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(diaog91, 28));

                    diaog91.show();
                    diaog91.getWindow().setAttributes(lp91);

                break;
            case 17:
                Dialog dialog11 = new Dialog(fragment.requireActivity());

                    dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog11.setContentView(R.layout.dialog_movies_by_genres);
                    dialog11.setCancelable(false);
                    dialog11.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp11 = new WindowManager.LayoutParams();
                    lp11.copyFrom(dialog11.getWindow().getAttributes());
                    lp11.gravity = Gravity.BOTTOM;
                    lp11.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp11.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres11 = dialog11.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle11 = dialog11.findViewById(R.id.movietitle);
                    movieTitle11.setText(fragment.requireActivity().getString(R.string.trending_now));

                    // Key trending on the shared movies type, under the trending_now title.
                    fragment.moviesListViewModel.type.setValue("trending");
                    // GridSetupObserver in mode 1 fills rvGenres11.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres11, 1));

                    dialog11.show();
                    dialog11.getWindow().setAttributes(lp11);
                    // Close handler is DialogClickListener with code 26.
                    dialog11.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog11, 26));
                    dialog11.show();
                    dialog11.getWindow().setAttributes(lp11);

                break;
            case 18:
                Dialog dialog111 = new Dialog(fragment.requireActivity());

                    dialog111.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog111.setContentView(R.layout.dialog_movies_by_genres);
                    dialog111.setCancelable(false);
                    dialog111.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp111 = new WindowManager.LayoutParams();
                    lp111.copyFrom(dialog111.getWindow().getAttributes());
                    lp111.gravity = Gravity.BOTTOM;
                    lp111.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp111.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres111 = dialog111.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle111 = dialog111.findViewById(R.id.movietitle);
                    movieTitle111.setText(fragment.requireActivity().getString(R.string.new_releases));

                    // Key new on the shared movies type, under the new_releases title.
                    fragment.moviesListViewModel.type.setValue("new");
                    // GridSetupObserver in mode 4 fills rvGenres111.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres111, 4));

                    dialog111.show();
                    dialog111.getWindow().setAttributes(lp111);
                    // Close handler is DialogDismissListenerB with code 1.
                    dialog111.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog111, 1));
                    dialog111.show();
                    dialog111.getWindow().setAttributes(lp111);

                break;
            case 19:
                Dialog dialog12 = new Dialog(fragment.requireActivity());

                    dialog12.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog12.setContentView(R.layout.dialog_movies_by_genres);
                    dialog12.setCancelable(false);
                    dialog12.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    WindowManager.LayoutParams lp12 = new WindowManager.LayoutParams();
                    lp12.copyFrom(dialog12.getWindow().getAttributes());
                    lp12.gravity = Gravity.BOTTOM;
                    lp12.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp12.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    RecyclerView rvGenres12 = dialog12.findViewById(R.id.rv_movies_genres);
                    TextView movieTitle12 = dialog12.findViewById(R.id.movietitle);
                    movieTitle12.setText(fragment.requireActivity().getString(R.string.popular_series));

                    // Key popularseries on the shared movies type, under the popular_series title.
                    fragment.moviesListViewModel.type.setValue("popularseries");
                    // GridSetupObserver in mode 6 fills rvGenres12, and the close handler below
                    // also uses code 6.
                    fragment.moviesListViewModel.getPagedList().observe(
                            fragment.getViewLifecycleOwner(), new GridSetupObserver(
                                    fragment, rvGenres12, 6));

                    dialog12.show();
                    dialog12.getWindow().setAttributes(lp12);
                    dialog12.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListenerB(dialog12, 6));
                    dialog12.show();
                    dialog12.getWindow().setAttributes(lp12);


                    break;
            case 20:

                // A null or empty website link falls back to the bundled string resource. Unlike
                // case 21, a blank link is used as it is.
                if (fragment.settingsManager.getSettings().getWebsiteLink() == null || fragment.settingsManager.getSettings().getWebsiteLink().isEmpty()) {
                    // Fragment.getString resolves against the host context, so the fragment must
                    // be attached here as well.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.yobex))));
                } else {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.settingsManager.getSettings().getWebsiteLink())));
                }

                break;
            case 21:
                // trim makes a link of only whitespace count as missing, so such a link falls back
                // to the bundled resource. Neither branch has braces, so each covers exactly one
                // statement.
                if (fragment.settingsManager.getSettings().getWebsiteLink() != null && !fragment.settingsManager.getSettings().getWebsiteLink().trim().isEmpty())
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.settingsManager.getSettings().getWebsiteLink())));
                else
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(fragment.getString(R.string.yobex))));
                break;
            case 22:
                // Sign-out begins with the sign-in client, given the activity and the shared
                // TaskCompleteListener instance; the lines that follow run as soon as this call
                // returns.
                fragment.signInClient.f().b(fragment.requireActivity(), TaskCompleteListener.INSTANCE);
            // Clears the Facebook SDK login session through its LoginManager singleton.
            LoginManager.getInstance().logOut();
            // Local state is wiped before navigation: the token, status, settings and auth stores,
            // then the repository's history and list, so the splash screen starts with no stored
            // session.
            fragment.tokenManager.deleteToken();
            fragment.statusManager.clear();
            fragment.settingsManager.clear();
            fragment.authManager.clear();
            // clearHistory and clearMyList come after the managers are cleared; both run before
            // the activity is finished.
            fragment.mediaRepository.clearHistory();
            fragment.mediaRepository.clearMyList();
            fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
            // Finishing after starting the splash screen keeps back from returning to the
            // signed-out home screen.
            fragment.requireActivity().finish();
                break;

            case 23:
                // Same null-access-token check as case 0. When logged in, the listener it installs
                // is bound to case 28, which observes plans with DetailObserver in mode 27 and
                // does not check the token again.
                if (fragment.tokenManager.getToken().getAccessToken() == null) {
                Toast.makeText(fragment.requireActivity(), R.string.login_to_subscribe, Toast.LENGTH_SHORT).show();
            } else {
                // Only arms the subscribe button; the plans are observed on its next click
                fragment.binding.btnSubscribe.setOnClickListener(new HomeClickListener(fragment, 28));
            }
                break;
            case 24:
                // Cases 24 to 27 share one rule: a null or whitespace-only setting falls back to
                // the same fixed helpdesk address; only the settings field read differs.
                if (fragment.settingsManager.getSettings().getContactLink() != null && !fragment.settingsManager.getSettings().getContactLink().trim().isEmpty()) {
                // The configured link is started from the activity and the fallback from the
                // fragment; both deliver the same kind of ACTION_VIEW intent.
                fragment.requireActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getContactLink())));
            } else {
                fragment.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk")));
            }
                break;
            case 25:
                // Same fallback rule as case 24, reading the community link.
                if (fragment.settingsManager.getSettings().getCommunityLink() != null && !fragment.settingsManager.getSettings().getCommunityLink().trim().isEmpty()) {
                fragment.requireActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getCommunityLink())));
            } else {
                fragment.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk")));
            }
                break;
            case 26:
                // Same fallback rule as case 24, reading the channel link.
                if (fragment.settingsManager.getSettings().getChannelLink() != null && !fragment.settingsManager.getSettings().getChannelLink().trim().isEmpty()) {
                fragment.requireActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getChannelLink())));
            } else {
                fragment.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk")));
            }
                break;
            case 27:
                // Same fallback rule as case 24, reading the group link.
                if (fragment.settingsManager.getSettings().getGroupLink() != null && !fragment.settingsManager.getSettings().getGroupLink().trim().isEmpty()) {
                fragment.requireActivity().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settingsManager.getSettings().getGroupLink())));
            } else {
                fragment.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_helpdesk")));
            }
                break;
            case 28:
                // Registers a DetailObserver in mode 27, compared with mode 3 in case 0; each
                // click on the rearmed subscribe button adds another observer on the view
                // lifecycle.
                fragment.subscriptionViewModel.plans.observe(fragment.getViewLifecycleOwner(), new DetailObserver(fragment,
                                27));
                break;
            default:
                // Any unlisted id restarts the splash screen and finishes this activity, the same
                // end state as case 22 but with no stored data cleared.
                fragment.startActivity(new Intent(fragment.requireActivity(), SplashActivity.class));
                fragment.requireActivity().finish();
        }
    }


}
