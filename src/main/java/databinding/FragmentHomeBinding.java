/*
 * Wraps the home page layout, whose root view is itself the drawer, and exposes its children by
 * id; the static inflate builds the layout and its binding in one step through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.pritania.R;
import com.pritania.ViewOnlyBinding;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Binding of fragment_home, the home page: its drawer, pull-to-refresh, featured pager and
 * indicator, subscribe button, ad container, series row, history and loader.
 */
public class FragmentHomeBinding extends ViewOnlyBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView featuredList;
    public final CircleIndicator2 indicator;
    public final Button btnSubscribe;
    public final FrameLayout adContainer;
    public final LinearLayout seriesLayout;
    public final TextView historyTitle;
    public final TextView historyMore;
    public final RecyclerView historyRecyclerView;
    public final ProgressBar loader;

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The root is cast rather than looked up, so the layout's top-level view must be a
        // DrawerLayout; any other root throws a ClassCastException here and no binding is made.
        drawerLayout = (DrawerLayout) root;
        navView = root.findViewById(R.id.nav_view);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        // The featured list and its indicator are found separately, and nothing here attaches the
        // indicator to the list.
        featuredList = root.findViewById(R.id.featured_list);
        indicator = root.findViewById(R.id.indicator);
        btnSubscribe = root.findViewById(R.id.btn_subscribe);
        adContainer = root.findViewById(R.id.ad_container);
        seriesLayout = root.findViewById(R.id.series_layout);
        historyTitle = root.findViewById(R.id.history_title);
        historyMore = root.findViewById(R.id.history_more);
        historyRecyclerView = root.findViewById(R.id.history_recycler_view);
        loader = root.findViewById(R.id.loader);
    }

    /**
     * DataBindingUtil.inflate inflates fragment_home using parent's layout params and returns the
     * binding for it; with attach false the caller adds the view itself. The generic result is
     * inferred as FragmentHomeBinding, so the binding made for that layout must be this class or
     * the return fails with a ClassCastException.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attach);
    }
}
