/*
 * Supplies an AdapterView with one attendance row per student. Each constructor zips three
 * parallel inputs into a single SingleRow list built once. getView inflates a row, writes the name
 * and sets one icon for each of the two status codes. getCount, getItem and getItemId all index
 * into that same list.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.davinder.bdpssamanafs.R;

import java.util.ArrayList;

public class ViewAttendanceAdapter extends BaseAdapter {
    ArrayList<SingleRow> list;
    Context context;


    /**
     * Walks names by index and reads the same index from fns and ans. Those two lists must be at
     * least as long as names, or get throws IndexOutOfBoundsException; any extra trailing entries
     * are ignored.
     */
    public ViewAttendanceAdapter(Context context, ArrayList<String> names, ArrayList<String> fns, ArrayList<String> ans) {
        this.context = context;
        list = new ArrayList<SingleRow>();
        for (int i = 0; i < names.size(); i++) {
            list.add(new SingleRow(names.get(i), fns.get(i), ans.get(i)));
        }
    }

    /**
     * Array form of the same zip; a shorter fnArray or anArray throws
     * ArrayIndexOutOfBoundsException.
     */
    public ViewAttendanceAdapter(Context context, String[] Names, String[] fnArray, String[] anArray) {
        this.context = context;
        list = new ArrayList<SingleRow>();
        for (int i = 0; i < Names.length; i++) {
            list.add(new SingleRow(Names[i], fnArray[i], anArray[i]));
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call and the view parameter is not read; attachToRoot is
        // false, so the list itself adds the returned row.
        View rowView = inflater.inflate(R.layout.single_row_view_attendance, parent, false);
        TextView tvTitle = rowView.findViewById(R.id.tvStudentName);
        ImageView anImage = rowView.findViewById(R.id.imBtAn);
        ImageView fnImage = rowView.findViewById(R.id.imBtFn);
        SingleRow row = list.get(position);
        tvTitle.setText(row.Names);
        // "1" present, "0" absent, "2" on leave
        if (row.fn.equals("1")) {
            fnImage.setImageResource(R.drawable.ic_ok);
        } else if (row.fn.equals("0")) {
            fnImage.setImageResource(R.drawable.ic_error);
        } else if (row.fn.equals("2")) {
            fnImage.setImageResource(R.drawable.leave_icon);
        }
        // The same mapping applies to the an code, checked independently of fn.
        if (row.an.equals("1")) {
            anImage.setImageResource(R.drawable.ic_ok);
        } else if (row.an.equals("0")) {
            anImage.setImageResource(R.drawable.ic_error);
        } else if (row.an.equals("2")) {
            anImage.setImageResource(R.drawable.leave_icon);
        }
        return rowView;
    }
}
