package com.selderex.hero2.qc;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimeAdsClass
{
	public  static Handler handler = null;
	public  static Timer timer = null;
	public  static String pos = "5";
	public  static String alpha = "0";
	public  static boolean timeads = false;
	public TimeAdsClass(final Activity activity)
	{		
		handler = new Handler();
		timer = new Timer();
		timeads = false;
		timer.scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{
				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							if(!timeads)
							{
								addAds(activity);
							}
						}
						catch (Exception e)
						{
							
						}
						cancelTime();
					}
				});
			}
		}, 60, 5000);
	}

	public static void cancelTime()
	{
		try
		{
			timeads = true;
			if (timer != null)
			{
				timer.cancel();
				timer = null;

			}
			if(handler!=null)
			{
				handler = null;
			}
			Log.i("------------------------------", "1++++++++++++++++++++++++++++++++++++++++++++++");
		}
		catch(Exception e)
		{
			Log.i("------------------------------", "2++++++++++++++++++++++++++++++++++++++++++++++");
		}
	}
	public void addAds(Activity activity)
	{
		try
		{
			new AdsClass(activity,pos, alpha);
		}
		catch (Exception e)
		{
			
		}
	}
}
