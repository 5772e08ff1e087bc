/*
 * RecyclerView adapter that lists symbol texts from Record items, each row having a copy button
 * and a save button. setItems copies the given records into the adapter's own list and redraws.
 * bindHolder fills each row and attaches click handlers that act on that row's record. Copy passes
 * the text and the stored context to ClipTextUtils. Save writes the text through NameDao, replaces
 * the list with NameDao.loadNames() and redraws every row.
 */
package mina.apptool.com.alsta.CoolText;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.model.Record;
import com.fontstyle.R;
import mina.apptool.com.alsta.database.NameDao;
import mina.apptool.com.alsta.keys.SymbolKeys;
import mina.apptool.com.alsta.util.ClipTextUtils;

import java.util.ArrayList;

public class CoolTextAdapter2 extends RecyclerView.Adapter {
    /**
     * After a save click this field refers to the list returned by NameDao.loadNames rather than
     * the one created here, and later setItems calls clear and refill that list.
     */
    ArrayList<Record> items = new ArrayList<>();
    Context context;

    public CoolTextAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createHolder,
        // whatever the viewType.
        bindHolder((CoolTextHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CoolTextHolder createHolder(ViewGroup parent,int viewType){
        // attachToRoot is false because the RecyclerView adds item views to itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cooltext,parent,false);
        return new CoolTextHolder(view);
    }

    public void setItems(ArrayList<Record> items) {
        // Clearing and refilling copies the records, so later changes to the caller's list do not
        // reach the adapter.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void bindHolder(CoolTextHolder holder, int position){
        // Final so the click handlers keep the record bound here; when a holder is recycled, the
        // next bind replaces both listeners.
        final Record item=items.get(position);
        holder.nameView.setText(item.getString(SymbolKeys.symbolKey));
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // store the text, then reload the list from the saved names
                NameDao.insertValue(item.getString(SymbolKeys.symbolKey));
                // The position is not used; the whole list is reloaded, so notifyDataSetChanged
                // redraws all rows.
                items=NameDao.loadNames();
                notifyDataSetChanged();
            }
        });
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipTextUtils.copyText(context,item.getString(SymbolKeys.symbolKey));
            }
        });
    }

    public class CoolTextHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView saveButton;
        ImageView copyButton;

        public CoolTextHolder(View itemView){
            super(itemView);
            nameView=itemView.findViewById(R.id.txtName);
            copyButton=itemView.findViewById(R.id.btnCopy);
            saveButton=itemView.findViewById(R.id.btnSave);
            // The icon is set once per holder when it is created, not on each bind.
            saveButton.setImageResource(R.drawable.ic_error);
        }
    }
}
