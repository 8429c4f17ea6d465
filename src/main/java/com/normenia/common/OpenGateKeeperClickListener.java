/*
 * Click listener that starts GateKeeperMainActivity from the NewDashboard it was built with;
 * onCreate attaches it to the top-bar icon for login type "11".
 */
package com.normenia.common;

import android.content.Intent;
import android.view.View;

import com.normenia.GateKeeper.GateKeeperMainActivity;

class OpenGateKeeperClickListener implements View.OnClickListener {

  private final NewDashboard activity;

 OpenGateKeeperClickListener(final NewDashboard activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      //Switch the activity
      activity.startActivity(
              new Intent(activity, GateKeeperMainActivity.class));
  }
}
