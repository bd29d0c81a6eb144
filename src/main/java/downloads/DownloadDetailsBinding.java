/*
 * Looks up the download details' header and expandable body in the root view, once, when the
 * binding is made.
 */
package downloads;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pritania.R;
import com.pritania.ViewOnlyBinding;
import com.pritania.ui.downloadmanager.ui.customview.ExpansionHeader;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding of download_details, the details of a download: the expansion header and the expandable
 * body that a tap on it opens and closes together.
 */
public class DownloadDetailsBinding extends ViewOnlyBinding {
    public final ExpansionHeader expansionHeader;
    public final ExpandableLayout expandableLayout;

    public DownloadDetailsBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Looked up by id rather than generated, so the layout must contain expansion_header and
        // expandable_layout, or these fields stay null.
        expansionHeader = root.findViewById(R.id.expansion_header);
        expandableLayout = root.findViewById(R.id.expandable_layout);
    }
}
