/*
 * Supplies RecyclerView rows for a list of media, each inflated from RowPlayerMoviesEndedBinding
 * and wrapped in EndedMovieViewHolder. The public items list is read directly for the count, so
 * the caller assigns it and, as with any RecyclerView adapter, must notify the adapter after
 * changing it.
 */
package app.ads;

import databinding.RowPlayerMoviesEndedBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.data.local.entity.Media;

import java.util.List;

public class EndedMoviesAdapter extends RecyclerView.Adapter {

    public List<Media> items;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EndedMovieViewHolder mediaHolder = (EndedMovieViewHolder) holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself; parent is still passed
        // so layout params resolve against it.
        RowPlayerMoviesEndedBinding binding = RowPlayerMoviesEndedBinding.inflate(inflater, parent, false);
        return new EndedMovieViewHolder(binding);
    }

    public static class EndedMovieViewHolder extends RecyclerView.ViewHolder {
        public EndedMovieViewHolder(RowPlayerMoviesEndedBinding binding) {
            super(binding.getRoot());
        }
    }
}
