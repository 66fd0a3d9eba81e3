package syrelor.deviceinformation;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;

/**
 * Shows every raw line of /proc/meminfo unparsed, in file order.
 */
public class RAMDetailApplication extends ListActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //set layout
        setContentView(R.layout.ramdetailview);        
        
        //read memory info lines
        String[] ramInfo = Utility.readFileData("/proc/meminfo");
               
        //create ListView
        ListAdapter adapter = new ArrayAdapter<String>(this, R.layout.ramlistitem, ramInfo );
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
