package sylavo.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter of BaseListActivity / BaseListFragment: every row is inflated from one item layout
 * and filled by the screen through {@link ItemViewHandler}. The adapter holds the screen's own list,
 * so the screen changes that list and calls notifyDataSetChanged.
 */
public class BaseAdapterAdvance<T> extends RecyclerView.Adapter<BaseAdapterAdvance.ItemHolder> {
    private final LayoutInflater inflater;
    private final List<T> dataList;
    private final int itemResId;
    private final ItemViewHandler handler;

    public BaseAdapterAdvance(Context context, List<T> dataList, int itemResId, int pageSize, ItemViewHandler handler) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.itemResId = itemResId;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(inflater.inflate(itemResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        if (handler != null) {
            handler.handleItemView(holder.itemView, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }

    /** Fills the row view for the item at position (the screen reads the item with getData(position)). */
    public interface ItemViewHandler {
        void handleItemView(View itemView, int position);
    }
}
