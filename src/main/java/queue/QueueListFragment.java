package queue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** The cast queue as a list, redrawn whenever the receiver's queue changes. */
public class QueueListFragment extends Fragment {
    public QueueDataProvider queueManager;
    private QueueListAdapter adapter;
    private RemoteMediaClient remoteMediaClient;
    private final RemoteMediaClient.Callback queueCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onQueueStatusUpdated() {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        queueManager = QueueDataProvider.getInstance(requireContext());
        adapter = new QueueListAdapter(queueManager);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        remoteMediaClient = queueManager.getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(queueCallback);
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(queueCallback);
        }
        super.onDestroyView();
    }
}
