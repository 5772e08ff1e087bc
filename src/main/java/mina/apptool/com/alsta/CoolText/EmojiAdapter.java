/*
 * RecyclerView adapter that shows one tappable symbol string per Record and reports taps to a
 * single OnSymbolClickListener. Records are read under the "symbols" key. This is the same key
 * ApiClient.fetchItems writes for type 2 responses. A compact flag, read on each bind, picks the
 * text size. setItems only copies the records and does not call notifyDataSetChanged, so the rows
 * on screen change only once the list is rebound.
 */
package mina.apptool.com.alsta.CoolText;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a.a.model.Record;
import com.fontstyle.R;

import java.util.ArrayList;

public class EmojiAdapter extends RecyclerView.Adapter {
    ArrayList<Record> items = new ArrayList<>();
    Context context;
    OnSymbolClickListener listener;
    /**
     * Off by default, so rows use the larger text size until setCompact(true) is called.
     */
    boolean compact = false;

    public interface OnSymbolClickListener {
        void onSymbolClick(String symbol);
    }

    public EmojiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast because every holder comes from createHolder.
        bindHolder((EmojiHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public EmojiHolder createHolder(ViewGroup parent,int viewType){
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_emoji,parent,false);
        return new EmojiHolder(view);
    }

    public void setItems(ArrayList<Record> items) {
        this.items.clear();
        // No change notification here, so the caller must trigger the redraw.
        this.items.addAll(items);
    }

    public void bindHolder(EmojiHolder holder,int position){
        final Record item=items.get(position);
        // compact mode shows the symbols with a smaller text size
        if(compact) holder.nameView.setTextSize(18);
        else holder.nameView.setTextSize(30);
        holder.nameView.setText(item.getString("symbols"));
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is used without a null check, so setListener must be called before any
                // row can be tapped.
                listener.onSymbolClick(item.getString("symbols"));
            }
        });
    }



    public void setListener(OnSymbolClickListener listener) {
        this.listener = listener;
    }

    public class EmojiHolder extends RecyclerView.ViewHolder{
        TextView nameView;

        public EmojiHolder(View itemView){
            super(itemView);
            nameView=itemView.findViewById(R.id.txtName);

        }
    }

    public void setCompact(boolean compact) {
        // Applies only to rows bound after this call; rows already on screen keep their size until
        // they are rebound.
        this.compact = compact;
    }
}
