// Stand-in for the download library's registry of running downloads, by url: a url is not
// downloaded twice at once.
package downloader;

import com.download.library.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRegistry {
    public final Map<String, f_2> tasks = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final TaskRegistry INSTANCE = new TaskRegistry();
    }
}
