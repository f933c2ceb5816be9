/*
 * Lets the user pick a video filter from a horizontal list, previews it on video_player and
 * exports the filtered video to a new file. The adapter tracks the checked position, and a click
 * that checkPosition accepts sets the matching filter on the player. exportVideo takes the
 * player's composer params, gives them a destination path and runs a VideoComposer. Its
 * ExportListener moves results back to the UI thread, where they end in a toast and finish() or in
 * an error dialog. The running composer is kept so onDestroy can cancel it.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.marvhong.videoeffect.ComposerParams
import com.marvhong.videoeffect.composer.VideoComposer
import com.marvhong.videoeffect.helper.FilterHelper
import com.marvhong.videoeffect.helper.FilterType
import com.nebdh.dtmds.asgno.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.MediaUtils
import com.quexin.pickmedialib.utils.FileUtils
import kotlinx.android.synthetic.main.activity_fun_filter.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.App
import tai.mengzhu.circle.adapter.BaseCheckPositionAdapter

class FilterActivity : BaseFunctionActivity() {
    companion object {
        /**
         * Opens the screen with the media string passed as the "Video" extra; a null context
         * starts nothing.
         */
        fun start(context: Context?, media: String) {
            context?.startActivity<FilterActivity>("Video" to media)
        }
    }

    private lateinit var filterAdapter: BaseCheckPositionAdapter<FilterType, BaseViewHolder>

    override fun getLayoutId() = R.layout.activity_fun_filter

    override fun initView() {
        super.initView()
        topBar.setTitle("视频滤镜")
        initAd(bannerView, bannerView2)
        filterAdapter = object : BaseCheckPositionAdapter<FilterType, BaseViewHolder>(R.layout.item_filter_video, FilterHelper.getFilterList()) {
            init {
                // Position 0 starts checked, and exportVideo treats checked position 0 as no
                // filter, so there is nothing to export.
                checkedPosition = 0
            }

            override fun convert(holder: BaseViewHolder, item: FilterType) {
                holder.setImageResource(R.id.qiv2_item, FilterHelper.getFilterIcon(item))
                holder.getView<TextView>(R.id.tv_item).apply {
                    text = FilterHelper.getFilterName(item)
                    // Each bind compares checkedPosition with this item's own position, so the
                    // text selection and the v_item marker follow whichever item is checked.
                    isSelected = checkedPosition == getItemPosition(item)
                    holder.setVisible(R.id.v_item, isSelected)
                }
            }
        }
        filterAdapter.setOnItemClickListener(
            OnItemClickListener { _, _, position ->
                if (filterAdapter.checkPosition(position))
                    video_player.setFilter(FilterHelper.createFilter(filterAdapter.getItem(position)))
            })
        recycler_filter.apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = filterAdapter
        }
    }

    private var exporter: VideoComposer? = null
    override fun exportVideo() {
        if (filterAdapter.checkedPosition == 0)
            showTopTip(topBar, "未使用滤镜，无需导出")
        else {
            showLoading("正在导出")
            val params = video_player.comproserParams
            // The output goes under the app save path as VID_ plus MediaUtils.getFileName() plus
            // .mp4. The same params object is given to ExportListener, so onSuccess reports
            // exactly this path.
            params.destPath = "${App.getContext().getSavePath()}/VID_${MediaUtils.getFileName()}.mp4"
            val processor = VideoComposer(params)
            processor.setListener(ExportListener(this, params))
            processor.start()
            // Kept so that onDestroy can cancel an export that is still running.
            exporter = processor
        }
    }

    override fun showExportError(s: String?) {
        dismissLoading()
        QMUIDialog.MessageDialogBuilder(mContext).apply {
            // A null or empty message falls back to the default failure text; ExportListener
            // always passes null.
            setMessage(if (s.isNullOrEmpty()) "渲染滤镜失败，视频有误或格式不支持！" else s)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            addAction("确定", OkDismissListener)
        }.show()
    }

    override fun onExportSuccess(savePath: String) {
        dismissLoading()
        FileUtils.refreshMedia(mContext, savePath)
        Toast.makeText(this, "导出成功~", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        exporter?.cancel()
    }

    class ExportListener(private val activity: FilterActivity,
                         private val params: ComposerParams) : VideoComposer.Listener {
        /**
         * Both callbacks go through runOnUiThread because they dismiss the loading view, show a
         * toast or dialog, or finish the activity.
         */
        override fun onSuccess() = activity.runOnUiThread { activity.onExportSuccess(params.destPath) }

        override fun onError(exception: Exception) = activity.runOnUiThread {
            activity.showExportError(null)
        }

        /**
         * Progress is ignored; the loading view keeps its fixed message until success or error.
         */
        override fun onProgress(progress: Double) {}
    }

    /**
     * One shared listener whose only action is closing the dialog it belongs to.
     */
    private object OkDismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, i: Int) {
            dialog.dismiss()
        }
    }
}
