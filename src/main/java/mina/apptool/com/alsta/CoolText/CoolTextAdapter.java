/*
 * Shows a list of styled-text records, each row holding its text and two buttons: one copies the
 * text to the clipboard through ClipTextUtils, the other saves it through NameDao unless that text
 * is already stored. The adapter owns its list, and setItems replaces the whole list and redraws
 * every row. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createHolder and bindHolder.
 */
package mina.apptool.com.alsta.CoolText;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.model.Record;
import com.fontstyle.R;
import mina.apptool.com.alsta.database.NameDao;
import mina.apptool.com.alsta.keys.SymbolKeys;
import mina.apptool.com.alsta.util.ClipTextUtils;

import java.util.ArrayList;

public class CoolTextAdapter extends RecyclerView.Adapter {
	ArrayList<Record> items = new ArrayList<>();
	Context context;


	public CoolTextAdapter(Context context) {
		this.context = context;
	}


	@Override
	public int getItemCount() {
		return items.size();
	}
	public ItemHolder createHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view itself; the parent is
		// passed only so the layout's parameters resolve against it.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cooltext, parent, false);
		return new ItemHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ItemHolder) holder, position);
	}
	/**
	 * Clears the adapter's own list and then copies the given records into it, so passing the list
	 * returned by getItems would empty it first; callers pass a fresh list instead.
	 */
	public void setItems(ArrayList<Record> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void bindHolder(ItemHolder holder, int position) {
		// Holders are reused, so each bind installs new listeners that replace the old ones. The
		// final item means a click acts on the record bound here.
		final Record item = items.get(position);
		holder.nameView.setText(item.getString(SymbolKeys.symbolKey));

		holder.copyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClipTextUtils.copyText(context, item.getString(SymbolKeys.symbolKey));
			}
		});
		holder.saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Record record = new Record();
				record.putString(SymbolKeys.symbolKey, item.getString(SymbolKeys.symbolKey));
				// A text that is already present shows a message and returns before insertName, so
				// it is not inserted again. Otherwise the toast text depends on what insertName
				// returns.
				if (NameDao.containsName(item.getString(SymbolKeys.symbolKey))){
					Toast.makeText(context, context.getResources().getString(R.string.ten_da_co_trong_muc), Toast.LENGTH_LONG).show();
					return;
				}
				Toast.makeText(context, NameDao.insertName(record)?context.getResources().getString(R.string.luu_thanh_cong):context.getResources().getString(R.string.luu_that_bai), Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<Record> getItems() {
		return items;
	}


	public class ItemHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		ImageView copyButton;
		ImageView saveButton;
		public ItemHolder(View view) {
			super(view);
			nameView = view.findViewById(R.id.txtName);
			copyButton = view.findViewById(R.id.btnCopy);
			saveButton = view.findViewById(R.id.btnSave);
		}
	}
}
