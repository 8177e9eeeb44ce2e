/*
 * Feeds a list widget from a list of product maps, one row per map, each row showing the product
 * name and price. The list is held by reference, so changes the caller makes to it appear after
 * notifyDataSetChanged.
 */
package com.sybevio.app.sdk.framework;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class PoolSdkGoodsListAdapter extends BaseAdapter{

	private Context mContext = null;
	private ArrayList<HashMap<String, String>> mListData = new ArrayList<HashMap<String, String>>();

	public PoolSdkGoodsListAdapter(Context context, ArrayList<HashMap<String, String>> data){
		mContext = context;
		mListData = data;
	}

	@Override
	public int getCount(){
		return mListData.size();
	}

	@Override
	public Object getItem(int position){
		// The item for a row is the product's key string, not the whole map.
		return mListData.get(position).get(PoolSDKCode.POOLSDK_GOODS_KEY);
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// A new row layout is built on every call and convertView is not reused; the 30 px left
		// padding indents both lines.
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(30, 0, 0, 0);

		TextView productTv = new TextView(mContext);
		TextView priceTv = new TextView(mContext);
		productTv.setGravity(Gravity.LEFT);
		priceTv.setGravity(Gravity.LEFT);
		HashMap<String, String> data = mListData.get(position);
		// A map lacking name or amount shows the text null after the label.
		productTv.setText("商品："
				+ data.get(PoolSDKCode.POOLSDK_GOODS_NAME_KEY));
		priceTv.setText("价格："
				+ data.get(PoolSDKCode.POOLSDK_GOODS_AMOUNT_KEY));

		layout.addView(productTv);
		layout.addView(priceTv);

		return layout;
	}

}
