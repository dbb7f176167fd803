/*
 * Shows a paged leaderboard fetched as XML from the top-player URL, adding one page of rows to an
 * endless list each time it asks for more. The list's load-more callback starts a loadMoreListView
 * task, which advances current_page, fetches and parses that page into id, name, score and email
 * maps, and hands them to ListViewAdapter. The "count" attribute of the results element gives the
 * total number of rows, from which the task decides whether another page exists, assuming 30 rows
 * per page. Without a network connection the activity shows a message and closes at once.
 */
package com.selderex.hero2.highscore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.selderex.hero2.R;
import com.selderex.hero2.qc.Tools;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class KyLuc extends Activity {
	private Score[] highscoreList = new Score[0];
	private Button closeBut;
	private boolean loading = false;
	static final String KEY_ITEM = "items"; // parent node
	static final String KEY_ID = "id";
	static final String KEY_NAME = "name";
	static final String KEY_SCORE = "score";
	static final String KEY_EMAIL = "email";
	EndlessListView lv = null;
	ListViewAdapter adapter = null;
	private NumberFormat formatter;
	NodeList nl = null;
	private Score sco = null;

	/**
	 * Rebuilt by each fetch and returned as that page's rows; it is a different list from the
	 * adapter's backing list made in onCreate.
	 */
	ArrayList<HashMap<String, String>> menuItems;
	ProgressDialog pDialog;
	XMLParser parser;
	HashMap<String, String> map;
	Element e;
	String xml;
	Document doc;
	/**
	 * Last requested page number; count is the server's total row count from the most recent
	 * successful parse.
	 */
	int current_page;
	int count;
	private String URL;
	private boolean mHaveMoreDataToLoad;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kyluc);
		// Page 0 is never fetched: onPreExecute increments before each request, so the first page
		// asked for is 1 and this URL is replaced before use.
		current_page = 0;
		count = 0;
		URL = GlobalVariables.urlTopPlayer + String.valueOf(current_page);
		parser = new XMLParser();
		mHaveMoreDataToLoad = true;

		lv = findViewById(R.id.endlessListView);
		// This local list shadows the field and becomes the adapter's backing list, which addItems
		// appends every page to.
		ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

		adapter = new ListViewAdapter(this, menuItems);
		lv.setAdapter(adapter);
		formatter = new DecimalFormat("$###,###,###");

		// Offline, the activity closes and the load-more listener is never registered.
		if (Tools.isNetworkAvailable(getApplicationContext()) == false) {
			Toast.makeText(getApplicationContext(),
					"Kết nối thất bại.Bạn vui lòng kiểm tra lại kết nối mạng.", Toast.LENGTH_LONG)
					.show();
			finish();
		} else {
			lv.setOnLoadMoreListener(loadMoreListener);
			closeBut = findViewById(R.id.close_but);
			closeBut.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}

			});
		}
	}

	/**
	 * Starts a load while more pages remain; once none do, it only shows a finished message.
	 * Either way it returns the current flag.
	 */
	private EndlessListView.OnLoadMoreListener loadMoreListener = new EndlessListView.OnLoadMoreListener() {
		public boolean onLoadMore() {

			if (true == mHaveMoreDataToLoad) {
				loadMoreData();
			} else {
				Toast.makeText(KyLuc.this, "Đã tải xong dữ liệu", Toast.LENGTH_SHORT).show();
			}
			return mHaveMoreDataToLoad;
		}
	};

	private void loadMoreData() {
		new loadMoreListView().execute();
	}

	private class loadMoreListView extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// A new non-cancelable dialog is shown for each page and dismissed in onPostExecute.
			pDialog = new ProgressDialog(KyLuc.this);

			pDialog.setMessage("Bạn vui lòng chờ giây lát...");
			pDialog.setIndeterminate(true);
			pDialog.setCancelable(false);
			pDialog.show();
			// The page number and URL change here on the UI thread before the worker thread reads
			// URL.
			current_page++;
			Log.e("current page:", current_page + "");

			URL = GlobalVariables.urlTopPlayer + String.valueOf(current_page);

		}

		protected ArrayList<HashMap<String, String>> doInBackground(Void... unused) {
			menuItems = new ArrayList<HashMap<String, String>>();

			// run is called directly rather than on a new Thread, so the fetch and parse happen on
			// the AsyncTask's worker thread and finish before menuItems is returned.
			new Runnable() {
				@Override
				public void run() {
					try {
						Log.e("url", URL);
						xml = parser.getXmlFromUrl(URL);
						doc = parser.getDomElement(xml);
						nl = doc.getElementsByTagName(KEY_ITEM);

						Element element = (Element) doc.getElementsByTagName("results").item(0);
						// A missing results element or a non-numeric count throws into the catch
						// below.
						count = Integer.parseInt(element.getAttribute("count"));
						Log.e("nl", nl.getLength() + "");
						// Each "items" element becomes one map holding its id, name, score and
						// email child values.
						for (int i = 0; i < nl.getLength(); i++) {
							map = new HashMap<String, String>();
							e = (Element) nl.item(i);
							// adding each child node to HashMap key => value
							map.put(KEY_ID, parser.getValue(e, KEY_ID));
							map.put(KEY_NAME, parser.getValue(e, KEY_NAME));
							map.put(KEY_SCORE, parser.getValue(e, KEY_SCORE));
							map.put(KEY_EMAIL, parser.getValue(e, KEY_EMAIL));
							menuItems.add(map);
						}
					}

					catch (Exception e) {
						// On any failure the toast and finish are posted to the UI thread; rows
						// added before the failure are still returned.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(getApplicationContext(),
										"Kết nối thất bại.Bạn vui lòng kiểm tra lại kết nối mạng.",
										Toast.LENGTH_LONG).show();
								finish();
							}
						});

					}
				}
			}.run();
			return menuItems;
		}

		/**
		 * Example for the more-pages flag: count 65 gives 65 % 30 = 5, so 65 / 30 + 1 = 3 pages,
		 * and after page 3 the flag is false; count 60 gives exactly 2 pages.
		 */
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			pDialog.dismiss();
			// An empty or null result adds nothing, and the list is still told the load is
			// complete.
			adapter.addItems(result);
			// call onLoadMoreCompleat to reset view
			lv.loadMoreCompleat();

			// -----Set flag for more data available or not-----//

			mHaveMoreDataToLoad = (current_page < ((count % 30 == 0) ? (count / 30) : (count / 30 + 1))) ? true
					: false;

		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes explicitly, and the key is still passed on to the default handling.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
