/*
 * Resolves the stream screen's progress bar, detail group, controls and banner slots by id once,
 * after ViewOnlyBinding takes the component and root. No static inflate is offered here, unlike
 * the list item bindings, so the binding is made through its constructor from an existing root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of item_stream_detail, the screen of a live stream: the progress shown while it loads,
 * then the details (poster, name, overview) with the back, play and favourite buttons and the ad
 * banner containers.
 */
public class ItemStreamDetailBinding extends ViewOnlyBinding {
    /**
     * progressBar and detailContainer are separate views, and the binding sets the visibility of
     * neither, so switching from loading to the details is the caller's job.
     */
    public final ProgressBar progressBar;
    public final LinearLayout detailContainer;
    public final ImageButton backButton;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    public final ImageButton playButton;
    public final ImageButton favoriteButton;
    /**
     * The three banner slots are empty FrameLayouts when found; nothing here adds an ad view to
     * them.
     */
    public final FrameLayout bannerContainer;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout facebookBannerContainer;

    public ItemStreamDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progress_bar);
        detailContainer = root.findViewById(R.id.detail_container);
        backButton = root.findViewById(R.id.back_button);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
        overviewText = root.findViewById(R.id.overview_text);
        playButton = root.findViewById(R.id.play_button);
        favoriteButton = root.findViewById(R.id.favorite_button);
        bannerContainer = root.findViewById(R.id.banner_container);
        unityBannerContainer = root.findViewById(R.id.unity_banner_container);
        facebookBannerContainer = root.findViewById(R.id.facebook_banner_container);
    }
}
