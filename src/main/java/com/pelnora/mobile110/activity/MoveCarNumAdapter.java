/*
 * Shows the activity's province strings as a picker list with four cells per row. Each row binds
 * up to four consecutive strings and marks cells that start with currentProvince as selected. A
 * tap returns the choice and finishes the activity. The adapter reads provinces and
 * currentProvince from the activity on every bind, so changes appear only when rows are redrawn.
 */
package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;

class MoveCarNumAdapter extends BaseAdapter implements View.OnClickListener {
	final MoveCarNumProActivity activity;

	MoveCarNumAdapter(MoveCarNumProActivity movecarnumproactivity) {
		super();
		activity = movecarnumproactivity;
	}

	@Override
	public int getCount() {
		// Rounds the division up so that a partial last row still counts. For example, 34
		// provinces give (34+3)/4 = 9 rows, and the last row holds two cells. A null list gives
		// zero rows.
		return activity.provinces != null ? (activity.provinces.size() + 3) / 4 : 0;
	}

	@Override
	public Object getItem(int i) {
		// No item objects are exposed. Each cell carries its province string in its view tag
		// instead.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		if (activity.provinces == null) {
			view = null;
		} else {
			MoveCarNumViewHolder movecarnumviewholder = null;

			// A new row is inflated and its cells are cached in a holder stored as the view's tag.
			// Recycled rows reuse that holder, which is why each cell's text, tag, selection and
			// visibility is set again below.
			if (view == null) {
				movecarnumviewholder = new MoveCarNumViewHolder(activity);
				view = LayoutInflater.from(activity).inflate(
						R.layout.item_move_car_num_pro, viewgroup, false);
				movecarnumviewholder.item0 = view.findViewById(R.id.item_0);
				movecarnumviewholder.item1 = view.findViewById(R.id.item_1);
				movecarnumviewholder.item2 = view.findViewById(R.id.item_2);
				movecarnumviewholder.item3 = view.findViewById(R.id.item_3);
				movecarnumviewholder.name0 = (TextView) view
						.findViewById(R.id.name_0);
				movecarnumviewholder.name1 = (TextView) view
						.findViewById(R.id.name_1);
				movecarnumviewholder.name2 = (TextView) view
						.findViewById(R.id.name_2);
				movecarnumviewholder.name3 = (TextView) view
						.findViewById(R.id.name_3);
				movecarnumviewholder.pro0 = (TextView) view
						.findViewById(R.id.pro_0);
				movecarnumviewholder.pro1 = (TextView) view
						.findViewById(R.id.pro_1);
				movecarnumviewholder.pro2 = (TextView) view
						.findViewById(R.id.pro_2);
				movecarnumviewholder.pro3 = (TextView) view
						.findViewById(R.id.pro_3);
				movecarnumviewholder.line0 = view.findViewById(R.id.line_0);
				movecarnumviewholder.line1 = view.findViewById(R.id.line_1);
				movecarnumviewholder.line2 = view.findViewById(R.id.line_2);
				view.setTag(movecarnumviewholder);
			} else {
				movecarnumviewholder = (MoveCarNumViewHolder) view.getTag();
			}

			// Row i covers list indexes 4i to 4i+3; for example, row 2 shows indexes 8 to 11. Cell
			// 0 needs no bounds check, because getCount only counts a row when index 4i exists.
			int j = i * 4;
			String s = activity.provinces.get(i * 4);
			movecarnumviewholder.item0.setTag(s);
			movecarnumviewholder.item0.setSelected(s.startsWith(activity.currentProvince));
			// Each string is split into its first character for the name view and the remainder
			// for the pro view.
			movecarnumviewholder.name0.setText(s.substring(0, 1));
			movecarnumviewholder.pro0.setText(s.substring(1));
			movecarnumviewholder.item0.setOnClickListener(this);
			int k = j + 1;

			// Cells past the end of the list are hidden. For example, with 10 provinces the last
			// row covers indexes 8 to 11, so it shows cells 0 and 1 and hides cells 2 and 3.
			if (k < activity.provinces.size()) {
				String s1 = activity.provinces.get(k);
				movecarnumviewholder.item1.setTag(s1);
				movecarnumviewholder.name1.setText(s1.substring(0, 1));
				movecarnumviewholder.pro1.setText(s1.substring(1));
				movecarnumviewholder.item1.setOnClickListener(this);
				movecarnumviewholder.item1.setVisibility(View.VISIBLE);
				movecarnumviewholder.line1.setVisibility(View.VISIBLE);
				movecarnumviewholder.item1.setSelected(s1
						.startsWith(activity.currentProvince));
			} else {
				// A missing cell keeps its space, so the row stays aligned.
				movecarnumviewholder.item1.setVisibility(View.INVISIBLE);
				movecarnumviewholder.line1.setVisibility(View.INVISIBLE);
			}

			int l = k + 1;

			if (l < activity.provinces.size()) {
				String s2 = activity.provinces.get(l);
				movecarnumviewholder.item2.setTag(s2);
				movecarnumviewholder.name2.setText(s2.substring(0, 1));
				movecarnumviewholder.pro2.setText(s2.substring(1));
				movecarnumviewholder.item2.setOnClickListener(this);
				movecarnumviewholder.item2.setVisibility(View.VISIBLE);
				movecarnumviewholder.line2.setVisibility(View.VISIBLE);
				movecarnumviewholder.item2.setSelected(s2
						.startsWith(activity.currentProvince));
			} else {
				movecarnumviewholder.item2.setVisibility(View.INVISIBLE);
				movecarnumviewholder.line2.setVisibility(View.INVISIBLE);
			}

			int i1 = l + 1;

			if (i1 < activity.provinces.size()) {
				String s3 = activity.provinces.get(i1);
				movecarnumviewholder.item3.setTag(s3);
				movecarnumviewholder.name3.setText(s3.substring(0, 1));
				movecarnumviewholder.pro3.setText(s3.substring(1));
				movecarnumviewholder.item3.setOnClickListener(this);
				movecarnumviewholder.item3.setVisibility(View.VISIBLE);
				movecarnumviewholder.item3.setSelected(s3
						.startsWith(activity.currentProvince));
			} else {
				movecarnumviewholder.item3.setVisibility(View.INVISIBLE);
			}
		}

		return view;
	}

	@Override
	public void onClick(View view) {
		// getView set the tag to the cell's full province string, so the tag holds that string for
		// every cell this adapter binds.
		String s = (String) view.getTag();

		// Only a non-empty string returns a result. Finishing then hands the intent back to the
		// activity that started this one.
		if (s.length() > 0) {
			Intent intent = new Intent();
			intent.putExtra("data_key", s.substring(0, 1));
			// The caller receives the first character under "data_key".
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
