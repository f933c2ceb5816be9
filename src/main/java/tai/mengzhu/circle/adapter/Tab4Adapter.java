/*
 * Binds each Integer item as an image resource id into the img view of a tab4_item row; the rows
 * come from whatever data the caller sets.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nebdh.dtmds.asgno.R;

public class Tab4Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public Tab4Adapter() {
        super(R.layout.tab4_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img, item);
    }
}
