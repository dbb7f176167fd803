/*
 * Binds the leaderboard row maps built by KyLuc to rows of the kyluclistview layout, showing rank,
 * name, formatted score and, when present, email. It keeps the list given to its constructor, and
 * addItems appends later pages to that list and refreshes the view.
 */
package com.selderex.hero2.highscore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selderex.hero2.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static and reassigned by every constructor call, so the most recently created adapter's
	 * inflater is the one in use.
	 */
	private static LayoutInflater inflater = null;
	private NumberFormat formatter;

	public ListViewAdapter(Activity context, ArrayList<HashMap<String, String>> arraylist) {
		activity = context;
		data = arraylist;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		formatter = new DecimalFormat("$###,###,###");
	}

	public int getCount() {

		return data.size();
	}

	public void addItems(ArrayList<HashMap<String, String>> newItems) {

		// A null or empty page is ignored without refreshing; a null backing list is created on
		// first use.
		if (newItems != null && newItems.size() > 0) {
			if (data == null) {
				this.data = new ArrayList<HashMap<String, String>>();
			}
			data.addAll(newItems);

			notifyDataSetChanged();
		}

	}

	/**
	 * Returns the position itself, not the row map; getView reads rows straight from data.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Recycled rows are reused, and the layout is inflated only when there is no view to
		// recycle.
		if (convertView == null)
			vi = inflater.inflate(R.layout.kyluclistview, null);
		TextView name = vi.findViewById(R.id.playername);
		TextView score = vi.findViewById(R.id.playerscore);
		TextView order = vi.findViewById(R.id.playerOrder);
		TextView email = vi.findViewById(R.id.playerEmail);

		HashMap<String, String> lsItem = data.get(position);
		name.setText(lsItem.get(KyLuc.KEY_NAME));
		// The score must be an integer string, or parseInt throws; "1234567" is shown as
		// "$1,234,567".
		score.setText(formatter.format(Integer.parseInt(lsItem.get(KyLuc.KEY_SCORE))));
		// The email is shown only when it contains "@"; otherwise it is hidden.
		if (lsItem.get(KyLuc.KEY_EMAIL).indexOf("@") == -1) {
			email.setVisibility(View.GONE);
		} else {
			// recycled rows may have been hidden before
			email.setVisibility(View.VISIBLE);
			email.setText(lsItem.get(KyLuc.KEY_EMAIL));
		}
		// Rank comes from the list position: position 0 shows "1. ".
		order.setText(String.valueOf(position + 1) + ". ");
		return vi;
	}
}
