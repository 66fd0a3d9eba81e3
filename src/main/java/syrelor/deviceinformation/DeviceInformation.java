/*
 * Main menu: six buttons each start one information screen through an explicit intent that names
 * its activity class, and a seventh button ends the process. Each started screen opens above this
 * menu, and its back button only finishes that screen, so this menu shows again.
 */
package syrelor.deviceinformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class DeviceInformation extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main);
		
		// Open batteryview.
		Button batteryApplication = (Button)findViewById(R.id.buttonBatteryApplication);
		// findViewById returns null when the id is not in the main layout, and this call would
		// then throw; every button id used here must exist there.
		batteryApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// getApplicationContext is used because inside the anonymous listener "this" is
				// the listener, not a Context. An explicit class target needs no intent filter to
				// resolve.
				Intent batteryIntent = new Intent(getApplicationContext(), BatteryApplication.class);
				startActivity(batteryIntent);
				
			}
			
		});
		
		// Open componentsview.
		Button componentsApplication = (Button)findViewById(R.id.buttonComponentsApplication);
		componentsApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent componentsIntent = new Intent(getApplicationContext(), ComponentsApplication.class);
				startActivity(componentsIntent);
				
			}
			
		});
		
		// Open cpuview.
		Button cpuApplication = (Button)findViewById(R.id.buttonCPUApplication);
		cpuApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent cpuIntent = new Intent(getApplicationContext(), CPUApplication.class);
				startActivity(cpuIntent);
				
			}
			
		});
		
		// Open logcatview.
		Button logCatApplication = (Button)findViewById(R.id.buttonLogCatApplication);
		logCatApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent logCatIntent = new Intent(getApplicationContext(), LogCatApplication.class);
				startActivity(logCatIntent);
				
			}
			
		});
		
		// Open memoryview.
		Button memoryApplication = (Button)findViewById(R.id.buttonMemoryApplication);
		memoryApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent memoryIntent = new Intent(getApplicationContext(), MemoryApplication.class);
				startActivity(memoryIntent);
				
			}
			
		});
		
		// Open processlistview.
		Button processlistApplication = (Button)findViewById(R.id.buttonProcesslistApplication);
		processlistApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent processlistIntent = new Intent(getApplicationContext(), ProcesslistApplication.class);
				startActivity(processlistIntent);
				
			}
			
		});
		
		// Open systemview.
		Button systemApplication = (Button)findViewById(R.id.buttonSystemApplication);
		systemApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent systemIntent = new Intent(getApplicationContext(), SystemApplication.class);
				startActivity(systemIntent);
				
			}
			
		});
		
		// Exit application.
		Button exitApplication = (Button)findViewById(R.id.buttonExitApplication);
		exitApplication.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Status 0 reports a normal exit. The whole process ends at once, instead of
				// finishing activities through their usual lifecycle.
				System.exit(0);
				
			}
			
		});
		
	}
	
}
