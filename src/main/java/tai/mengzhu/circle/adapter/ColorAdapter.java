package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nebdh.dtmds.asgno.R;

import tai.mengzhu.circle.util.ColorPalette;

/**
 * Each palette color gets a swatch; only the swatch at checkedPosition is filled, the others are
 * left as outlined rings.
 */
public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color, ColorPalette.getColors());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer s) {
        View view = helper.getView(R.id.iv_item);
        GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
        // The outline uses the item's own color, so an unfilled swatch still shows which color it
        // is.
        drawable.setStroke(SizeUtils.dp2px(1.0F), s);
        drawable.setCornerRadius(SizeUtils.dp2px(15.0F));
        // only the selected color is filled
        drawable.setColor(getItemPosition(s) == checkedPosition ? s : Color.TRANSPARENT);
    }
}
