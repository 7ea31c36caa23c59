/*
 * Closes the Activity_Exit screen it was built with when the attached view is clicked.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final Activity_Exit activity;

    FinishClickListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
