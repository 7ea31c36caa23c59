/*
 * Leaves the exit screen for Activity_Slash.
 */
package com.lorvanix.womanhairstyles.princess.hair.changer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final Activity_Exit activity;

    HomeClickListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_Slash.class);
        // setFlags replaces any flags first, then addFlags keeps CLEAR_TASK alongside CLEAR_TOP,
        // so an Activity_Slash already in the stack is brought up with the screens above it
        // removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The exit screen also finishes itself, so back does not return to it.
        activity.finish();
    }
}
