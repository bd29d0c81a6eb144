/*
 * Recolors a toolbar's background as a scroll view moves. Below 256 pixels, the alpha byte of
 * #E6070707 is masked by the scroll offset; from 256 on, the full color is used. Kind 0 reads the
 * scroll view and toolbar from AnimeDetailsActivity's binding and shows the media title only past
 * the threshold. Kind 1 only colors the toolbar it was given.
 */
package app.ads.click;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.pritania.data.local.entity.Media;
import com.pritania.ui.animes.AnimeDetailsActivity;

import util.DrawableUtil;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {
    
    /**
     * Set by each constructor so that it matches how owner and target are cast in onScrollChanged.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ScrollColorListener(NestedScrollView nestedScrollView, Toolbar toolbar) {
        this.kind = 1;
        this.owner = nestedScrollView;
        this.target = toolbar;
    }

            
        public ScrollColorListener(AnimeDetailsActivity animeDetailsActivity, Media media) {
        this.kind = 0;
        this.owner = animeDetailsActivity;
        this.target = media;
    }

        @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0: {
                final AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity)this.owner;
                final Media media = (Media)this.target;
                final int scrollY = animeDetailsActivity.binding.scrollView.getScrollY();
                final int parseColor = Color.parseColor("#E6070707");
                int n;
                if (scrollY < 256) {
                    // scrollY << 24 places the offset in the alpha byte and 0xFFFFFF keeps RGB, so
                    // the alpha is scrollY AND 0xE6. For example, scrollY 100 (0x64) gives
                    // 0x64070707, and scrollY 0 gives a fully transparent toolbar.
                    n = (parseColor & (0xFFFFFF | scrollY << 24));
                    animeDetailsActivity.binding.toolbarTitle.setText("");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the title takes no space until the
                    // threshold.
                    animeDetailsActivity.binding.toolbarTitle.setVisibility(8);
                }
                else {
                    // From 256 on, the shifted offset no longer fits the alpha byte, so the color
                    // is used unchanged.
                    n = parseColor;
                    animeDetailsActivity.binding.toolbarTitle.setText(media.getTitle());
                    animeDetailsActivity.binding.toolbarTitle.setVisibility(0);
                }
                animeDetailsActivity.binding.toolbar.setBackgroundColor(n);
                return;
            }
            default: {
                final NestedScrollView nestedScrollView = (NestedScrollView)this.owner;
                final Toolbar toolbar = (Toolbar)this.target;
                final int tint = DrawableUtil.defaultTint;
                final int scrollY = nestedScrollView.getScrollY();
                final int parseColor = Color.parseColor("#E6070707");
                int n;
                if (scrollY < 256) {
                    n = (parseColor & (scrollY << 24 | 0xFFFFFF));
                }
                else {
                    n = parseColor;
                }
                toolbar.setBackgroundColor(n);
                return;
            }
        }
    }
}
