/*
 * Backs a settings ListView with MenuCell objects. It inflates each cell's own layout and lets
 * MenuCell.bindView fill it. The constructor gathers the cells' layout ids once, in first-seen
 * order, and each id's index in that list is its view type. This lets recycling hand a row a
 * convertView built from the same layout.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Adapter for menu cells; each distinct cell layout is its own view type.
 */
public class MenuCellAdapter extends ArrayAdapter {

	public MenuCellAdapter(Context context, int cellLayoutId, List<MenuCell> objects) {
		super(context, cellLayoutId, objects);
		
		this.cellLayoutId = cellLayoutId;
		collectLayoutIds(objects);
	}

	/**
	 * Only the cells present at construction are scanned, so layouts of cells added to the list
	 * later are not counted.
	 */
	private void collectLayoutIds(List<MenuCell> menuCells) {
		layoutIds = new LinkedList<>();
		Set<Integer> tmpSet = new HashSet<>();

		for (MenuCell cell : menuCells) {
			int layoutId = cell.getLayoutId();
			if (!tmpSet.contains(layoutId)) {
				tmpSet.add(layoutId);
				layoutIds.add(layoutId);
			}
		}

		// The count is one more than the number of distinct ids; for example, cells with layouts
		// 0, A, A, B give the list [0, A, B] and a count of 4.
		viewTypeCount = layoutIds.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		MenuCell cell = (MenuCell) getItem(position);
		return layoutIds.indexOf(cell.getLayoutId());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuCell cell = (MenuCell) getItem(position);

		// Cells built with the six-argument constructor carry layout 0. They take the adapter's
		// default layout here, which changes the cell itself, so later calls see the default id.
		if (cell.getLayoutId() == 0) {
			cell.setLayoutId(cellLayoutId);
		}

		View view = null;
		if (convertView == null) {
			int layoutId = cell.getLayoutId();
			view = LayoutInflater.from(getContext()).inflate(layoutId, null);
		} else {
			view = convertView;
		}

		cell.bindView(view);

		return view;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}

	private int cellLayoutId;
	private int viewTypeCount;
	private List<Integer> layoutIds;
}
