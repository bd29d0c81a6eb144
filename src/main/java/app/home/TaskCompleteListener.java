/*
 * Shared stateless completion listener whose onComplete does nothing, so task results and failures
 * are ignored.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public static final TaskCompleteListener INSTANCE = new TaskCompleteListener();

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
    }
}
