package tai.mengzhu.circle.activty

import ad.BannerAdService
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.nebdh.dtmds.asgno.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.activity_fun_filter.*

/**
 * Base of the video function screens: shows getLayoutId(), gives the top bar its back and export
 * buttons, plays the "Video" extra in video_player, and shows loading and tips.
 */
abstract class BaseFunctionActivity : AppCompatActivity() {
    protected val mContext: Context get() = this
    private var loading: QMUITipDialog? = null

    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    protected open fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightTextButton("导出", R.id.topbar_export).setOnClickListener { exportVideo() }
        video_player.setVideoPath(intent.getStringExtra("Video"))
        video_player.start()
    }

    protected fun initAd(vararg slots: ViewGroup) = slots.forEach { BannerAdService.show(this, it) }

    protected fun showLoading(text: String) {
        loading = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text).create().apply { show() }
    }

    protected fun dismissLoading() {
        loading?.dismiss()
    }

    /** A short tip just below the given view, mostly the top bar. */
    protected fun showTopTip(view: View, text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, view.bottom) }.show()
    }

    open fun exportVideo() {}

    open fun showExportError(s: String?) {}

    open fun onExportSuccess(savePath: String) {}
}
