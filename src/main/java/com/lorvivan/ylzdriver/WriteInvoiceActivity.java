/*
 * Drives an invoice form whose look switches between two pairs of options. In the first pair,
 * invoicePart1 and invoicePart2, the chosen block gets the main-colour background and its two
 * labels turn white, while the other block's labels turn black. The second pair, company and
 * person, sets the title type. Company shows the invoice_fee_no and company_no rows, the more-info
 * links and the address row, and hides the e-mail row; person reverses each of these. Other taps
 * open the more-info, bill-detail and cashier screens, or bottom popups for choosing a header or
 * an address.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.PopChooseHeaderAdapter;

public class WriteInvoiceActivity extends AppCompatActivity {
    @BindView(R.id.company)
    TextView company;

    @BindView(R.id.person)
    TextView person;

    @BindView(R.id.next_step)
    TextView next_step;

    /**
     * invoicePart1 pairs with tv1 and tv2, and invoicePart2 with tv3 and tv4; the click handlers
     * recolour the labels by that pairing.
     */
    @BindView(R.id.invoice_part_1)
    LinearLayout invoicePart1;

    @BindView(R.id.invoice_part_2)
    LinearLayout invoicePart2;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv3)
    TextView tv3;

    @BindView(R.id.tv4)
    TextView tv4;

    @BindView(R.id.invoice_fee_no)
    TextView invoice_fee_no;

    @BindView(R.id.company_no)
    TextView company_no;

    /**
     * Shown and hidden together with the company-only rows.
     */
    @BindView(R.id.split_line_2)
    View split_line_2;

    @BindView(R.id.to_more)
    TextView to_more;

    @BindView(R.id.more_info)
    TextView more_info;

    @BindView(R.id.split_line_3)
    View split_line_3;

    /**
     * emailPart and address_part are always toggled opposite to each other: e-mail only in person
     * mode, address only in company mode.
     */
    @BindView(R.id.email_part)
    RelativeLayout emailPart;

    @BindView(R.id.address_part)
    RelativeLayout address_part;

    @BindView(R.id.invoice_price_tv)
    TextView invoice_price_tv;

    @BindView(R.id.invoice_price)
    TextView invoice_price;

    @BindView(R.id.choose_header)
    ImageView choose_header;

    @BindView(R.id.choose_address)
    ImageView choose_address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_invoice);
        ButterKnife.bind(this);

        // Starts with the company-only rows visible, matching company mode; emailPart,
        // address_part and the button backgrounds are left as the layout declares them.
        invoice_fee_no.setVisibility(View.VISIBLE);
        company_no.setVisibility(View.VISIBLE);
        split_line_2.setVisibility(View.VISIBLE);
        more_info.setVisibility(View.VISIBLE);
        to_more.setVisibility(View.VISIBLE);
        split_line_3.setVisibility(View.VISIBLE);

        invoicePart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only backgrounds and label colours change; no field records which block was
                // chosen, so the choice exists only in how the views look.
                invoicePart1.setBackgroundResource(R.drawable.bg_rectangle_main_color_shape5);
                invoicePart2.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape5);

                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv3.setTextColor(Color.parseColor("#000000"));
                tv4.setTextColor(Color.parseColor("#000000"));

            }
        });

        invoicePart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoicePart2.setBackgroundResource(R.drawable.bg_rectangle_main_color_shape5);
                invoicePart1.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape5);

                tv1.setTextColor(Color.parseColor("#000000"));
                tv2.setTextColor(Color.parseColor("#000000"));
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv4.setTextColor(Color.parseColor("#ffffff"));

            }
        });

        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Company mode makes the six company-only views and address_part VISIBLE and
                // emailPart GONE; GONE also takes views out of the layout, so the rows below them
                // move up in person mode.
                company.setBackgroundResource(R.drawable.bg_rectangle_main_20c305_25corner_shape);
                person.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape25);

                company.setTextColor(Color.parseColor("#ffffff"));
                person.setTextColor(Color.parseColor("#000000"));

                invoice_fee_no.setVisibility(View.VISIBLE);
                company_no.setVisibility(View.VISIBLE);
                split_line_2.setVisibility(View.VISIBLE);
                more_info.setVisibility(View.VISIBLE);
                to_more.setVisibility(View.VISIBLE);
                split_line_3.setVisibility(View.VISIBLE);
                emailPart.setVisibility(View.GONE);
                address_part.setVisibility(View.VISIBLE);

            }
        });

        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                person.setBackgroundResource(R.drawable.bg_rectangle_main_20c305_25corner_shape);
                company.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape25);

                person.setTextColor(Color.parseColor("#ffffff"));
                company.setTextColor(Color.parseColor("#000000"));

                // Person mode reverses every company-mode change, and each handler sets all eight
                // views explicitly, so repeated taps always leave the same visibility for a given
                // mode.
                invoice_fee_no.setVisibility(View.GONE);
                company_no.setVisibility(View.GONE);
                split_line_2.setVisibility(View.GONE);
                more_info.setVisibility(View.GONE);
                to_more.setVisibility(View.GONE);
                split_line_3.setVisibility(View.GONE);
                emailPart.setVisibility(View.VISIBLE);
                address_part.setVisibility(View.GONE);

            }
        });

         // Proceeds to CashierActivity with the invoice amount the screen shows ("0.00元 ..." ->
         // "0.00"). The entered form data is not passed in the intent.
         next_step.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent = new Intent(WriteInvoiceActivity.this, CashierActivity.class);
                 // For "120.50元" the part before the first 元 is "120.50"; a text without any 元 is
                 // sent whole after trimming, and an empty label sends an empty string.
                 intent.putExtra("money", invoice_price.getText().toString().split("元")[0].trim());
                 startActivity(intent);
             }
         });
         more_info.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent = new Intent(WriteInvoiceActivity.this, CompanyMoreInfoActivity.class);
                 startActivity(intent);
             }
         });
        // Same destination as more_info, so either view opens CompanyMoreInfoActivity with no data
        // passed.
        to_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteInvoiceActivity.this, CompanyMoreInfoActivity.class);
                startActivity(intent);
            }
        });
        invoice_price_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteInvoiceActivity.this, BillDetailActivity.class);
                startActivity(intent);
            }
        });
        // Tapping the amount or its label opens BillDetailActivity, and both listeners start it
        // without extras.
        invoice_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WriteInvoiceActivity.this, BillDetailActivity.class);
                startActivity(intent);
            }
        });
        choose_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a fresh popup view and PopupWindow, so nothing is reused
                // between openings; the window is full width and as tall as its content.
                View popupView = View.inflate(WriteInvoiceActivity.this, R.layout.pop_choose_bill_header, null);
                PopupWindow fullPop = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                RecyclerView recyclerView = popupView.findViewById(R.id.recyclerview);
                ImageView finish = popupView.findViewById(R.id.finish);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The finish icon is the dismiss path this code sets up; fullPop can
                            // be captured here because it is never reassigned after creation.
                            fullPop.dismiss();
                    }
                });
                // The list gets a vertical LinearLayoutManager and a new PopChooseHeaderAdapter,
                // which supplies its rows.
                PopChooseHeaderAdapter popChooseHeaderAdapter = new PopChooseHeaderAdapter(WriteInvoiceActivity.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(WriteInvoiceActivity.this));
                recyclerView.setAdapter(popChooseHeaderAdapter);


                // The tapped view only supplies the window token; Gravity.BOTTOM with zero offsets
                // pins the popup to the bottom edge of the window.
                fullPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
        choose_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Built the same way as the header popup but from pop_choose_address, and its list
                // is filled by the same PopChooseHeaderAdapter type.
                View popupView = View.inflate(WriteInvoiceActivity.this, R.layout.pop_choose_address, null);
                PopupWindow fullPop = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                RecyclerView recyclerView = popupView.findViewById(R.id.recyclerview);
                ImageView finish = popupView.findViewById(R.id.finish);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fullPop.dismiss();
                    }
                });
                PopChooseHeaderAdapter popChooseHeaderAdapter = new PopChooseHeaderAdapter(WriteInvoiceActivity.this);
                recyclerView.setLayoutManager(new LinearLayoutManager(WriteInvoiceActivity.this));
                recyclerView.setAdapter(popChooseHeaderAdapter);


                fullPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the dark status and navigation bar icons are set again
        // after returning from the screens opened above.
        ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
