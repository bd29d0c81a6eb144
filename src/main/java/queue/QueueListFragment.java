/*
 * Fragment showing the cast queue. It builds the list in code, binds it to a QueueListAdapter over
 * the shared QueueDataProvider, and routes row taps through a CallbackDispatcher. It offers the
 * provider's remote client to those handlers.
 */
package queue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.events.CallbackDispatcher;


/** The cast queue as a list, redrawn whenever the receiver's queue changes (QueueDataProvider tells its adapter's CallbackDispatcher). */
public class QueueListFragment extends Fragment {
    /**
     * Zero, used where the queue needs an id before any item has one.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * The shared provider from getInstance, so the adapter sees the same items the cast session
     * updates.
     */
    public QueueDataProvider queueManager;
    private QueueListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        queueManager = QueueDataProvider.getInstance(requireContext());
        adapter = new QueueListAdapter(queueManager);
        // Set right after construction, before the list shows any row that could be tapped.
        adapter.itemClickListener = new CallbackDispatcher(this);
        // Built in code with no layout file, so the view is just the list.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    /** The remote media client of the current cast session; null when none is connected. */
    public RemoteMediaClient getRemoteMediaClient() {
        // Looked up on each call, so handlers get null once the session drops.
        return queueManager.getRemoteMediaClient();
    }
}
