/*
 * Shows a list of Planning routes, each row giving start and end addresses with commas turned into
 * slashes, a car summary line, a speaker toggle and a delete button. setList swaps in the list and
 * editLine flips every row between speaker mode and delete mode; both rebind all rows. Muted rows
 * are kept as ids in a set inside the adapter, so the icon is rebuilt from that set on each bind
 * and survives holder recycling. Delete removes the row at once, then asks the server, and puts
 * the row back if the call reports an error. Tapping a row opens RouteDetailsActivity with that
 * row's fields.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.RouteDetailsActivity;
import com.lorvivan.ylzdriver.bean.Planning;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyLineAdapter extends RecyclerView.Adapter<MyLineHolder> {
    /**
     * Null until setList is called, in which case getItemCount reports 0; delete edits this same
     * list object in place.
     */
    private List<Planning> list;
    private Context mContext;
    /**
     * True means delete mode: the speaker icon is hidden and the delete button shown.
     */
    private boolean isHidden;

    public MyLineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<Planning> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //编辑
    public void editLine(boolean isHidden){
        // Every visible row changes its buttons, so a full rebind is needed rather than a
        // single-item update.
        this.isHidden=isHidden;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_often_line,parent,false);
        MyLineHolder holder=new MyLineHolder(view);
        return holder;
    }

    // Ids of the lines whose speaker is switched off.
    private Set<Long> mutedLineIds = new HashSet<>();
    @Override
    public void onBindViewHolder(@NonNull MyLineHolder holder, int position) {
        Planning planning = list.get(position);
        // replace swaps every comma, so "A,B,C" is shown as "A/B/C"; the slashed form is also what
        // the detail screen receives.
        String start = planning.getStartAddress().replace(",", "/");
        holder.start_address.setText(start);
        String end = planning.getEndAddress().replace(",", "/");
        holder.end_address.setText(end);
        // Model "1" reads as 整车 and any other value as 拼车, so length "9.6", type "T", model "2"
        // gives "9.6 T 拼车".
        String info = planning.getCarLength() + " " + planning.getCarType() + " " + ((planning.getCarModel().equals("1")) ? "整车" : "拼车");
        holder.info_tv.setText(info);
        // Set on every bind because holders are reused; without it a recycled holder would show
        // the icon of the row it held before.
        holder.mai.setBackgroundResource(mutedLineIds.contains(planning.getId()) ? R.mipmap.ic_no_loud : R.mipmap.ic_loud);
        holder.mai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the set change together, so the next bind of this row draws the
                // same state.
                if (!mutedLineIds.contains(planning.getId())){
                    holder.mai.setBackgroundResource(R.mipmap.ic_no_loud);
                    mutedLineIds.add(planning.getId());
                }else {
                    holder.mai.setBackgroundResource(R.mipmap.ic_loud);
                    mutedLineIds.remove(planning.getId());
                }

            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RouteDetailsActivity.class);
                intent.putExtra("carInfo", info);
                intent.putExtra("carLength", planning.getCarLength());
                intent.putExtra("carType", planning.getCarType());
                intent.putExtra("carmodel", planning.getCarModel());
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                mContext.startActivity(intent);
            }
        });
        // Both branches set both views, since a recycled holder may arrive in either state.
        if (isHidden){
            holder.mai.setVisibility(View.GONE);
            holder.delete_tv.setVisibility(View.VISIBLE);
        }else {
            holder.mai.setVisibility(View.VISIBLE);
            holder.delete_tv.setVisibility(View.GONE);
        }
        //删除路线
        holder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed before the server answers; a failed request puts it back
                // where it was. remove() drops only the first element equal to planning.
                List<Planning> rows = list;
                // The index is taken before removal so that error can reinsert the row at its old
                // place; rows keeps the list it was removed from.
                int index = list.indexOf(planning);
                list.remove(planning);
                notifyDataSetChanged();
                RetrofitNetwork.getInstance().planningRemoveById(v.getContext(), planning.getId(), new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object o) {

                    }

                    @Override
                    public void error(String s) {
                        // Runs in the callback, after the user may have deleted other rows, and
                        // reinserts at the index saved at click time.
                        rows.add(index, planning);
                        notifyDataSetChanged();
                        ToastUtils.show(v.getContext(), s);
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }


}
