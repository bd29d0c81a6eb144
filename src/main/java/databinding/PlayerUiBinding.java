package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pritania.BR;
import com.pritania.ViewOnlyBinding;

import app.player.PlayerState;

/**
 * Binding of player_ui, the player's controller view: it carries the controller variable, the
 * player state that the controller view shows.
 */
public class PlayerUiBinding extends ViewOnlyBinding {
    private PlayerState controller;

    public PlayerUiBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setController(PlayerState controller) {
        this.controller = controller;
        notifyPropertyChanged(BR.controller);
    }

    public PlayerState getController() {
        return controller;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.controller) {
            setController((PlayerState) variable);
            return true;
        }
        return false;
    }
}
