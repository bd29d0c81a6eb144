/*
 * Connects the search field to the fragment. onTextChanged shows the clear button only when the
 * text has non-space characters. afterTextChanged resets the results when the text is empty;
 * otherwise it shows the progress bar and pushes the text into the PublishSubject that drives the
 * search chain. beforeTextChanged does nothing.
 */
package ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

public class SearchTextWatcher implements TextWatcher {
    public final PublishSubject queryPublisher;
    public final SearchFragment fragment;

    public SearchTextWatcher(
            SearchFragment searchFragment, PublishSubject queryPublisher) {
        this.fragment = searchFragment;
        this.queryPublisher = queryPublisher;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // "  " trims to length 0, so whitespace alone hides the clear button.
        if (charSequence.toString().trim().length() == 0) {
            this.fragment.binding.clearButton.setVisibility(8);
        } else {
            this.fragment.binding.clearButton.setVisibility(0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The result views are reset only when a previous mediaList exists to clear.
        if (editable.toString().equals("") && this.fragment.mediaList != null) {
            this.fragment.mediaList.clear();
            this.fragment.binding.emptyView.setVisibility(0);
            this.fragment.binding.resultsList.setVisibility(8);
            this.fragment.binding.clearButton.setVisibility(8);
        }
        // Only the truly empty string hides the keyboard and emits nothing; "  " is not empty, so
        // it still shows progress and is sent as a query.
        if (editable.toString().isEmpty()) {
            this.fragment.hideKeyboard();
        } else {
            this.fragment.binding.progressBar.setVisibility(0);
            this.queryPublisher.onNext(editable.toString());
        }
    }
}
