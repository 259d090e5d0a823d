/*
 * Lists the user's saved addresses and lets each one be edited or deleted. Edit opens the
 * add-address screen with the row's fields as extras. Delete sends a request carrying the stored
 * token, and on a code of 200 asks the host address-book screen to fetch the list again. The
 * adapter keeps the given list itself, so the row count follows that list.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.AddAddressActivity;
import com.lorvivan.ylzdriver.AddressBookActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.api.Api;
import com.lorvivan.ylzdriver.callback.DeleteAddressCallback;
import com.lorvivan.ylzdriver.callback.entity.DeleteAddressEntity;
import com.lorvivan.ylzdriver.callback.entity.MyAddressEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressHolder> {
    private Context mContext;
    /**
     * Sent as the authorization header on delete requests.
     */
    private String token;
    private List<MyAddressEntity.DataBean> addressList;
    public UserAddressAdapter(Context context, List<MyAddressEntity.DataBean> list, String token) {
        mContext = context;
        this.addressList = list;
        this.token = token;
    }

    @Override
    public UserAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_add, parent, false);
        return new UserAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(UserAddressHolder holder, final int position) {
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // Extras are read from the list when tapped. Province, city, area, detail and id
                // are joined with "" to make them strings, so a null value arrives as the text
                // "null".
                intent.putExtra("name", addressList.get(position).getContact());
                intent.putExtra("phone", addressList.get(position).getPhone());
                intent.putExtra("province", addressList.get(position).getProvince()+"");
                intent.putExtra("city", addressList.get(position).getCity()+"");
                intent.putExtra("area", addressList.get(position).getArea()+"");
                intent.putExtra("detailAddress", addressList.get(position).getAddDetail()+"");
                intent.putExtra("id", addressList.get(position).getId()+"");
                mContext.startActivity(intent);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string and used both in the request URL and in the JSON
                // body.
                deleteAddress(addressList.get(position).getId()+"", mContext);
            }
        });

        holder.userName.setText(addressList.get(position).getContact());
        holder.phoneNum.setText(addressList.get(position).getPhone());
        // Joins province, city, area and detail address with no separators between them.
        holder.detailAddress.setText(addressList.get(position).getProvince()
                +addressList.get(position).getCity()+addressList.get(position).getArea()+addressList.get(position).getAddDetail());
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Sends a JSON body of the form {"id": id} and also adds the id as the last part of the URL.
     * The result arrives later on the callback.
     */
    private void deleteAddress(String id, Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = obj.toString();
        OkHttpUtils
                .postString()
                .url(Api.deleteUserAddress() + "/" + id)
                .addHeader("type", "android")
                .addHeader("authorization", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonString)
                .build()
                .execute(new DeleteAddressCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(DeleteAddressEntity response, int id) {
                        super.onResponse(response, id);
                        // Only code 200 shows 删除成功 and refreshes, by casting the context to
                        // AddressBookActivity, so the adapter must be built with that screen as
                        // its context. Any other code shows nothing.
                        if (response.getCode() == 200) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_LONG).show();
                            ((AddressBookActivity)mContext).getMyAddress();
                        }
                    }
                });
    }
}
