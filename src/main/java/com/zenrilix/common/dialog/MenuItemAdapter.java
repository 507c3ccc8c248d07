/*
 * Feeds a ListView with menu rows: one TextView for each MenuItem in the list passed to the
 * constructor. The adapter keeps that list object, not a copy, so later changes to it show up once
 * the ListView is refreshed. getView reuses or inflates a menu_item view and sets the item's text.
 * It picks a background selector by the row's place (only row, first, middle or last) and a text
 * colour by the item's style.
 */
package com.zenrilix.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrilix.common.R;

import java.util.List;

/**
 * ListView 适配器
 *
 */
public class MenuItemAdapter extends BaseAdapter {
    private LayoutInflater listContainer;
    private List<MenuItem> menuItems;
    private Context context;
    public MenuItemAdapter(Context context, List<MenuItem> list) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.menuItems = list;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position returns null instead of throwing. getView, by contrast, indexes
        // the list directly.
        if(position<menuItems.size() && position>=0){
            return menuItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever its position changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            // Inflated without a parent, so the XML root's layout parameters are not applied. A
            // recycled convertView is reused as it is, and every row property is reset below.
            convertView = listContainer.inflate(R.layout.menu_item, null);
        }

        MenuItem menuItem = menuItems.get(position);
        TextView menu = (TextView) convertView.findViewById(R.id.menu_item);
        //设置item内容
        menu.setText(menuItem.getText());
        //设置背景状态

        //只有一个menuItem
        if (menuItems.size() == 1) {
            // This check comes before the position checks, so a lone item, which is both first and
            // last, gets its own selector rather than the top one.
            menu.setBackgroundResource(R.drawable.bottom_menu_btn_selector);
        }
        //第一项
        else if (position == 0) {
            menu.setBackgroundResource(R.drawable.bottom_menu_top_btn_selector);
        } else if (position < menuItems.size() - 1) {
            // With three items, position 0 takes the top branch, 1 lands here as a middle row and
            // 2 falls through to the bottom selector.
            menu.setBackgroundResource(R.drawable.bottom_menu_mid_btn_selector);
        } else {
            menu.setBackgroundResource(R.drawable.bottom_menu_bottom_btn_selector);
        }

        //设置menuItem 样式
        if(menuItem.getStyle() == MenuItem.MenuItemStyle.COMMON) {
            // Every style other than COMMON gets the stress colour.
            menu.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
        }else{
            menu.setTextColor(ContextCompat.getColor(context, R.color.bottom_menu_btn_text_stress_color));
        }

        return convertView;
    }
}
