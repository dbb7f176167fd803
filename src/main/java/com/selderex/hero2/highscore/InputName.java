/*
 * Collects a player name and email for a score handed in by the caller, saves both to private
 * preferences and returns them as the activity result. The fields are prefilled from those
 * preferences, except that an email found by UserEmailFetcher takes the place of the stored one.
 * Both buttons save the entries and return them, but only OK also posts the score, name, email,
 * device ID and the GlobalVariables game identifiers to the score upload URL on a background
 * thread.
 */
package com.selderex.hero2.highscore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.selderex.hero2.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class InputName extends Activity {

	private Button okBut;
	private Button cancelBut;

	private EditText inputEt;
	private EditText inputEmailEt;

	/**
	 * Preferences file "username_dautruong" with keys "username" and "useremail"; saveSettings
	 * writes the same file through its own lookup by name.
	 */
	SharedPreferences keyValues;

	/**
	 * Score text from the "Diem" extra, posted unchanged as the "score" form field.
	 */
	String diem = "0";
	private String userName;
	private String userEmail;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.input_name);

		keyValues = getSharedPreferences("username_dautruong", Context.MODE_PRIVATE);

		inputEt = findViewById(R.id.txtEdittext);
		inputEt.setText(keyValues.getString("username", ""));

		Bundle bundle = getIntent().getExtras();

		inputEmailEt = findViewById(R.id.txtEdittextemail);
		// The starting intent is expected to carry extras that include a "Diem" string.
		diem = bundle.getString("Diem");

		// A non-null email from UserEmailFetcher wins, and the saved email is only the fallback.
		if(UserEmailFetcher.getEmail(getApplicationContext())==null){
			inputEmailEt.setText(keyValues.getString("useremail", ""));
		}else{
			inputEmailEt.setText(UserEmailFetcher.getEmail(getApplicationContext()));
		}
		okBut = findViewById(R.id.btn_ok);
		okBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Saving comes first and commits synchronously, so the preference reads just below
				// return the values that were just typed.
				saveSettings();
				Intent returnIntent = new Intent();
				returnIntent.putExtra("username", keyValues.getString("username", "Player"));
				returnIntent.putExtra("useremail", keyValues.getString("useremail", ""));
				setResult(RESULT_OK, returnIntent);

				// finish only schedules the close, so the rest of this handler still runs and the
				// upload starts after the result has been set.
				finish();

				// The device's ANDROID_ID goes in the "mark" field, the same parameter name that
				// urlgetScore ends with.
				String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
						Settings.Secure.ANDROID_ID);

				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(GlobalVariables.urlUpScore);

				// The 2 is only an initial capacity; the list ends up holding six pairs.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("partner_id", GlobalVariables.partner_id));
				nameValuePairs.add(new BasicNameValuePair("game_id", GlobalVariables.game_id));
				nameValuePairs.add(new BasicNameValuePair("score", diem));
				nameValuePairs.add(new BasicNameValuePair("name", keyValues.getString("username",
						"Player")));
				nameValuePairs.add(new BasicNameValuePair("mark", androidId));
				nameValuePairs
						.add(new BasicNameValuePair("email", keyValues.getString("useremail", "")));
				// The POST runs on its own thread, so the network call stays off the UI thread;
				// the response is not read, and failures are only printed.
				new Thread(new Runnable() {
					public void run() {
						try {
							httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
							httpclient.execute(httppost);
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).start();

			}
		});
		cancelBut = findViewById(R.id.btn_cancel);
		cancelBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel still saves the edited fields, but returns RESULT_CANCELED and sends
				// nothing to the server.
				saveSettings();
				Intent returnIntent = new Intent();
				returnIntent.putExtra("username", keyValues.getString("username", "Player"));
				returnIntent.putExtra("useremail", keyValues.getString("useremail", ""));
				setResult(RESULT_CANCELED, returnIntent);

				finish();
			}
		});

	}

	private void saveSettings() {
		SharedPreferences keyValues = getBaseContext().getSharedPreferences("username_dautruong",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor keyValuesEditor = keyValues.edit();
		keyValuesEditor.putString("username", inputEt.getText().toString());
		keyValuesEditor.putString("useremail", inputEmailEt.getText().toString());
		keyValuesEditor.commit();
	}
}
