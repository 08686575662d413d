/*
 * Renders each Language as a list row with its name and flag, inflating the row layout only when
 * no recycled view is passed in. The row at mSelectedItem gets an orange background, but only when
 * needInstallDB is false.
 */
package com.sysalio.pasalapalabra.basededades;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.pasalapalabra.R;

import java.util.ArrayList;

public class AdapterLanguages extends ArrayAdapter<Language> {

	private Activity context;
	private ArrayList<Language> arrayLanguage;
	/**
	 * Zero-based row to highlight. It is fixed at construction, so showing a different selection
	 * needs a new adapter.
	 */
	private int mSelectedItem;
	private boolean needInstallDB;

	public AdapterLanguages(Activity context, ArrayList<Language> arrayLanguage, int mSelectedItem, boolean needInstallDB) {
		super(context, R.layout.listview_inflate_language, arrayLanguage);
		this.context = context;
		this.arrayLanguage = arrayLanguage;
		this.mSelectedItem=mSelectedItem;
		this.needInstallDB = needInstallDB;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View item = convertView;		
			if(item == null) {
				item = context.getLayoutInflater().inflate(R.layout.listview_inflate_language,
	                      parent, false);
			}
		
		// While the current language's database still needs installing, no row is marked as
		// selected.
		if(needInstallDB == false){
	    if (position == mSelectedItem) {
	    	item.setBackgroundColor(context.getResources().getColor(R.color.Orange_mireia));
	    } 
		}
	    
	    TextView t1 = (TextView) item.findViewById(R.id.textViewName);
	    ImageView imageView1 = (ImageView) item.findViewById(R.id.imageView1);
		Language language = arrayLanguage.get(position);
		t1.setText(language.getName());
		imageView1.setBackgroundResource(language.getPicture());
		return (item);
	}
}
