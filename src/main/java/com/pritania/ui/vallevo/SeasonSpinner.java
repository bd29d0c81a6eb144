/*
 * Shows a list of Season objects in a spinner and labels each row with the season's name field
 * rather than its toString. This applies both in the closed spinner and in its drop-down. setItem
 * replaces the whole adapter each time, so the first season is selected again with every new list.
 */
package com.pritania.ui.vallevo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

import seasons.Season;

/**
 * The season picker of the series screen: it holds the serie's seasons, shows each by its name,
 * and hands the chosen season to its item-selected listener.
 */
public class SeasonSpinner extends AppCompatSpinner {

    /**
     * This two-argument constructor is the one used when the spinner is inflated from a layout.
     */
    public SeasonSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<Season> seasons) {
        setAdapter(new ArrayAdapter<Season>(getContext(), android.R.layout.simple_spinner_item, seasons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return label(super.getView(position, convertView, parent), position);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return label(super.getDropDownView(position, convertView, parent), position);
            }

            private View label(View view, int position) {
                ((TextView) view).setText(getItem(position).name);
                return view;
            }
        });
    }
}
