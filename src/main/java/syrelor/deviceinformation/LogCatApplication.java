package syrelor.deviceinformation;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Streams logcat on a background thread into tempLogList, and a second thread copies that list
 * into the adapter's logList on the UI thread once a second.
 */
public class LogCatApplication extends ListActivity {
	
	private Handler logCatHandler = null;
	
	private ArrayAdapter<String> logAdapter = null;
	/**
	 * Backs the adapter, so it must only be changed on the UI thread through logCatHandler.
	 */
	private ArrayList<String> logList = null;
	/**
	 * Copy-on-write lets the reader thread append while the UI thread copies from it, without a
	 * ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<String> tempLogList = null;
	
	ProgressDialog progressDialog = null;
	
	/**
	 * Set by the reader thread; destroyed in onDestroy, as logcat streams until it is killed.
	 */
	private volatile Process logCatProcess = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.logcatview);
		
		// Allocate required memory for logList and logCatHandler.
		logList = new ArrayList<String>(1000);
		// Created on the UI thread, so runnables posted to it run where views may be touched.
		logCatHandler = new Handler();
		
		// Thread to retrieve a subset of LogCat entries from system.
		final Thread retrieveLogCatContent = new Thread(new RetrieveLogCatContent());
		retrieveLogCatContent.start();
		
		// Thread to display a subset of LogCat entries.
		final Thread displayLogCatContent = new Thread(new DisplayLogCatContent());
		displayLogCatContent.start();
		
		// Create and display ProgressDialog.
		progressDialog = ProgressDialog.show(LogCatApplication.this, "", getResources().getText(R.string.logcat_progressdialog_text),true);
		
		// Map data from ArrayList to ListView.
		logAdapter = new ArrayAdapter<String>(this, R.layout.logcatlistitem, logList);
		
		setListAdapter(logAdapter);
		
		// Close application view.
		Button backButton = (Button)findViewById(R.id.buttonBackApplication);
		backButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				finish();
			}	
		});
		
	}
	
	// Retrieve a subset of LogCat entries from system.
	private class RetrieveLogCatContent implements Runnable {
		
		private String logCatLine = null;
		private BufferedReader bufferedReader = null;
		private final int bufferSize = 8192;
		
		@Override
		public void run() {
			
			try {
				
				// CopyOnWriteArrayList to store the content of LogCat temporarily.
				tempLogList = new CopyOnWriteArrayList<String>();
				
				// Retrieve a subset of LogCat entries and filter them according to level.
				logCatProcess = Runtime.getRuntime().exec("logcat -v time *:I");
				
				// Read out the content of the logCatProcess.
				bufferedReader = new BufferedReader(new InputStreamReader(logCatProcess.getInputStream()), bufferSize);
				
				// Loop to read out LogCat content line by line.
				while ((logCatLine = bufferedReader.readLine()) != null) {
					
					// Filter PUSH events.
					if (!logCatLine.contains("I/PUSH Event")) {
						
						tempLogList.add(logCatLine);
						
					}
					
				}
				
			} catch (IOException e) {
				
				e.printStackTrace();
				
			} finally {
			
				if (bufferedReader != null) {
					
					try {

						// Close the stream and the unused subprocess.
						bufferedReader.close();
						
						// Reached only if the reader was created, so logCatProcess is non-null
						// here.
						logCatProcess.destroy();
						
					} catch (IOException e) {
						
						e.printStackTrace();
						
					}
					
				}
				
			}
			
		}
		
	}
	
	// Display a subset of LogCat entries.
	private class DisplayLogCatContent implements Runnable {

		@Override
		public void run() {
			
			// The thread sleeps 5 seconds while the LogCatApplication is starting up.
			try {
				
				// Gives the reader thread time to fill tempLogList before the dialog closes;
				// tempLogList is read only after this wait.
				Thread.sleep(5000);
				
			} catch (InterruptedException e) {
				
				e.printStackTrace();
				
			}
			
			// Handler to destroy the ProgressDialog.
			logCatHandler.post(new Runnable() {
				
				@Override
				public void run() {
					
					progressDialog.dismiss();
					
				}
				
			});
			
			// Loop to display the LogCat content repeatedly, until the activity is destroyed.
			while (!isDestroyed()) {
				
				// The thread sleeps 1 second between updates of the ListView.
				try {
					
					Thread.sleep(1000);
					
				} catch (InterruptedException e) {
					
					e.printStackTrace();
					
				}
				
				logCatHandler.post(new Runnable() {
					
					@Override
					public void run() {
						
						// Clear the content of logList and add the content of tempLogList.
						logList.clear();
						logList.addAll(tempLogList);
						
						logAdapter.notifyDataSetChanged();
						
					}
					
				});
				
			}
			
		}
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		// Ends logcat, so readLine returns and the reader thread closes its stream.
		if (logCatProcess != null) {
			
			logCatProcess.destroy();
			
		}
		
	}

}
