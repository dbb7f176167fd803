package com.selderex.hero2.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ppwdplib.atools.RunLib;

public class GameDialogExit extends AlertDialog.Builder {

	public GameDialogExit(Context context) {
		super(context);
		final Activity activity = (Activity) context;

		if (RunLib.getExitStatus() == 1) {
			setTitle("Download game");
		} else {
			setTitle("Exit game");
		}

		if (RunLib.getExitMsg() != null) {
			if (RunLib.getExitMsg().trim().isEmpty()) {

				setMessage("Do you really want to exit game?");
			} else {
				setMessage(RunLib.getExitMsg());
			}
		} else {
			setMessage("Do you want game exit?");
		}

		setCancelable(true);
		setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				if (RunLib.getExitStatus() == 1) {
					onOpenLink(activity);
				}
				Config.IsCheck = false;
				activity.finish();
				dialog.dismiss();
			}
		});

		setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				if (RunLib.getExitStatus() == 1) {
					Config.IsCheck = false;
					activity.finish();
				}
				dialog.dismiss();
			}
		});

	}

	public static void onOpenLink(Activity activity) {

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(RunLib.getExitLink()));
			activity.startActivity(intent);
		} catch (Exception e) {
		}

	}

}
