package news.zhiliao.reader.wxapi

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    override fun onReq(req: BaseReq?) {
        // A message opened from WeChat carries a link in its ext field; only the app's own screens
        // may open it (its deep links), so any other link or scheme opens nothing.
        if (req?.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req is ShowMessageFromWX.Req) {
            val ext: String? = req.message?.messageExt
            if (ext != null) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ext)).setPackage(packageName))
                } catch (e: ActivityNotFoundException) {
                }
            }
            finish()
        } else super.onReq(req)
    }
}
