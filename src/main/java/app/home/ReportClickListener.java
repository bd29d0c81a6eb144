/*
 * Wires a dialog's send button to the home view model. A click first starts the suggestion request
 * with the account email and the typed text. It then observes the view model's suggestions
 * LiveData with an ObserverCallback bound to the fragment and the dialog. The kind field is stored
 * but does not change what onClick does.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ads.click.ObserverCallback;

/**
 * The send button of the suggestion dialog: sends the typed suggestion under the signed-in
 * account's email and waits for the backend's answer (ObserverCallback closes the dialog and says
 * so). Kind 0 is the dialog that needs a signed-in account, kind 1 the open one; both send alike.
 */
public class ReportClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    public final EditText message;
    public final Dialog dialog;
    public final int kind;

    public ReportClickListener(HomeFragment homeFragment, EditText message, Dialog dialog, int kind) {
        this.homeFragment = homeFragment;
        this.message = message;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // getUser() must return an account here. The message is read as plain text at the moment
        // of the click, so later edits in the field are not sent.
        homeFragment.homeViewModel.loadSuggestions(homeFragment.authManager.getUser().getEmail(), message.getText().toString());
        // The observation runs under the view's lifecycle owner, so it ends when the fragment's
        // view is destroyed.
        homeFragment.homeViewModel.suggestions.observe(homeFragment.getViewLifecycleOwner(), new ObserverCallback(homeFragment, dialog));
    }
}
