/*
 * Base row for a generic item: it colors a header area and shows or hides a control area by
 * selection, then fills the value text from the subclass's getDescription, parsed as HTML.
 * Subclasses supply getDescription and usually override bind. bindViews runs from the inherited
 * constructor, so both layouts are found before any bind.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.text.Html;
import android.view.View;

import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

public abstract class DescriptionRow<T> extends TitleValueRow {

	private View headerLayout;
	private View controlLayout;
	private boolean selected;
	private T item;
	
	public DescriptionRow(View view) {
		super(view);
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		headerLayout = view.findViewById(R.id.main_parent_layout);
		controlLayout = view.findViewById(R.id.control_parent_layout);
	}
	
	/**
	 * The item and selection are stored first because getDescription, called at the end, may read
	 * getItem().
	 */
	public void bind(T item, boolean selected) {
		this.item = item;
		this.selected = selected;
		
		//Background color
		int color = (selected) ? R.color.stroke : R.color.background;
		headerLayout.setBackgroundColor(LXFrameworkApplication.getInstance().getResources().getColor(color));
		
        //Control Visibility
		int visibility = (selected) ? View.VISIBLE : View.GONE;
		controlLayout.setVisibility(visibility);
		
        //Description
        valueTextView.setText(Html.fromHtml(getDescription()));
	}
	
	public abstract String getDescription();
	
	@Override
	public void setValue(String value) {
		valueTextView.setText(value);
	}
	
	public T getItem() {
		return item;
	}
}
