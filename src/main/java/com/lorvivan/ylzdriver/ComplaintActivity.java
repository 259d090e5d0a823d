/*
 * Shows one of four complaint lists at a time, chosen by tab. show(index) is the only path for
 * switching. It records the tab, recolours the labels, sets the adapter mode, clears the rows,
 * fetches that tab's list and refreshes the counts in the labels. onResume calls show with the
 * stored tab, so the first resume loads tab 0 and every later return reloads the current tab. Row
 * taps go through onRow, whose appeal and withdraw actions reload the same tab through refresh
 * when they succeed.
 */
package com.lorvivan.ylzdriver;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.adapter.AppealAdapter;
import com.lorvivan.ylzdriver.bean.AppealCountBean;
import com.lorvivan.ylzdriver.bean.AppealListBean;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Complaints against the driver and the driver's appeals, one tab a list; each tab's index is
 * AppealAdapter's mode: 0 complaints (去申诉), 1 evaluations, 2 appeals (撤销申诉), 3 expired.
 * A complaint or appeal row opens ComplaintInfoActivity.
 */
public class ComplaintActivity extends AppCompatActivity {
    /**
     * Tab view ids in index order; an index is both the adapter mode and the fetch chosen in show,
     * so reordering the array changes both.
     */
    private static final int[] TABS = {R.id.tab_complaint, R.id.tab_eval, R.id.tab_appeal, R.id.tab_expire};
    /**
     * Label bases in the same order as TABS; show adds counts to entries 0, 2 and 3, while 评价
     * keeps its plain text.
     */
    private static final String[] NAMES = {"投诉", "评价", "申诉记录", "已超时"};

    /**
     * Created once in onCreate and reused for every tab; show swaps its mode and list.
     */
    private AppealAdapter adapter;
    /**
     * Current tab index, 0 until a tab is tapped; callbacks compare against it to drop late
     * results, and onRow reads it to choose the action.
     */
    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The mode given here is overwritten when show runs on the first resume.
        adapter = new AppealAdapter(this, 0, new AppealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click passes the tapped view: tvAppeal counts as the action button and any
                // other view opens the detail. The row is read from the adapter's current list at
                // the moment of the click.
                onRow(view.getId() == R.id.tvAppeal, adapter.getmList().get(position));
            }
        });
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        for (int i = 0; i < TABS.length; i++) {
            // i is copied to a final local so each listener keeps its own index instead of the
            // loop variable.
            final int index = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    show(index);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored tab, so coming back from ComplaintInfoActivity shows fresh rows and
        // counts.
        show(tab);
    }

    private void show(final int index) {
        tab = index;
        // The active tab gets main_color and the others the fixed 0xFF333333 colour.
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(i == index ? getResources().getColor(R.color.main_color) : 0xFF333333);
        }
        adapter.setMode(index);
        // The rows are emptied before the request, so rows from another tab never appear under the
        // new mode while it loads.
        adapter.setList(new ArrayList<AppealListBean.RowsBean>());
        RetrofitNetwork.NetResult result = new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // tab == index drops a response that arrives after the user has moved to another
                // tab, and the adapter gets a copy of the rows. Tab 1 uses the same cast, so
                // evalOrderList must also deliver an AppealListBean.
                if (tab == index) adapter.setList(new ArrayList<>(((AppealListBean) object).getRows()));
            }

            @Override
            public void error(String e) {
                ToastUtils.show(ComplaintActivity.this, e);
            }
        };
        RetrofitNetwork net = RetrofitNetwork.getInstance();
        // Only one of these four checks matches an index from 0 to 3. Index 1 sends no body, and
        // the other three send an empty JSON object.
        if (index == 0) net.userQueryAppealList(this, json(new JSONObject()), result);
        if (index == 1) net.evalOrderList(this, result);
        if (index == 2) net.userQueryApplyAppealList(this, json(new JSONObject()), result);
        if (index == 3) net.userQueryExpireList(this, json(new JSONObject()), result);
        // Counts are fetched on every show, even when only the list changed. On an error the
        // labels keep their old text, and tab 1's label never shows a count.
        net.userQueryCount(this, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                AppealCountBean count = (AppealCountBean) object;
                ((TextView) findViewById(TABS[0])).setText(NAMES[0] + "(" + count.getComplaintCount() + ")");
                ((TextView) findViewById(TABS[2])).setText(NAMES[2] + "(" + count.getAppealCount() + ")");
                ((TextView) findViewById(TABS[3])).setText(NAMES[3] + "(" + count.getExpireCount() + ")");
            }

            @Override
            public void error(String e) {
            }
        });
    }

    /** The action button appeals a complaint or withdraws an appeal; the row opens its detail. */
    private void onRow(boolean action, final AppealListBean.RowsBean row) {
        // In tab 1 both the action button and the row tap do nothing.
        if (tab == 1) return;
        if (!action) {
            // The detail gets the id as a string, and appeal is true only from tab 2, so there it
            // loads appeal info and everywhere else complaint info.
            Intent intent = new Intent(this, ComplaintInfoActivity.class);
            intent.putExtra("id", "" + row.getId());
            intent.putExtra("appeal", tab == 2);
            startActivity(intent);
        } else if (tab == 2) {
            // On tab 2 the action withdraws the appeal by row id, and on success refresh reloads
            // tab 2.
            RetrofitNetwork.getInstance().cancelAppeal(this, "" + row.getId(), refresh("已撤销申诉"));
        } else {
            // Any other tab lands here, and the action asks for a reason in a dialog before
            // sending the appeal.
            final EditText input = new EditText(this);
            input.setId(R.id.et_content);
            input.setHint("请填写申诉理由");
            new AlertDialog.Builder(this).setTitle("申诉").setView(input).setNegativeButton("取消", null)
                    .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The body holds complaintId, the row's id, and the trimmed reason,
                            // which may be empty because it is not checked.
                            JSONObject body = new JSONObject();
                            try {
                                body.put("complaintId", row.getId());
                                body.put("reason", input.getText().toString().trim());
                            } catch (JSONException e) {
                                // If a put throws, the trace is printed and the request still goes
                                // out with whatever fields were already added.
                                e.printStackTrace();
                            }
                            RetrofitNetwork.getInstance().userNewAppeal(ComplaintActivity.this, json(body), refresh("申诉已提交"));
                        }
                    }).show();
        }
    }

    /**
     * Builds the callback shared by withdraw and appeal. On success it shows the given text and
     * calls show with the current tab, which reloads the list and the counts; on error it shows
     * the server's message and leaves the list alone.
     */
    private RetrofitNetwork.NetResult refresh(final String done) {
        return new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                ToastUtils.show(ComplaintActivity.this, done);
                show(tab);
            }

            @Override
            public void error(String e) {
                ToastUtils.show(ComplaintActivity.this, e);
            }
        };
    }

    /**
     * Wraps a JSON object as an application/json UTF-8 body; it is used for the empty list queries
     * and for the appeal submission.
     */
    private static RequestBody json(JSONObject body) {
        return RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
    }
}
