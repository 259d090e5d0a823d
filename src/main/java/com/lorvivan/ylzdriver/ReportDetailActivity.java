/*
 * The five category labels work as a single choice, stored in problemType. The picture grid holds
 * up to five picks. Submit checks the category and then the description, uploads the pictures
 * through RetrofitService, and only after the upload succeeds posts a JSON body with the category
 * text, the description and the returned addresses. A failure at either network step shows its
 * message and leaves the form open.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvivan.ylzdriver.adapter.FullyGridLayoutManager;
import com.lorvivan.ylzdriver.adapter.GridImageAdapter;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.net.RetrofitService;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Feedback form: a category, a description and up to five pictures. The pictures are uploaded
 * first, then the feedback is sent with their addresses.
 */
public class ReportDetailActivity extends AppCompatActivity {
    /**
     * This field and the five labels below are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.suggestion)
    TextView suggestion;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.function_exception)
    TextView function_exception;
    @BindView(R.id.other)
    TextView other;

    /**
     * Holds the chosen pictures. Its getData list is what gets uploaded.
     */
    private GridImageAdapter mAdapter;
    /**
     * The category label currently chosen, or null until the first tap. Its text is sent as
     * problemType.
     */
    private TextView problemType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion2);
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping a label restores the white background of the previous choice and highlights the
        // new one. Example: tap service, then time. Service turns white again, time is
        // highlighted, and problemType now points at time.
        for (final TextView type : new TextView[]{suggestion, service, time, function_exception, other}) {
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No label is chosen before the first tap, so there is nothing to restore yet.
                    if (problemType != null) problemType.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
                    problemType = type;
                    type.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
                }
            });
        }
        // Four pictures per row.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new GridImageAdapter(this, new ArrayList<LocalMedia>());
        // The grid lets the user pick at most five pictures.
        mAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                // The add tile asks the adapter to open its picture picker.
                mAdapter.pick();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so text made only of spaces counts as empty.
                String remark = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
                // The category is checked first, then the description, and only the first missing
                // one is reported. Nothing is uploaded until both are present.
                if (problemType == null) {
                    ToastUtils.show(ReportDetailActivity.this, "请选择问题类型");
                } else if (remark.isEmpty()) {
                    ToastUtils.show(ReportDetailActivity.this, "请填写问题描述");
                } else {
                    // The upload comes first. submit is called only from the success callback, so
                    // a failed upload posts no feedback.
                    RetrofitService.getInstance().uploadImages(mAdapter.getData(), new RetrofitNetwork.NetResult() {
                        @Override
                        public void success(Object object) {
                            // The upload result is taken as the list of picture addresses, in a
                            // form that new JSONArray can read.
                            submit((List<String>) object, remark);
                        }

                        @Override
                        public void error(String e) {
                            ToastUtils.show(ReportDetailActivity.this, e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the JSON body and posts it. Here problemType is never null, because this method is
     * reached only after the null check in the submit listener.
     */
    private void submit(List<String> urls, String remark) {
        JSONObject body = new JSONObject();
        try {
            body.put("problemType", problemType.getText().toString());
            body.put("remark", remark);
            // The addresses become a JSON array, for example {"image":["u1","u2"]} for two
            // pictures.
            body.put("image", new JSONArray(urls));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as raw JSON text with a UTF-8 content type, not as form fields.
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.getInstance().insertReportSuggestion(this, requestBody, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                ToastUtils.show(ReportDetailActivity.this, "提交成功");
                // The form closes only after the server accepts the feedback. On error it stays
                // open, so the user can submit again.
                finish();
            }

            @Override
            public void error(String e) {
                ToastUtils.show(ReportDetailActivity.this, e);
            }
        });
    }
}
