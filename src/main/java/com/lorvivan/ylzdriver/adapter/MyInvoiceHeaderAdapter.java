/*
 * Lists a user's saved addresses, showing contact, phone and the full address for each entry of
 * the caller's list. The delete button sends a delete request for that entry's id with the stored
 * token; on a success code the hosting screen reloads its addresses, and each outcome is shown as
 * a toast. The list itself is not changed here, so removed rows disappear only once that reload
 * supplies new data.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.AddressBookActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.api.Api;
import com.lorvivan.ylzdriver.callback.DeleteAddressCallback;
import com.lorvivan.ylzdriver.callback.entity.DeleteAddressEntity;
import com.lorvivan.ylzdriver.callback.entity.MyAddressEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInvoiceHeaderAdapter extends RecyclerView.Adapter<MyInvoiceHeaderHolder>{

    private Context mContext;
    /**
     * The caller's list, read by position for both binding and the delete id; getItemCount follows
     * its size.
     */
    private List<MyAddressEntity.DataBean> addressList;
    /**
     * Sent as the authorization header on the delete request.
     */
    private String token;

    public MyInvoiceHeaderAdapter(Context context,List<MyAddressEntity.DataBean> list,String token) {
        this.mContext = context;
        this.addressList = list;
        this.token = token;
    }

    @Override
    public MyInvoiceHeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_header_add, parent, false);
        return new MyInvoiceHeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(MyInvoiceHeaderHolder holder, final int position) {

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String concatenation turns the id into text, e.g. 42 becomes "42", which is used
                // in both the URL and the body.
                deleteAddress(addressList.get(position).getId()+"",mContext);
            }
        });

        holder.userName.setText(addressList.get(position).getContact());
        holder.phoneNum.setText(addressList.get(position).getPhone());
        // The four parts are joined with no separator, and a null part appears as the text "null".
        holder.detailAddress.setText(addressList.get(position).getProvince()+addressList.get(position).getCity()+addressList.get(position).getArea()+addressList.get(position).getAddDetail());

    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Builds a JSON body holding the id, then posts it to the delete endpoint with the same id
     * appended to the path.
     */
    private void deleteAddress(String id, final Context applicationContext) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For id "42" the body is {"id":"42"}.
        String s = jsonObject.toString();

        // Example: id "42" posts to the deleteUserAddress URL plus "/42" with headers type=android
        // and authorization=token, and the reply is parsed by DeleteAddressCallback.
        OkHttpUtils
                .postString()
                .url(Api.deleteUserAddress() + "/" + id)
                .addHeader("type", "android")
                .addHeader("authorization", token)
                .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                .content(s)
                .build()
                .execute(new DeleteAddressCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(DeleteAddressEntity response, int id) {
                        super.onResponse(response, id);
                        // Only code 200 counts as success; other codes show the failure toast. The
                        // reload casts mContext, so this adapter must be created with an
                        // AddressBookActivity, or the cast throws ClassCastException.
                        if (response.getCode() == 200) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
                            ((AddressBookActivity)mContext).getMyAddress();
                        } else {
                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
