/*
 * Gives the settings screen typed handles to its switches, value labels and action buttons,
 * resolved once by id under the root after ViewOnlyBinding has taken the component and root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;

/**
 * Binding of activity_setting, the settings screen: the player and notification switches and the
 * labels of the current subtitle size, subtitle background and aspect ratio, the clear, privacy, about,
 * profile, logout, storage, subscription, sign-in and clear history entries.
 */
public class ActivitySettingBinding extends ViewOnlyBinding {
    /**
     * The four switches are only found here; the binding reads and writes none of their checked
     * states, so these come from the layout or the caller.
     */
    public final SwitchCompat autoplaySwitch;
    public final SwitchCompat pushSwitch;
    public final SwitchCompat wifiSwitch;
    public final SwitchCompat extensionsSwitch;
    /**
     * The binding writes no text into these three labels, so the caller fills them in.
     */
    public final TextView textSubsSize;
    public final TextView subsBackgroundText;
    public final TextView textAspectRatio;
    public final Button clearMylist;
    public final Button clearCache;
    public final Button privacy;
    public final Button about;
    public final Button editProfile;
    public final Button logout;
    public final Button storage;
    public final Button subscription;
    public final Button signIn;
    public final Button clearHistory;

    /**
     * A missing id leaves its field null, and a view of another class fails the implied cast in
     * the generic findViewById, so the layout's ids and view types must match the fields.
     */
    public ActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
        autoplaySwitch = root.findViewById(R.id.autoplay_switch);
        pushSwitch = root.findViewById(R.id.push_switch);
        wifiSwitch = root.findViewById(R.id.wifi_switch);
        extensionsSwitch = root.findViewById(R.id.extensions_switch);
        textSubsSize = root.findViewById(R.id.text_subs_size);
        subsBackgroundText = root.findViewById(R.id.subs_background_text);
        textAspectRatio = root.findViewById(R.id.text_aspect_ratio);
        clearMylist = root.findViewById(R.id.clear_mylist);
        clearCache = root.findViewById(R.id.clear_cache);
        privacy = root.findViewById(R.id.privacy);
        about = root.findViewById(R.id.about);
        editProfile = root.findViewById(R.id.edit_profile);
        logout = root.findViewById(R.id.logout);
        storage = root.findViewById(R.id.storage);
        subscription = root.findViewById(R.id.subscription);
        signIn = root.findViewById(R.id.sign_in);
        clearHistory = root.findViewById(R.id.clear_history);
    }
}
