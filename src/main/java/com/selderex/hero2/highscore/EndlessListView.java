package com.selderex.hero2.highscore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class EndlessListView extends ListView implements AbsListView.OnScrollListener {
	private OnLoadMoreListener listener;
	private boolean loading;

	public interface OnLoadMoreListener {
		boolean onLoadMore();
	}

	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener l) {
		listener = l;
	}

	public void loadMoreCompleat() {
		loading = false;
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (listener != null && !loading && first + visible >= total) {
			loading = listener.onLoadMore();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
