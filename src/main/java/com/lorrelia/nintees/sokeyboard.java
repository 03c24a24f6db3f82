/*
 * Shows the keyboard settings screen by placing a fragment that loads its preferences from the
 * trkeyboard XML resource into the activity's content area. A back press closes the activity
 * directly.
 */
package com.lorrelia.nintees;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.util.Log;

public class sokeyboard extends PreferenceActivity {
	 
	  
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        getFragmentManager().beginTransaction()
	                .replace(android.R.id.content, new UrduSimplePreferenceFragment())
	                .commit();
	    }
	    
	    @Override
	    public void onBackPressed()
	    {
			// Calling finish() directly means back always closes this screen and skips the default
			// back handling.
			finish();
	    }
	    /**
	     * This fragment shows the keyboard preferences.
	     */
	    public static class UrduSimplePreferenceFragment extends PreferenceFragment {
	        @Override
	        public void onCreate(Bundle savedInstanceState) {
	            super.onCreate(savedInstanceState);
	            addPreferencesFromResource(R.xml.trkeyboard);
	            Log.e("kk","onCreate");
		    	}
	        
	    }
	    

	}
