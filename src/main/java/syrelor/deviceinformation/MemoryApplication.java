/*
 * Builds a one-shot memory and storage summary. onCreate reads /proc/meminfo through
 * Utility.readFileData, pulls the kB figure from each needed line with
 * Utility.getIntegerFromString, converts it to MB and writes it into the matching TextView.
 * Internal and SD-card figures come from four private helpers that query StatFs on the data
 * directory and on the external storage directory. Every value is computed once when the activity
 * is created and is not refreshed while it stays on screen. One button opens RAMDetailApplication,
 * which lists the raw meminfo lines, and the other finishes this activity.
 */
package syrelor.deviceinformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

public class MemoryApplication extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //set layout
        setContentView(R.layout.memoryview);        
    
        // find all TextViews        
        final TextView ramTotalFreeRAMValue = (TextView)findViewById(R.id.memory_totalfreeram_value);
    	final TextView ramTotalUsableRAMValue = (TextView)findViewById(R.id.memory_totalusableram_value);
    	final TextView ramFreeRAMValue = (TextView)findViewById(R.id.memory_freeram_value);
    	final TextView ramBuffersRAMValue = (TextView)findViewById(R.id.memory_buffersram_value);
    	final TextView ramCachedRAMValue = (TextView)findViewById(R.id.memory_cachedram_value);
    	final TextView memoryFreeInternalStorageValue = (TextView)findViewById(R.id.memory_freeinternalstorage_value);
    	final TextView memoryTotalInternalStorageValue = (TextView)findViewById(R.id.memory_totalinternalstorage_value);
    	final TextView memoryFreeSDCardStorageValue = (TextView)findViewById(R.id.memory_freesdcardstorage_value);
    	final TextView memoryTotalSDCardStorageValue = (TextView)findViewById(R.id.memory_totalsdcardstorage_value);

        // /proc/meminfo lines: 0 = total, 1 = free, 2 = buffers, 3 = cached (values in kB); kernels
        // that list MemAvailable third move buffers and cached one line down.
        String[] ramInfo = Utility.readFileData("/proc/meminfo");
        int buffersLine = ramInfo[2].startsWith("MemAvailable") ? 3 : 2;
        // Each field is divided by 1024 before summing, so rounding is per field; e.g. 1500 + 1500
        // + 1500 kB gives 1 + 1 + 1 = 3 MB, not 4. This assumes the first lines of meminfo are
        // total, free, (available,) buffers and cached, and fails with an index error if the file has
        // fewer lines.
        int freeRAM = Utility.getIntegerFromString(ramInfo[1])/1024 + Utility.getIntegerFromString(ramInfo[buffersLine])/1024 + Utility.getIntegerFromString(ramInfo[buffersLine + 1])/1024;
        // The total free figure is the sum of free, buffers and cached, so it is never smaller
        // than the plain free value shown two lines below.
        ramTotalFreeRAMValue.setText((freeRAM) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
    	ramTotalUsableRAMValue.setText((Utility.getIntegerFromString(ramInfo[0])/1024) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
    	ramFreeRAMValue.setText((Utility.getIntegerFromString(ramInfo[1])/1024) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
    	ramBuffersRAMValue.setText((Utility.getIntegerFromString(ramInfo[buffersLine])/1024) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
    	ramCachedRAMValue.setText((Utility.getIntegerFromString(ramInfo[buffersLine + 1])/1024) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
		// Each storage helper already returns whole MB, so only the unit text is appended.
		memoryFreeInternalStorageValue.setText((this.freeInternalStorage()) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
		memoryTotalInternalStorageValue.setText((this.totalInternalStorage()) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
		memoryFreeSDCardStorageValue.setText((this.freeExternalStorage()) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
		memoryTotalSDCardStorageValue.setText((this.totalExternalStorage()) + " " + getResources().getText(R.string.memory_mbsymbol_text).toString());
		
        Button ramDetailApplication = (Button)findViewById(R.id.buttonRAMDetailApplication);
        ramDetailApplication.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// An explicit intent opens RAMDetailApplication, which shows every meminfo line
				// unparsed in a list.
				Intent ramDetailIntent = new Intent(getApplicationContext(), RAMDetailApplication.class);
				startActivity(ramDetailIntent);
			}
		});

        // get back button
        Button backButton = (Button)findViewById(R.id.buttonBackApplication);
        // add a click listener to the button
        backButton.setOnClickListener(new OnClickListener() {
           public void onClick(View v) {
        	   // finish() closes this screen and returns to whatever activity started it.
        	   finish();
           }
       });
    }    
    
    /**
     * Gives free space on the data partition in MB as available blocks times block size in bytes,
     * divided by 1024 twice with truncation. StatFs counts as available only the blocks open to
     * apps. For example, 262144 blocks of 4096 bytes give 1073741824 bytes, which is 1024 MB. The
     * product is formed in long, so it does not overflow the int range.
     */
    private long freeInternalStorage()
    {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (availableBlocks*blockSize)/1024/1024;
    }
    
    /**
     * Does the same computation as freeInternalStorage but with the total block count, so the
     * result is the partition size in MB.
     */
    private long totalInternalStorage()
    {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return (totalBlocks*blockSize)/1024/1024;
    	
    }
    
    /**
     * Uses the external storage directory instead of the data directory, with the same StatFs
     * arithmetic.
     */
    private long freeExternalStorage()
    {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (availableBlocks*blockSize)/1024/1024;
    }
    
    /**
     * Gives the total size of the external storage volume in MB, computed as in
     * totalInternalStorage.
     */
    private long totalExternalStorage()
    {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return (totalBlocks*blockSize)/1024/1024;
    }

}
