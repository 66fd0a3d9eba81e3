/*
 * Shows the names of the processes that ActivityManager reports as running, one per row of a
 * ListActivity list, with a back button that finishes the screen. The list is built once in
 * onCreate and is not refreshed afterwards.
 */
package syrelor.deviceinformation;

import android.app.ActivityManager;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProcesslistApplication extends ListActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //set layout
        setContentView(R.layout.processlistview);        
        
    	ActivityManager activityManager = 
                (ActivityManager) getSystemService( ACTIVITY_SERVICE );
    	// The snapshot from getRunningAppProcesses is copied into plain strings, so the adapter
    	// only needs process names.
    	List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
    	
    
        ArrayList<String> arrayList = new ArrayList<String>();
        Iterator<ActivityManager.RunningAppProcessInfo> iter = processList.iterator();
    	ActivityManager.RunningAppProcessInfo item;
    	while (iter.hasNext()) {
    		item = iter.next();
    		
       		// Names are added in the order the system returns them, unsorted, and duplicates are
       		// kept.
       		arrayList.add(item.processName);
    	}
        
        //create ListView
        ListAdapter adapter = new ArrayAdapter<String>(this, R.layout.processlistitem, arrayList );
        setListAdapter( adapter );
        getListView();
        
        // get back button
        Button backButton = (Button)findViewById(R.id.buttonBackApplication);
        // add a click listener to the button
        backButton.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {
        	   finish();
           }
       });
        
    }
}
