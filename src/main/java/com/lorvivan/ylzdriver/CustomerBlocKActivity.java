/*
 * Shows the customer's evaluation of one order. onCreate reads the "orderId" extra and asks
 * RetrofitNetwork for the evaluation details. When the call succeeds, the result is cast to
 * EvaluateBean, its evalType picks an emoji image, and its label descriptions fill a three-column
 * grid through CustomerEvaluateAdapter. A failed call changes nothing on screen.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.adapter.CustomerEvaluateAdapter;
import com.lorvivan.ylzdriver.adapter.PJListAdapter;
import com.lorvivan.ylzdriver.bean.EvaluateBean;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.util.ArrayList;
import java.util.List;

public class CustomerBlocKActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    CustomerEvaluateAdapter customerEvaluateAdapter;
    private List<String> list;
    private List<String> evaluateList;
    PJListAdapter pjListAdapter;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_block);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three columns lay the labels out three to a row; for example, five labels give one full
        // row and a second row of two.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview1.setLayoutManager(manager);
        // The order id goes to the request as it is; if the extra was not set, null is passed.
        RetrofitNetwork.getInstance().getEvaluateDetails(this, getIntent().getStringExtra("orderId"), new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object result) {
                CNLog.PRINTDATA(result);
                // The cast assumes this request always hands back an EvaluateBean.
                EvaluateBean bean = (EvaluateBean) result;
                // evalType 1 shows icon_emoj3, 2 shows icon_emoj2 and 3 shows icon_emoj1; any
                // other value leaves the image from the layout.
                if (bean.getEvalType() == 1) {
                    iv_image.setImageResource(R.mipmap.icon_emoj3);
                } else if (bean.getEvalType() == 2) {
                    iv_image.setImageResource(R.mipmap.icon_emoj2);
                } else if (bean.getEvalType() == 3) {
                    iv_image.setImageResource(R.mipmap.icon_emoj1);
                }
                // With no labels the method returns before any adapter is set, so the emoji can
                // change while the grid stays empty.
                if (bean.getEvalLabelDescs() == null) return;
                customerEvaluateAdapter = new CustomerEvaluateAdapter(CustomerBlocKActivity.this, bean.getEvalLabelDescs());
                recyclerview1.setAdapter(customerEvaluateAdapter);
            }

            @Override
            public void error(String message) {

            }
        });
    }

    /**
     * Changes the opacity of the whole window through its layout attributes, where 1 is fully
     * opaque and 0 is fully transparent.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
