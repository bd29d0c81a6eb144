package databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pritania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The poster card inflates through DataBindingUtil, whose mapper binds it to its views. */
@RunWith(RobolectricTestRunner.class)
public class MediaItemBindingTest {
    @Test
    public void inflatedCardIsBoundToItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        MediaItemBinding binding = MediaItemBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);
        View root = binding.getRoot();
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertNull(root.getTag());
        assertSame(root, binding.itemLayout);
        assertSame(root.findViewById(R.id.title_text), binding.titleText);
        assertSame(root.findViewById(R.id.rating_bar), binding.ratingBar);
        assertSame(root.findViewById(R.id.poster_image), binding.posterImage);
    }
}
