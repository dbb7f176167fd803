package com.selderex.hero2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;

import com.badlogic.gdx.Input;
import com.selderex.hero2.highscore.GlobalVariables;
import com.selderex.hero2.highscore.KyLuc;
import com.selderex.hero2.highscore.HighscoreTest;
import com.selderex.hero2.model.Bomberman;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class BomberManTest {

	@Test
	public void deadBomberPostsTheScoreAndOpensTheLeaderboard() throws Exception {
		// Port 0 takes a free port; both URLs then point at it.
		HttpServer server = ScoreServer.start(0);
		try {
			String prefix = "http://127.0.0.1:" + server.getAddress().getPort() + "/sc/";
			GlobalVariables.urlUpScore = prefix + "score.jsp";
			GlobalVariables.urlTopPlayer = prefix + "GetDC?game_id=" + GlobalVariables.game_id + "&page=";
			shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
					.addAccount(new Account("ann@example.com", "com.google"));
			AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
			BomberMan game = (BomberMan) launcher.getApplicationListener();
			game.world.score = 1200;
			game.world.bomberman.setState(Bomberman.State.DYING);
			// 0.5 s of dying opens nothing; the next 0.6 s (1.1 s in all) ends it, opening the
			// leaderboard and restarting at level 1 with score 0.
			game.step(0.5f);
			assertNull(shadowOf(launcher).getNextStartedActivity());
			game.step(0.6f);
			assertEquals(KyLuc.class.getName(),
					shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
			assertTrue(HighscoreTest.boardShows("<name>ann</name><score>1200</score><email>ann@example.com</email>"));
			assertEquals(1, game.world.level);
			assertEquals(0, game.world.score);
			assertEquals(Bomberman.State.NONE, game.world.bomberman.state);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void finishedLevelShowsTheInterstitialAndBuildsTheNext() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		boolean[] shown = AndroidLauncherTest.recordInterstitial(launcher);
		BomberMan game = (BomberMan) launcher.getApplicationListener();
		game.world.score = 700;
		game.world.levelDone = true;
		// One step with levelDone shows the interstitial and moves to level 2, keeping the score.
		game.step(0.01f);
		assertTrue(shown[0]);
		assertEquals(2, game.world.level);
		assertEquals(700, game.world.score);
		assertFalse(game.world.levelDone);
	}

	@Test
	public void backShowsTheExitDialog() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		((BomberMan) launcher.getApplicationListener()).input.keyDown(Input.Keys.BACK);
		assertEquals("Exit game", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
	}
}
