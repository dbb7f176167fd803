package com.selderex.hero2.highscore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selderex.hero2.AndroidLauncher;
import com.selderex.hero2.R;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
	/**
	 * Must equal the app's failure toast text exactly.
	 */
	private static final String FAILED = "Kết nối thất bại.Bạn vui lòng kiểm tra lại kết nối mạng.";
	private HttpServer server;
	private Application app = RuntimeEnvironment.getApplication();
	/**
	 * The prefs file InputName reads and writes, as nameEntry checks.
	 */
	private SharedPreferences prefs = app.getSharedPreferences("username_dautruong", Context.MODE_PRIVATE);

	@Before
	public void setUp() throws Exception {
		server = ScoreServer.start(0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/sc/";
		GlobalVariables.urlUpScore = base + "score.jsp";
		GlobalVariables.urlTopPlayer = base + "GetDC?game_id=" + GlobalVariables.game_id + "&page=";
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		// AsyncTasks run at once on the calling thread; one test switches to the real pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static String top() throws Exception {
		return new XMLParser().getXmlFromUrl(GlobalVariables.urlTopPlayer + 1);
	}

	/** Whether the board's first page shows part within 5 s: uploads run on their own threads. */
	public static boolean boardShows(String part) throws Exception {
		for (int i = 0; i < 500; i++, Thread.sleep(10))
			if (top().contains(part))
				return true;
		return false;
	}

	private void post(String mark, String name, int score, String email) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(GlobalVariables.urlUpScore).openConnection();
		c.setDoOutput(true);
		// Values go out unencoded, so none may contain & or =; reading the response sends the
		// request.
		c.getOutputStream().write(("game_id=" + GlobalVariables.game_id + "&score=" + score + "&name=" + name
				+ "&mark=" + mark + "&email=" + email).getBytes());
		c.getInputStream().close();
	}

	private void addAccount() {
		shadowOf(AccountManager.get(app)).addAccount(new Account("ann@example.com", "com.google"));
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static TextView tv(View v, int id) {
		return (TextView) v.findViewById(id);
	}

	private static String text(View v, int id) {
		return tv(v, id).getText().toString();
	}

	@Test
	public void uploadScore() throws Exception {
		addAccount();
		AndroidLauncher a = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		a.onUpHighscore(1234);
		// The lower second upload leaves a single entry at 1234.
		a.onUpHighscore(99);
		assertTrue(boardShows("<results count=\"1\"><items><id>1</id><name>ann</name><score>1234</score><email>ann@example.com</email>"));
		a.onStartHighscore();
		assertEquals(KyLuc.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private Activity inputName() {
		// The score goes in the Diem extra as text.
		Intent i = new Intent(app, InputName.class).putExtra("Diem", "500");
		return Robolectric.buildActivity(InputName.class, i).setup().get();
	}

	@Test
	public void nameEntry() throws Exception {
		// With no device account the saved name and email fill the fields.
		prefs.edit().putString("username", "Bob").putString("useremail", "bob@saved.org").commit();
		Activity a = inputName();
		View v = a.getWindow().getDecorView();
		assertEquals("Bob", text(v, R.id.txtEdittext));
		assertEquals("bob@saved.org", text(v, R.id.txtEdittextemail));
		tv(v, R.id.txtEdittext).setText("Zoe");
		tv(v, R.id.txtEdittextemail).setText("zoe@example.org");
		v.findViewById(R.id.btn_ok).performClick();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("Zoe", shadowOf(a).getResultIntent().getStringExtra("username"));
		assertEquals("zoe@example.org", shadowOf(a).getResultIntent().getStringExtra("useremail"));
		assertEquals("zoe@example.org", prefs.getString("useremail", null));
		assertTrue(boardShows("<name>Zoe</name><score>500</score><email>zoe@example.org</email>"));

		addAccount();
		// Once an account exists, its email replaces the saved one; the name is still the last
		// saved.
		a = inputName();
		v = a.getWindow().getDecorView();
		assertEquals("Zoe", text(v, R.id.txtEdittext));
		assertEquals("ann@example.com", text(v, R.id.txtEdittextemail));
		tv(v, R.id.txtEdittext).setText("Kim");
		// Cancel still saves the fields to prefs, and the board keeps Zoe.
		v.findViewById(R.id.btn_cancel).performClick();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertEquals("Kim", prefs.getString("username", null));
		assertEquals("ann@example.com", prefs.getString("useremail", null));
		assertTrue(top().contains("<name>Zoe</name>"));
	}

	@Test
	public void leaderboard() throws Exception {
		// 35 entries: the first page shows 30, scrolling to the end loads the other 5, and a
		// further scroll loads none and shows the done toast.
		post("a", "ann", 1234567, "ann@example.com");
		post("b", "bob", 1000, "none");
		for (int i = 0; i < 33; i++)
			post("m" + i, "p" + i, i, "p" + i + "@example.com");
		KyLuc a = Robolectric.buildActivity(KyLuc.class).setup().get();
		idle();
		EndlessListView lv = (EndlessListView) a.findViewById(R.id.endlessListView);
		assertEquals(30, lv.getCount());
		View r = lv.getChildAt(0);
		// Scores use grouping commas after a dollar sign.
		assertEquals("1. ann $1,234,567 ann@example.com", text(r, R.id.playerOrder) + text(r, R.id.playername) + " "
				+ text(r, R.id.playerscore) + " " + text(r, R.id.playerEmail));
		r = lv.getChildAt(1);
		assertEquals("2. bob $1,000", text(r, R.id.playerOrder) + text(r, R.id.playername) + " " + text(r, R.id.playerscore));
		// Email "none" hides the email view.
		assertEquals(View.GONE, r.findViewById(R.id.playerEmail).getVisibility());
		lv.setSelection(29);
		idle();
		assertEquals(35, lv.getCount());
		lv.setSelection(34);
		idle();
		assertEquals(35, lv.getCount());
		assertEquals("Đã tải xong dữ liệu", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.close_but).performClick();
		assertTrue(a.isFinishing());
		a = Robolectric.buildActivity(KyLuc.class).setup().get();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}

	@Test
	public void networkRunsOffTheMainThreadAndWithoutAnAccount() throws Exception {
		Thread main = Looper.getMainLooper().getThread();
		boolean[] onMain = new boolean[1];
		Semaphore answered = new Semaphore(0);
		// Answers any path with an empty board; on each request it notes whether the main thread
		// is inside org.apache.http code, which would mean it is making the call.
		HttpServer w = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		w.createContext("/", x -> {
			for (StackTraceElement f : main.getStackTrace())
				onMain[0] |= f.getClassName().startsWith("org.apache.http");
			byte[] b = "<results count=\"0\"/>".getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
			answered.release();
		});
		w.start();
		GlobalVariables.urlUpScore = GlobalVariables.urlTopPlayer = "http://127.0.0.1:" + w.getAddress().getPort() + "/";
		// Real pool, so tasks leave the main thread.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		Robolectric.buildActivity(AndroidLauncher.class).setup().get().onUpHighscore(5);
		inputName().findViewById(R.id.btn_ok).performClick();
		Robolectric.buildActivity(KyLuc.class).setup();
		// Waits up to 5 s for three requests (upload, name entry, leaderboard fetch), idling the
		// main looper meanwhile.
		for (int i = 0; i < 500 && answered.availablePermits() < 3; i++, Thread.sleep(10))
			idle();
		w.stop(0);
		assertEquals(3, answered.availablePermits());
		assertFalse(onMain[0]);
	}

	private void kyLucFails() {
		ShadowToast.reset();
		KyLuc a = Robolectric.buildActivity(KyLuc.class).setup().get();
		idle();
		assertTrue(a.isFinishing());
		assertTrue(ShadowToast.showedToast(FAILED));
	}

	@Test
	public void leaderboardFailures() {
		// Three failures each close the leaderboard with the toast: no active network, a path the
		// server does not serve, and a stopped server.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo n = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		kyLucFails();
		// Restores the network so the later cases get past that check.
		shadowOf(cm).setActiveNetworkInfo(n);
		GlobalVariables.urlTopPlayer = GlobalVariables.urlUpScore.replace("score.jsp", "none?page=");
		kyLucFails();
		server.stop(0);
		kyLucFails();
	}
}
