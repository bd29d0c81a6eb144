/*
 * Binds a list of subscription plans to item_plan cards in a RecyclerView. setPlans swaps in the
 * list and the AdsManager together and redraws every row. Each bind fills in the name, the price
 * with its currency and the duration in days, and attaches an AdClickListener built from the
 * holder, the row's context and its plan. Holders reach the adapter through outer.
 */
package app.plans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.data.model.plans.Plan;

import java.util.ArrayList;
import java.util.List;

import app.ads.click.AdClickListener;
import managers.AdsManager;

/**
 * The plans offered to subscribe to, one card each with its name, price and duration; tapping a
 * plan opens the payment screen of the payment method the settings name.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanViewHolder> {
    /**
     * Starts empty, so the adapter counts 0 rows before setPlans runs; setPlans may replace it
     * with null, which getItemCount also treats as 0.
     */
    public List<Plan> plans = new ArrayList<>();
    public AdsManager settingsManager;

    public void setPlans(List<Plan> plans, AdsManager settingsManager) {
        this.plans = plans;
        this.settingsManager = settingsManager;
        // Redraws all rows, because the new list may differ in every position.
        notifyDataSetChanged();
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        Plan plan = plans.get(position);
        holder.name.setText(plan.getName());
        // For example, price 4.99 with currency USD shows as "4.99 USD".
        holder.price.setText(String.format("%s %s", plan.getPrice(), plan.getCurrency()));
        // A pack duration of 30 shows as "30 days"; the word is fixed English text, not a
        // resource.
        holder.duration.setText(String.format("%s days", plan.getPackDuration()));
        // A new listener is made on each bind, so a recycled card always acts on the plan it now
        // shows.
        holder.itemView.setOnClickListener(new AdClickListener(holder, holder.itemView.getContext(), plan));
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public final PlansAdapter outer = PlansAdapter.this;
        public final TextView name;
        public final TextView price;
        public final TextView duration;

        public PlanViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.plan_name);
            price = itemView.findViewById(R.id.plan_price);
            duration = itemView.findViewById(R.id.plan_duration);
        }
    }
}
