/*
 * Loads the student's payment schedules and shows them in a ListView. Each row has the title and
 * date in one column, and the amount with the currency string and the status in the other. Tapping
 * a row posts that schedule as a sticky EventBus event and starts FeesDetailsActivity with the
 * student id as an extra, so the details screen receives the schedule from the bus, not from the
 * intent. A reply with success false shows its message and sets neither an adapter nor a click
 * listener.
 */
package com.normenia.student.students_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.davinder.bdpssamanafs.R;
import com.normenia.data.PaymentScheduleResponse;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.global.Reply;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
/**
 * The student's fee payment schedules; a tap opens the schedule's details.
 */
public class FeesListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_list);
        final ListView schedulesLV = findViewById(R.id.schedules_LV);
        // Captured as final so that both the request and the click handler later use the same id.
        final String studentId = MyFunctions.getSharedPrefs(this, "from_user_id", "");
        MyFunctions.getApi(this).getPaymentSchedules(studentId).enqueue(new Reply<PaymentScheduleResponse>(this) {
            @Override
            public void onReply(PaymentScheduleResponse body) {
                if (!body.isSuccess()) {
                    MyFunctions.toastShort(FeesListActivity.this, body.getMessage());
                    // Returning here leaves the list empty and untappable.
                    return;
                }
                final List<PaymentScheduleResponse.ParametersEntity> schedules = body.getParameters();
                // label_tv is the ArrayAdapter's text view, so super.getView first writes each
                // schedule's toString() there. getView below then replaces that text.
                schedulesLV.setAdapter(new ArrayAdapter<PaymentScheduleResponse.ParametersEntity>(FeesListActivity.this, R.layout.item_fees_row, R.id.label_tv, schedules) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // super.getView reuses convertView when one is given, so rows are
                        // recycled; item_fees_row must contain label_tv for this to work.
                        View row = super.getView(position, convertView, parent);
                        // Reads from the same list the adapter was built on, so the positions
                        // match.
                        PaymentScheduleResponse.ParametersEntity schedule = schedules.get(position);
                        ((TextView) row.findViewById(R.id.label_tv)).setText(schedule.getPaymentScheduleTitle() + "\n" + schedule.getDate());
                        ((TextView) row.findViewById(R.id.amount_tv)).setText(getString(R.string.Rs)
                                + MyFunctions.IndianNumberFormat(schedule.getAmount()) + "\n" + schedule.getStatus());
                        return row;
                    }
                });
                schedulesLV.setOnItemClickListener((parent, view, position, id) -> {
                    // postSticky keeps this last event of its type on the default bus, so a
                    // subscriber that registers after the post, such as the screen started next,
                    // still receives it. That is why it is posted before startActivity.
                    EventBus.getDefault().postSticky(schedules.get(position));
                    startActivity(new Intent(FeesListActivity.this, FeesDetailsActivity.class).putExtra("id_student", studentId));
                });
            }
        });
    }
}
