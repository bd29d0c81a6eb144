/*
 * Looks up the drawer header's account group, avatar, name, e-mail, membership badge, logout
 * button and the sign-in and subscribe groups by id under the header's root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;
import com.pritania.util.GridItemImageView;

/**
 * Binding of nav_header_home, the home drawer's header: the account's avatar, name, e-mail,
 * membership badge and logout, or the sign-in and subscribe entries.
 */
public class NavHeaderHomeBinding extends ViewOnlyBinding {
    public final LinearLayout accountLayout;
    /**
     * The avatar is the app's own GridItemImageView, so findViewById's inferred cast needs the
     * layout to use that class for avatar_image.
     */
    public final GridItemImageView avatarImage;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView membershipBadge;
    public final Button logoutButton;
    /**
     * The account group and the sign-in and subscribe groups are all found, but the binding shows
     * or hides none of them, so choosing between them by sign-in state falls to the caller.
     */
    public final LinearLayout loginLayout;
    public final LinearLayout subscribeLayout;

    public NavHeaderHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        accountLayout = root.findViewById(R.id.account_layout);
        avatarImage = root.findViewById(R.id.avatar_image);
        nameText = root.findViewById(R.id.name_text);
        emailText = root.findViewById(R.id.email_text);
        membershipBadge = root.findViewById(R.id.membership_badge);
        logoutButton = root.findViewById(R.id.logout_button);
        loginLayout = root.findViewById(R.id.login_layout);
        subscribeLayout = root.findViewById(R.id.subscribe_layout);
    }
}
