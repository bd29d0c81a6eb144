/*
 * A Fragment with nothing added but the constant DEFAULT_ID, which is 0.
 */
package screens;

import androidx.fragment.app.Fragment;

/** A page whose button starts the app anew (app.ads.click.ActionClickListener kind 2). */
public class LaunchingFragment extends Fragment {
    public static final int DEFAULT_ID = 0;
}
