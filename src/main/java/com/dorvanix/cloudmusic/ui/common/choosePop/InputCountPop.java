/*
 * Shows a centered dialog that asks for an amount. On confirm it refuses empty input or the string
 * 0, then dismisses and publishes the entered text under the "money" key through RxManager to
 * whatever subscribes. Dismissing also hides the soft keyboard, and onDismiss clears the
 * RxManager.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class InputCountPop extends CenterPopupView {

  TextView titleTv;
  ImageView closeIv;
  EditText inputEd;
  TextView sureTv;
  LinearLayout ll;
  private RxManager rxManager = new RxManager();

  private Activity mContext;
  private Map map;

  IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
  public InputCountPop(@NonNull Activity context) {
    super(context);
    this.mContext = context;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.pop_input_count;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);

  }

  @Override
  protected int getMaxWidth() {
    // Caps the width at 85% of the window; on a window 1080 pixels wide that is 918.
    return (int) (XPopupUtils.getWindowWidth(mContext) * 0.85f);
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
    rxManager.clear();
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.close_iv:
        dismiss();
        break;
      case R.id.sure_tv:
        String text = inputEd.getText().toString();
        // Only empty text and exactly "0" are refused. Any other input is posted unchanged as a
        // string, so parsing is left to the receiver.
        if (StringUtil.isNullOrEmpty(text) || text.equals("0")) {
          ToastUtil.show("请输入金额", mContext);
          return;
        }
        dismiss();
        rxManager.post("money", text);
        break;
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The checks below skip
    // hideSoftInputFromWindow when the activity has no focused view or that view has no window
    // token.
    InputMethodManager imm = (InputMethodManager) mContext.getSystemService("input_method");
    if (imm.isActive() && mContext.getCurrentFocus() != null) {
      if (mContext.getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }
}
