/*
 * Shows a list of Stream items in a RecyclerView, one ItemStreamBinding row each, wrapped in a
 * StreamViewHolder by onCreateViewHolder. onBindViewHolder fills the title and genre text and
 * attaches GoProClickListener to the container and ClickDispatcher to the action button, both with
 * the holder and the item. It then loads the poster through DrawableUtil. context, streams and
 * tokenManager are public fields assigned from outside. The holder's owner reference is how
 * listeners such as MediaOpenListener reach this adapter's context.
 */
package ui.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.click.GoProClickListener;
import app.ui.clicks.ClickDispatcher;
import com.pritania.data.local.entity.Stream;
import com.pritania.data.model.genres.Genre;
import databinding.ItemStreamBinding;
import io.reactivex.disposables.CompositeDisposable;
import config.PlayerSettings;
import managers.AdsManager;
import repository.MediaHelperData;
import util.DrawableUtil;

import java.util.List;

public class StreamAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Stream> streams;
    public final MediaHelperData mediaRepository;
    public final AdsManager streamRepository;
    /**
     * Rx subscriptions added to this container can all be disposed with one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The token store, for the access token a tapped stream's details are asked with (ClickDispatcher action 20). */
    public PlayerSettings tokenManager;

    public StreamAdapter(MediaHelperData mediaRepository, AdsManager streamRepository) {
        this.mediaRepository = mediaRepository;
        this.streamRepository = streamRepository;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing binds before streams is set.
        return streams != null ? streams.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StreamViewHolder streamViewHolder = (StreamViewHolder) holder;
        Stream item = streams.get(position);
        streamViewHolder.binding.title.setText(item.getTitle());
        // Each pass replaces the genre text, so a stream with genres [Drama, Crime] shows "Crime";
        // with no genres the text is not set during this bind.
        for (Genre genre : item.getGenres()) {
            streamViewHolder.binding.genre.setText(genre.getName());
        }
        // Listeners are replaced on every bind so a recycled row acts on its current stream.
        streamViewHolder.binding.container.setOnClickListener(new GoProClickListener(streamViewHolder, item));
        streamViewHolder.binding.actionButton.setOnClickListener(new ClickDispatcher(streamViewHolder, item));
        DrawableUtil.loadImage(context, streamViewHolder.binding.poster, item.getPosterPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemStreamBinding itemMediaBinding = ItemStreamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StreamViewHolder(itemMediaBinding);
    }

    public class StreamViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_STREAM = 0;
        public final ItemStreamBinding binding;
        // Adapter that created this holder.
        public final StreamAdapter owner = StreamAdapter.this;

        public StreamViewHolder(ItemStreamBinding itemMediaBinding) {
            super(itemMediaBinding.getRoot());
            binding = itemMediaBinding;
        }
    }
}
