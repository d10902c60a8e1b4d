package debug;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.user.LoginInfoManager;

/**
 * The public-fund module's own entry screen (/gm/GmAtyEntry), as debug.SmAtyEntry is the
 * private-fund module's: it signs the saved user in, passes the gesture lock, then opens the
 * module's main screen (/gm/GmAtyMainTemp) on the fund tab and closes. A push bundle given as
 * INTENT_TYPE is handed on to the main screen.
 */
public class GmAtyEntry extends AtyEmpty {

  private Bundle pendingBundle;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginInfoManager.autoLogin();
    Intent intent = getIntent();
    Bundle pushBundle = intent == null ? null : intent.getBundleExtra("INTENT_TYPE");
    // When the gesture screen is shown, navigation waits for its result (request code 1).
    boolean show = GestureChecker.check(this, (requestCode, data) -> {
    });
    if (!show) {
      overridePendingTransition(0, 0);
      navigateToMainAty(pushBundle);
    } else {
      pendingBundle = pushBundle;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      navigateToMainAty(pendingBundle);
    }
  }

  private void navigateToMainAty(Bundle pushBundle) {
    Postcard card = ARouter.getInstance().build("/gm/GmAtyMainTemp");
    if (null != pushBundle) {
      card.withBundle("INTENT_TYPE", pushBundle);
    }
    card.withString("KEY_FRAG_NAME", "com.evlavo.fund.main.FragTbFund");
    card.navigation(this);
    finish();
  }
}
