/*
 * Binds a list of menu items to rows of a bottom menu, giving each row its text, a background
 * chosen by its position and a text color chosen by the item's style.
 */
package sylavo.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lihang.R;

import java.util.List;

/**
 * 选项对话框适配器
 */
public class MenuItemAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater listContainer;
	private List<MenuItem> menuItems;
	public MenuItemAdapter(Context context, List<MenuItem> menuItems) {
		this.context = context;
		this.listContainer = LayoutInflater.from(this.context);
		this.menuItems = menuItems;
	}

	@Override
	public int getCount() {
		return this.menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing.
		if(position<this.menuItems.size() && position>=0){
			return this.menuItems.get(position);
		}
		return null;
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView=this.listContainer.inflate(R.layout.menu_item, null);
		}
		// Text, background and color are set on every call, so a recycled convertView never keeps
		// the look of its earlier row.
		MenuItem menuItem = this.menuItems.get(position);
		TextView textView=convertView.findViewById(R.id.menu_item);
		textView.setText(menuItem.getText());
		// A lone item gets the single-button background; otherwise, e.g. with three items,
		// position 0 gets the top one, 1 the middle one and 2 the bottom one.
		if(this.menuItems.size()==1){
			textView.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
		}else if(position==0){
			textView.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
		}else if(position<this.menuItems.size()-1){
			textView.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
		}else{
			textView.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
		}
		if(menuItem.getStyle()==MenuItem.MenuItemStyle.COMMON){
			textView.setTextColor(ContextCompat.getColor(this.context,R.color.color_blue));
		}else {
			textView.setTextColor(ContextCompat.getColor(this.context,R.color.bottom_menu_btn_text_stress_color));
		}
		
		return convertView;
	}

}
