/*
 * Reacts to a Resource result on the home screen. On SUCCESS it changes which buttons show and
 * toasts the rest_confirmation_mail text joined with the signed-in user's email. Any other status
 * shows a toast instead.
 */
package app.home;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pritania.R;

import app.network.Resource;

public final class MailConfirmationObserver
        implements Observer {

    public final HomeFragment fragment;
    public final Button playButton;
    public final Button downloadButton;
    public final ImageButton infoButton;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = fragment;
        Button button = playButton;
        Button otherButton = downloadButton;
        ImageButton imageButton = infoButton;
        Resource resource = (Resource) obj;
        // SUCCESS makes playButton and infoButton VISIBLE (0) and downloadButton GONE (8). The 0
        // given to makeText is Toast.LENGTH_SHORT.
        if (resource.status == Resource.Status.SUCCESS) {
            button.setVisibility(0);
            otherButton.setVisibility(8);
            imageButton.setVisibility(0);
            Toast.makeText(homeFragment.requireActivity(), homeFragment.requireActivity().getString(R.string.rest_confirmation_mail) + homeFragment.authManager.getUser().getEmail(), 0).show();
            return;
        }
        // Every non-SUCCESS status lands here, and the text is always the name of the ERROR
        // constant, not the resource's own status.
        Toast.makeText(homeFragment.requireActivity(), Resource.Status.ERROR.toString(), 0).show();
    }

    public MailConfirmationObserver(HomeFragment homeFragment, Button playButton, Button downloadButton, ImageButton infoButton) {
        this.fragment = homeFragment;
        this.playButton = playButton;
        this.downloadButton = downloadButton;
        this.infoButton = infoButton;
    }
}
