/*
 * Handles show-message requests from the messaging SDK by reading a type and an id from the
 * message's extra text, then opening the music player or the video detail screen for that id.
 */
package com.veldelor.cloudmusic.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    Intent intent;

    @Override
    public void onReq(BaseReq req) {
        // The base class handles the request first, and the code below only adds navigation.
        super.onReq(req);
        Log.d("aaaa", req.getType()+"--------");
        if (req.getType()== ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req showReq = null;
            if (req instanceof ShowMessageFromWX.Req){
                showReq = (ShowMessageFromWX.Req)req;
                String s = showReq.message.messageExt;
                Log.d("aaaa", s+"--------aaaa");
                // Expects two comma-separated key:value pairs with the type first:
                // "type:music,id:42" gives type music and id 42. Text with fewer parts throws
                // here.
                String[] data = s.split(",");
                String[] jsonData1 = data[0].split(":");
                String[] jsonData2 = data[1].split(":");
                String type = jsonData1[1];
                String id = jsonData2[1];
                int jumpType;
                // Accepts both bare and single-quoted type names; the four codes lead to two
                // screens, and an unknown type opens nothing.
                switch (type) {
                    case "music":
                        jumpType = 1;
                        break;
                    case "video":
                        jumpType = 2;
                        break;
                    case "'music'":
                        jumpType = 0;
                        break;
                    case "'video'":
                        jumpType = 3;
                        break;
                    default:
                        jumpType = -1;
                        break;
                }
                if (jumpType==0||jumpType==1){
                    intent = new Intent(getApplicationContext(), PlayMusicActivity.class);
                    // A data URI made from the current time gives each launch intent its own data.
                    intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
                    // CLEAR_TOP finishes any activities above an existing instance of the target
                    // in its task, which brings that instance to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type",1);
                    intent.putExtra("jumpType",1);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else if (jumpType==2||jumpType==3){
                    intent = new Intent(getApplicationContext(), VideoDetailActivity.class);
                    intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type",1);
                    intent.putExtra("jumpType",1);
                    // The video screen receives the id under videoId and the player under id; both
                    // get type 1 and jumpType 1 whichever code matched.
                    intent.putExtra("videoId",id);
                    startActivity(intent);
                }
            }
        }
    }

}
